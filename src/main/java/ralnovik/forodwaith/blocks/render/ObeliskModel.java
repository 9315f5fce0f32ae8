/*
 * Builds a static obelisk-shaped block model out of textured boxes, arranged as a tree of parts
 * rooted at base. The constructor creates each part, sets its pivot, adds its box, and only then
 * links the parts as parents and children, so each child's pivot is measured from its parent's
 * pivot. Rendering draws base alone, and base draws every attached descendant with the transforms
 * inherited along the chain. The model keeps no per-frame state and ignores the entity and
 * animation arguments.
 */
package ralnovik.forodwaith.blocks.render;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ObeliskModel extends ModelBase {
	/**
	 * Only base is drawn directly, and the other parts appear only because they hang under it in
	 * the tree. Any new part must be linked into that tree or it will never render.
	 */
	public ModelRenderer base;
    public ModelRenderer spike1_1;
    public ModelRenderer spike2_1;
    public ModelRenderer spike3_1;
    public ModelRenderer spike4_1;
    public ModelRenderer center_1;
    public ModelRenderer spike1_2;
    public ModelRenderer spike2_2;
    public ModelRenderer spike3_2;
    public ModelRenderer spike3_3;
    public ModelRenderer spike4_2;
    public ModelRenderer center_2_1;
    public ModelRenderer center_3_1;
    public ModelRenderer center_4;
    public ModelRenderer center_5;
    public ModelRenderer center_6;
    public ModelRenderer center_spike1_1;
    public ModelRenderer center_spike2_1;
    public ModelRenderer center_2_2;
    public ModelRenderer center_2_3;
    public ModelRenderer center_3_2;
    public ModelRenderer center_3_3;
    public ModelRenderer center_3_4;
    public ModelRenderer center_spike1_2;
    public ModelRenderer center_spike1_3;
    public ModelRenderer center_spike2_2;
    public ModelRenderer center_spike2_3;

    public ObeliskModel() {
        // The texture size must be set before any part is made, because ModelRenderer copies the
        // model's texture size when it is constructed and maps its UV offsets against it.
        this.field_78090_t = 80;
        this.field_78089_u = 64;
        this.center_3_4 = new ModelRenderer(this, 70, 18);
        this.center_3_4.func_78793_a(0.0F, -1.0F, 1.0F);
        this.center_3_4.func_78790_a(0.0F, 0.0F, 0.0F, 1, 1, 1, 0.0F);
        this.center_2_2 = new ModelRenderer(this, 40, 30);
        this.center_2_2.func_78793_a(0.5F, -4.0F, 0.5F);
        this.center_2_2.func_78790_a(0.0F, 0.0F, 0.0F, 4, 4, 3, 0.0F);
        this.center_3_2 = new ModelRenderer(this, 54, 30);
        this.center_3_2.func_78793_a(2.5F, -4.0F, 3.5F);
        this.center_3_2.func_78790_a(0.0F, 0.0F, 0.0F, 3, 4, 3, 0.0F);
        this.center_spike1_2 = new ModelRenderer(this, 60, 42);
        this.center_spike1_2.func_78793_a(0.0F, -3.0F, 0.0F);
        this.center_spike1_2.func_78790_a(0.0F, 0.0F, 0.0F, 3, 3, 3, 0.0F);
        this.center_3_3 = new ModelRenderer(this, 70, 22);
        this.center_3_3.func_78793_a(1.0F, -3.0F, 0.5F);
        this.center_3_3.func_78790_a(0.0F, 0.0F, 0.0F, 1, 3, 2, 0.0F);
        this.spike3_3 = new ModelRenderer(this, 54, 10);
        this.spike3_3.func_78793_a(0.0F, -1.0F, 0.0F);
        this.spike3_3.func_78790_a(0.0F, 0.0F, 0.0F, 1, 1, 1, 0.0F);
        this.spike1_2 = new ModelRenderer(this, 56, 10);
        this.spike1_2.func_78793_a(0.5F, -3.0F, 0.5F);
        this.spike1_2.func_78790_a(0.0F, 0.0F, 0.0F, 2, 4, 2, 0.0F);
        this.center_2_1 = new ModelRenderer(this, 30, 20);
        this.center_2_1.func_78793_a(1.0F, -6.0F, 1.0F);
        this.center_2_1.func_78790_a(0.0F, 0.0F, 0.0F, 6, 6, 4, 0.0F);
        this.center_spike2_1 = new ModelRenderer(this, 60, 50);
        this.center_spike2_1.func_78793_a(6.0F, 20.0F, 7.0F);
        this.center_spike2_1.func_78790_a(0.0F, 0.0F, 0.0F, 5, 7, 4, 0.0F);
        this.center_3_1 = new ModelRenderer(this, 50, 20);
        this.center_3_1.func_78793_a(3.0F, -3.0F, 2.0F);
        this.center_3_1.func_78790_a(0.0F, 0.0F, 0.0F, 6, 3, 7, 0.0F);
        this.center_spike1_1 = new ModelRenderer(this, 60, 50);
        this.center_spike1_1.func_78793_a(-1.0F, 19.0F, -1.0F);
        this.center_spike1_1.func_78790_a(0.0F, 0.0F, 0.0F, 5, 8, 4, 0.0F);
        this.center_spike2_3 = new ModelRenderer(this, 60, 38);
        this.center_spike2_3.func_78793_a(2.0F, -3.0F, 2.0F);
        this.center_spike2_3.func_78790_a(0.0F, 0.0F, 0.0F, 1, 3, 1, 0.0F);
        // The four corner spikes share the texture region at 44,0, and their tips share the one at
        // 56,10.
        this.spike1_1 = new ModelRenderer(this, 44, 0);
        this.spike1_1.func_78793_a(-1.5F, 4.0F, -1.5F);
        this.spike1_1.func_78790_a(0.0F, 1.0F, 0.0F, 5, 5, 5, 0.0F);
        this.center_5 = new ModelRenderer(this, 40, 45);
        this.center_5.func_78793_a(-0.5F, -1.0F, -0.5F);
        this.center_5.func_78790_a(0.0F, 0.0F, 0.0F, 3, 2, 4, 0.0F);
        this.center_4 = new ModelRenderer(this, 40, 40);
        this.center_4.func_78793_a(-0.5F, -1.0F, 7.5F);
        this.center_4.func_78790_a(0.0F, 0.0F, 0.0F, 2, 2, 3, 0.0F);
        this.spike4_2 = new ModelRenderer(this, 56, 10);
        this.spike4_2.func_78793_a(3.0F, -5.0F, 0.0F);
        this.spike4_2.func_78790_a(0.0F, 0.0F, 0.0F, 2, 5, 2, 0.0F);
        // Base pivot plus box offset places it at x and z from -6.5 to 6.5 and y from 17 to 24,
        // with y growing downward.
        this.base = new ModelRenderer(this, 0, 0);
        this.base.func_78793_a(-6.5F, 14.0F, -6.5F);
        this.base.func_78790_a(0.0F, 3.0F, 0.0F, 13, 7, 13, 0.0F);
        this.center_6 = new ModelRenderer(this, 40, 52);
        this.center_6.func_78793_a(7.5F, -1.0F, -0.5F);
        this.center_6.func_78790_a(0.0F, 0.0F, 0.0F, 3, 3, 6, 0.0F);
        this.spike3_1 = new ModelRenderer(this, 44, 0);
        // Relative to base this pivot sits at 8,20,8. The box would extend 5 units further out in
        // +x and +z, but the half turn below points it back, filling x and z from 3 to 8 and y
        // from 20 to 24.
        this.spike3_1.func_78793_a(14.5F, 6.0F, 14.5F);
        this.spike3_1.func_78790_a(0.0F, 0.0F, 0.0F, 5, 4, 5, 0.0F);
        this.setRotateAngle(spike3_1, 0.0F, 3.141592653589793F, 0.0F);
        this.center_1 = new ModelRenderer(this, 0, 20);
        // Relative to base the pivot lands at -5,-10,-5. The 10 by 27 by 10 column then spans x
        // and z from -5 to 5 and y from -10 to 17, so its foot meets the top of base at 17.
        this.center_1.func_78793_a(1.5F, -24.0F, 1.5F);
        this.center_1.func_78790_a(0.0F, 0.0F, 0.0F, 10, 27, 10, 0.0F);
        this.spike2_2 = new ModelRenderer(this, 56, 10);
        this.spike2_2.func_78793_a(0.0F, -6.0F, 0.0F);
        this.spike2_2.func_78790_a(0.0F, 0.0F, 0.0F, 2, 6, 2, 0.0F);
        this.center_spike1_3 = new ModelRenderer(this, 60, 38);
        this.center_spike1_3.func_78793_a(0.0F, -2.0F, 0.0F);
        this.center_spike1_3.func_78790_a(0.0F, 0.0F, 0.0F, 1, 2, 1, 0.0F);
        this.spike3_2 = new ModelRenderer(this, 56, 10);
        this.spike3_2.func_78793_a(0.0F, -4.0F, 0.0F);
        this.spike3_2.func_78790_a(0.0F, 0.0F, 0.0F, 2, 4, 2, 0.0F);
        this.center_2_3 = new ModelRenderer(this, 46, 20);
        this.center_2_3.func_78793_a(1.0F, -3.0F, 1.0F);
        this.center_2_3.func_78790_a(0.0F, 0.0F, 0.0F, 2, 3, 1, 0.0F);
        this.center_spike2_2 = new ModelRenderer(this, 60, 42);
        this.center_spike2_2.func_78793_a(2.0F, -3.0F, 1.0F);
        this.center_spike2_2.func_78790_a(0.0F, 0.0F, 0.0F, 3, 3, 3, 0.0F);
        this.spike2_1 = new ModelRenderer(this, 44, 0);
        // This pivot is -8,19,8 in base space. Unrotated, the box would run z from 8 to 13,
        // outside the base. The quarter turn below swings it to z from 3 to 8 and x from -8 to -3.
        this.spike2_1.func_78793_a(-1.5F, 5.0F, 14.5F);
        this.spike2_1.func_78790_a(0.0F, 0.0F, 0.0F, 5, 5, 5, 0.0F);
        this.setRotateAngle(spike2_1, 0.0F, 1.5707963267948966F, 0.0F);
        this.spike4_1 = new ModelRenderer(this, 44, 0);
        // Pivot 3,19,-8 in base space puts this spike, unrotated, at x from 3 to 8 and z from -8
        // to -3, the last free corner.
        this.spike4_1.func_78793_a(9.5F, 5.0F, -1.5F);
        this.spike4_1.func_78790_a(0.0F, 0.0F, 0.0F, 5, 5, 5, 0.0F);
        // Links run after every part exists, since each child must already be built and
        // positioned. From here on a child's pivot is relative to its parent's, so changing a
        // parent's pivot moves its whole branch.
        this.center_3_3.func_78792_a(this.center_3_4);
        this.center_2_1.func_78792_a(this.center_2_2);
        this.center_3_1.func_78792_a(this.center_3_2);
        this.center_spike1_1.func_78792_a(this.center_spike1_2);
        this.center_3_2.func_78792_a(this.center_3_3);
        this.spike3_2.func_78792_a(this.spike3_3);
        this.spike1_1.func_78792_a(this.spike1_2);
        this.center_1.func_78792_a(this.center_2_1);
        this.center_1.func_78792_a(this.center_spike2_1);
        this.center_1.func_78792_a(this.center_3_1);
        this.center_1.func_78792_a(this.center_spike1_1);
        this.center_spike2_2.func_78792_a(this.center_spike2_3);
        this.base.func_78792_a(this.spike1_1);
        this.center_1.func_78792_a(this.center_5);
        this.center_1.func_78792_a(this.center_4);
        this.spike4_1.func_78792_a(this.spike4_2);
        this.center_1.func_78792_a(this.center_6);
        this.base.func_78792_a(this.spike3_1);
        // The column and its decorations, and all four corner spikes, hang from base.
        this.base.func_78792_a(this.center_1);
        this.spike2_1.func_78792_a(this.spike2_2);
        this.center_spike1_2.func_78792_a(this.center_spike1_3);
        this.spike3_1.func_78792_a(this.spike3_2);
        this.center_2_2.func_78792_a(this.center_2_3);
        this.center_spike2_1.func_78792_a(this.center_spike2_2);
        this.base.func_78792_a(this.spike2_1);
        this.base.func_78792_a(this.spike4_1);
    }

    @Override
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        // Only the final scale argument is used. Rendering base applies its pivot and rotation and
        // then recurses into each child.
        this.base.func_78785_a(f5);
    }

    /**
     * Sets the part's rotation angles in radians about its own pivot, applied when the part
     * renders. In this model it is used only for the half and quarter turns of two corner spikes.
     */
    public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}

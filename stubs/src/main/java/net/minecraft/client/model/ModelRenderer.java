// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/** A model part: texture offset, pivot, rotation, boxes and child parts. Rendering does nothing. */
public class ModelRenderer {
    public final ModelBase model;
    public final int textureOffsetX;
    public final int textureOffsetY;
    public float rotationPointX;
    public float rotationPointY;
    public float rotationPointZ;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    /** Boxes as {x, y, z, width, height, depth, inflate}. */
    public final List<float[]> boxes = new ArrayList<>();
    public final List<ModelRenderer> children = new ArrayList<>();

    public ModelRenderer(ModelBase model, int u, int v) {
        this.model = model;
        this.textureOffsetX = u;
        this.textureOffsetY = v;
        model.parts.add(this);
    }

    public void func_78793_a(float x, float y, float z) {
        rotationPointX = x;
        rotationPointY = y;
        rotationPointZ = z;
    }

    public void func_78790_a(float x, float y, float z, int width, int height, int depth, float inflate) {
        boxes.add(new float[] {x, y, z, width, height, depth, inflate});
    }

    public void func_78792_a(ModelRenderer child) {
        children.add(child);
    }

    public void func_78785_a(float scale) {
    }
}

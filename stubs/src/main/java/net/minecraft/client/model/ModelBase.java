// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

/** A model: its texture size and parts. Rendering does nothing. */
public class ModelBase {
    public int field_78090_t = 64;
    public int field_78089_u = 32;
    /** Every part made for this model, in creation order. */
    public final List<ModelRenderer> parts = new ArrayList<>();

    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
            float headYaw, float headPitch, float scale) {
    }
}

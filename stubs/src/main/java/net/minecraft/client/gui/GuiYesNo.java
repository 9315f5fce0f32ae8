// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.client.gui;

/** Confirm screen: button 0 answers yes, button 1 no; the answer goes to the callback with the id. */
public class GuiYesNo extends GuiScreen {
    public GuiYesNoCallback callback;
    public String message;
    public String detail;
    public int id;

    @Override
    public void func_73866_w_() {
        field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 155, field_146295_m / 6 + 96, 150, 20, "Yes"));
        field_146292_n.add(new GuiButton(1, field_146294_l / 2 + 5, field_146295_m / 6 + 96, 150, 20, "No"));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        if (callback != null) {
            callback.func_73878_a(button.field_146127_k == 0, id);
        }
    }
}

// Stand-in for Minecraft 1.7.10 (net.minecraft): plain replacement written from the mod's calls.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

/** Container screen. The mod reads its 7th declared field by position, so keep at least 7, in this order. */
public class GuiContainer extends GuiScreen {
    protected int xSize = 176;
    protected int ySize = 166;
    public Container inventorySlots;
    protected int guiLeft;
    protected int guiTop;
    private int hoverTicks;
    private Object theSlot;
    private Object clickedSlot;

    @Override
    public void func_73866_w_() {
        guiLeft = (field_146294_l - xSize) / 2;
        guiTop = (field_146295_m - ySize) / 2;
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}

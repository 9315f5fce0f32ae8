package garbevex.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

/**
 * Horizontal slider button. Its value is the resource-point price of a territory claim, from 0
 * to MAX_VALUE, set by where the button is clicked; the label shows it.
 */
public class GARBEVEXButtonSlider extends GuiButton
{
	/** Highest price the slider offers. */
	public static final int MAX_VALUE = 100;

	/** Slider position, 0 (left edge) to 1 (right edge). */
	public float sliderPosition = 0.0F;
	private final String label;
	private final int sliderX;
	private final int sliderWidth;

	public GARBEVEXButtonSlider(int id, int x, int y, int w, int h, String label)
	{
		super(id, x, y, w, h, label);
		this.label = label;
		this.sliderX = x;
		this.sliderWidth = w;
	}

	/** The chosen price in resource points. */
	public int getSliderValue()
	{
		return Math.round(sliderPosition * MAX_VALUE);
	}

	/**
	 * A click on the button moves the slider to the mouse and shows the new price.
	 */
	@Override
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY)
	{
		if (super.func_146116_c(mc, mouseX, mouseY))
		{
			// The 4 pixels at each end hold the knob, so its centre spans width - 8 pixels.
			sliderPosition = (float)(mouseX - (sliderX + 4)) / (float)(sliderWidth - 8);
			sliderPosition = Math.max(0.0F, Math.min(1.0F, sliderPosition));
			field_146126_j = label + ": " + getSliderValue();
			return true;
		}
		return false;
	}
}

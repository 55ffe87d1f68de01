/*
 * Client screen for SurgererMenu that draws its 176 by 166 background, the slots and tooltips, and
 * leaves out the usual title labels.
 */
package net.dalrezo.client.gui;

import net.dalrezo.world.inventory.SurgererMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class SurgererScreen extends AbstractContainerScreen<SurgererMenu> {
	private static final ResourceLocation texture = ResourceLocation.parse("grafted_weaponry:textures/screens/surgerer.png");

	public SurgererScreen(SurgererMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// The same values are passed as the texture size in renderBg, so the image is drawn at
		// 1:1.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Called after super.render so the tooltip lies above the slots.
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The whole image is copied from u, v 0, 0; the last two arguments give the texture's own
		// size.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The 5x5 grid fills the top of the screen, so no labels are drawn over it
	}
}

/*
 * Client screen for GrafterMenu. It draws the 176 by 166 background and then, once per frame, asks
 * three procedures about the menu's player and draws a 16 by 16 silhouette over each slot they
 * report. Tooltips are drawn after everything else.
 */
package net.dalrezo.client.gui;

import net.dalrezo.procedures.ShowBladeProcedure;
import net.dalrezo.procedures.ShowHandleProcedure;
import net.dalrezo.procedures.ShowPommelProcedure;
import net.dalrezo.world.inventory.GrafterMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class GrafterScreen extends AbstractContainerScreen<GrafterMenu> {
	private static final ResourceLocation texture = ResourceLocation.parse("grafted_weaponry:textures/screens/grafter.png");
	private final Player entity;

	public GrafterScreen(GrafterMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// Taken from the menu so the silhouette checks in renderBg can be run against this player
		// every frame.
		this.entity = container.entity;
		// The width and height also serve as the texture size in renderBg's blit, so the image is
		// drawn at 1:1 and leftPos and topPos centre exactly this area.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// Called after super.render so the tooltip lies above the slots and their items.
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// The whole image is copied from u, v 0, 0; the last two arguments give the texture's own
		// size, equal to the drawn size.
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Silhouettes of the missing parts, at the slot positions of GrafterMenu
		if (ShowPommelProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("grafted_weaponry:textures/screens/pommel_silhouette.png"), this.leftPos + 44, this.topPos + 53, 0, 0, 16, 16, 16, 16);
		if (ShowHandleProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("grafted_weaponry:textures/screens/handle_silhouette.png"), this.leftPos + 44, this.topPos + 35, 0, 0, 16, 16, 16, 16);
		// The three slots share x 44 and sit 18 pixels apart: blade at 17, handle at 35, pommel at
		// 53.
		if (ShowBladeProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("grafted_weaponry:textures/screens/blade_silhouette.png"), this.leftPos + 44, this.topPos + 17, 0, 0, 16, 16, 16, 16);
	}
}

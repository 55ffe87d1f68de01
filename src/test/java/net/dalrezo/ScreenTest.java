/*
 * Opens the grafting and surgery tables with GraftingTest.open, then renders the client screen
 * into a GuiGraphics and reads back the textures it blitted. Each screen must wrap the player's
 * open menu and draw its own background first. The grafter screen must also draw a silhouette for
 * each empty part slot and drop one once a part is placed, without being reopened.
 */
package net.dalrezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.dalrezo.client.gui.GrafterScreen;
import net.dalrezo.client.gui.SurgererScreen;
import net.dalrezo.init.DalreZoModBlocks;
import net.dalrezo.init.DalreZoModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import standin.Host;

class ScreenTest {
	private Host host;

	@BeforeEach
	void start() {
		host = Host.start();
	}

	/** Renders the open screen; returns the textures it blitted, each checked to have loaded (not the missing texture). */
	private static List<String> renderedTextures(AbstractContainerScreen<?> screen) {
		GuiGraphics graphics = new GuiGraphics(Minecraft.getInstance());
		screen.render(graphics, 0, 0, 0);
		// Each recorded call is a string, and for those starting with "blit " the second
		// space-separated token is the texture id.
		List<String> textures = graphics.calls.stream().filter(c -> c.startsWith("blit ")).map(c -> c.split(" ")[1]).collect(Collectors.toList());
		for (String texture : textures)
			assertNotSame(MissingTextureAtlasSprite.getTexture(), Minecraft.getInstance().getTextureManager().getTexture(ResourceLocation.parse(texture)), texture);
		return textures;
	}

	private static List<String> silhouettes(List<String> textures) {
		// Strips everything up to the last '/' and the _silhouette.png suffix, so
		// "a/b/handle_silhouette.png" becomes "handle".
		return textures.stream().filter(t -> t.contains("silhouette")).map(t -> t.replaceAll(".*/|_silhouette.png", "")).collect(Collectors.toList());
	}

	@Test
	void grafterScreenShowsSilhouettesOfMissingParts() {
		GraftingTest.open(host, DalreZoModBlocks.GRAFTING_TABLE.get());
		GrafterScreen screen = assertInstanceOf(GrafterScreen.class, Minecraft.getInstance().screen);
		// Being the very same menu object means clicks on the player's menu show up on this
		// screen.
		assertSame(host.player.containerMenu, screen.getMenu());
		List<String> textures = renderedTextures(screen);
		assertEquals("grafted_weaponry:textures/screens/grafter.png", textures.get(0));
		// Silhouettes appear in slot order: pommel, handle, then blade for the third slot.
		assertEquals(List.of("pommel", "handle", "blade"), silhouettes(textures));
		// The same screen renders again after the click, so the silhouettes follow the menu's
		// current slots on every render.
		GraftingTest.place(host, 0, GraftingTest.part(DalreZoModItems.POMMEL.get(), "minecraft:zombie"));
		assertEquals(List.of("handle", "blade"), silhouettes(renderedTextures(screen)));
	}

	@Test
	void surgererScreenOpensWithItsBackground() {
		GraftingTest.open(host, DalreZoModBlocks.SURGERY_TABLE.get());
		SurgererScreen screen = assertInstanceOf(SurgererScreen.class, Minecraft.getInstance().screen);
		assertSame(host.player.containerMenu, screen.getMenu());
		// The surgery screen blits nothing but its background.
		assertEquals(List.of("grafted_weaponry:textures/screens/surgerer.png"), renderedTextures(screen));
	}
}

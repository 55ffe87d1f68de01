// Stand-in for Minecraft: the client singleton (one world, one player, the open screen, renderers and client resources).
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import standin.ClasspathResources;

public class Minecraft {
	public static final int GUI_WIDTH = 427, GUI_HEIGHT = 240; // stand-in window size (GUI scaled)
	private static Minecraft instance;
	@Nullable
	public Level level;
	@Nullable
	public Player player;
	@Nullable
	public Screen screen;
	public final Font font = new Font();
	private final ResourceManager resourceManager = new ClasspathResources("assets");
	private final TextureManager textureManager = new TextureManager(resourceManager);
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	private final ItemRenderer itemRenderer = new ItemRenderer();
	private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
	private final EntityModelSet entityModels = new EntityModelSet();

	public static Minecraft getInstance() {
		if (instance == null)
			instance = new Minecraft();
		return instance;
	}

	public void setScreen(@Nullable Screen screen) {
		this.screen = screen;
		// A null screen just clears it, and a new screen always gets the fixed 427 by 240 size;
		// Minecraft calls removed() on the old screen, opens the title screen for null when no
		// level is loaded and uses the window's scaled size.
		if (screen != null)
			screen.init(this, GUI_WIDTH, GUI_HEIGHT);
	}

	public TextureManager getTextureManager() {
		return textureManager;
	}

	public ResourceManager getResourceManager() {
		return resourceManager;
	}

	public EntityRenderDispatcher getEntityRenderDispatcher() {
		return entityRenderDispatcher;
	}

	public ItemRenderer getItemRenderer() {
		return itemRenderer;
	}

	public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() {
		return blockEntityRenderDispatcher;
	}

	public EntityModelSet getEntityModels() {
		return entityModels;
	}
}

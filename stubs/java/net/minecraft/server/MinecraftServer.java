// Stand-in for Minecraft: the integrated server: its one level, recipes and the server tick.
package net.minecraft.server;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.crafting.RecipeManager;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Holds one level, where the game's server holds every dimension; tickServer takes no time-limit
 * argument and runs queued host work last.
 */
public class MinecraftServer {
	private final RecipeManager recipeManager = new RecipeManager();
	private final ServerLevel level = new ServerLevel(this);
	private int tickCount;

	public RecipeManager getRecipeManager() {
		return recipeManager;
	}

	public ServerLevel overworld() {
		return level;
	}

	public int getTickCount() {
		return tickCount;
	}

	public void tickServer() {
		tickCount++;
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
		level.tick();
		NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
		standin.Host.runQueuedWork();
	}

	/** The client opens the screen registered for the menu's type. */
	public void onMenuOpened(ServerPlayer player, AbstractContainerMenu menu, Component title) {
		standin.Host.openScreen(player, menu, title);
	}

	public void onMenuClosed(ServerPlayer player) {
		standin.Host.closeScreen();
	}
}

// Stand-in for Minecraft/NeoForge: the server's player: game mode and opening/closing menus. The stand-in runs one
// process for server and client, so the client side of a menu (its screen) shows the server's menu instance.
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	public final MinecraftServer server;
	private GameType gameMode = GameType.SURVIVAL;

	public ServerPlayer(MinecraftServer server, ServerLevel level) {
		super(level);
		this.server = server;
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) level();
	}

	public boolean setGameMode(GameType gameMode) {
		this.gameMode = gameMode;
		getAbilities().instabuild = gameMode == GameType.CREATIVE;
		getAbilities().invulnerable = gameMode == GameType.CREATIVE || gameMode == GameType.SPECTATOR;
		getAbilities().mayfly = getAbilities().invulnerable;
		return true;
	}

	@Override
	public boolean isCreative() {
		return gameMode == GameType.CREATIVE;
	}

	@Override
	public boolean isSpectator() {
		return gameMode == GameType.SPECTATOR;
	}

	@Override
	public OptionalInt openMenu(MenuProvider provider) {
		if (provider == null)
			return OptionalInt.empty();
		if (containerMenu != inventoryMenu)
			closeContainer();
		containerCounter = containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
		if (menu == null)
			return OptionalInt.empty();
		containerMenu = menu;
		server.onMenuOpened(this, menu, provider.getDisplayName());
		return OptionalInt.of(containerCounter);
	}

	/** Calls the menu's removed while it is still the open menu, then switches back to the inventory menu. */
	@Override
	public void closeContainer() {
		containerMenu.removed(this);
		containerMenu = inventoryMenu;
		server.onMenuClosed(this);
	}
}

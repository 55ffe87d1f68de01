// Stand-in for Minecraft: MenuScreens, the screen constructor per menu type and the opener the host calls.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
	public static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

	// Opens the screen registered for the type over the player's current containerMenu (the stand-in shares one menu between sides).
	@SuppressWarnings("unchecked")
	public static <T extends AbstractContainerMenu> void create(MenuType<T> type, Minecraft mc, int windowId, Component title) {
		ScreenConstructor<T, ?> constructor = (ScreenConstructor<T, ?>) SCREENS.get(type);
		if (constructor == null)
			LogManager.getLogger().warn("Failed to create screen for menu type: {}", type);
		else
			constructor.fromPacket(title, type, mc, windowId);
	}

	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
		@SuppressWarnings("unchecked")
		default void fromPacket(Component title, MenuType<T> type, Minecraft mc, int windowId) {
			U screen = create((T) mc.player.containerMenu, mc.player.getInventory(), title);
			mc.setScreen(screen);
		}

		U create(T menu, Inventory inventory, Component title);
	}
}

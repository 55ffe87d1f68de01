package net.dalrezo.procedures;

import net.dalrezo.init.DalreZoModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class GraftingThisGUIIsClosedProcedure {

	/**
	 * Calls for non-player entities, and for players who are not in an accessor menu, do nothing.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Clears the output slot of the grafting menu when it is closed
		if (entity instanceof Player player && player.containerMenu instanceof DalreZoModMenus.MenuAccessor menu) {
			menu.getSlots().get(3).set(ItemStack.EMPTY);
			// Sends the emptied slot to the client so it does not keep showing the removed item.
			player.containerMenu.broadcastChanges();
		}
	}

}

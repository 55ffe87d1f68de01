/*
 * Returns true when slot 0 of the player's open menu is empty, or when the entity is not a player
 * or has another menu open; a null entity gives false.
 */
package net.dalrezo.procedures;

import net.dalrezo.init.DalreZoModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ShowPommelProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu0
				? _menu0.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == ItemStack.EMPTY.getItem();
	}
}

/*
 * Empties slots 0, 1 and 2 of the player's open menu, deferred through DalreZoMod.queueServerWork
 * with a delay of 1. Each slot is cleared only when the entity is a player whose open menu is a
 * MenuAccessor. Changes are broadcast after each slot so the client sees it empty.
 */
package net.dalrezo.procedures;

import net.dalrezo.DalreZoMod;
import net.dalrezo.init.DalreZoModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ResultTakenProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The menu is checked inside the lambda, at run time, because the player may have closed
		// or switched it before the queued work runs.
		DalreZoMod.queueServerWork(1, () -> {
			if (entity instanceof Player _player) {
				if (_player.containerMenu instanceof DalreZoModMenus.MenuAccessor _accessor) {
					_accessor.getSlots().get(0).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				if (_player.containerMenu instanceof DalreZoModMenus.MenuAccessor _accessor) {
					_accessor.getSlots().get(1).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _player) {
				if (_player.containerMenu instanceof DalreZoModMenus.MenuAccessor _accessor) {
					_accessor.getSlots().get(2).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
			}
		});
	}
}

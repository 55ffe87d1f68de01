/*
 * Empties the first 25 slots of the player's open menu one server tick later. It acts only if the
 * entity is a player whose open container gives access to its slots through MenuAccessor. Each
 * cleared slot is sent to the client at once.
 */
package net.dalrezo.procedures;

import net.dalrezo.DalreZoMod;
import net.dalrezo.init.DalreZoModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ClearTableProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The work is queued one tick ahead, and the player and menu checks run inside the lambda,
		// so they apply to whatever menu is open when it runs.
		DalreZoMod.queueServerWork(1, () -> {
			int _idx = 0;
			// Clears indices 0 to 24; a menu with fewer slots makes get throw.
			for (int index0 = 0; index0 < 25; index0++) {
				if (entity instanceof Player _plr17 && _plr17.containerMenu instanceof DalreZoModMenus.MenuAccessor) {
					((DalreZoModMenus.MenuAccessor) _plr17.containerMenu).getSlots().get(_idx).set(ItemStack.EMPTY);
					_plr17.containerMenu.broadcastChanges();
				}
				_idx++;
			}
		});
	}
}

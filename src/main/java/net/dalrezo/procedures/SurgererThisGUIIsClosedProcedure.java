package net.dalrezo.procedures;

import net.dalrezo.init.DalreZoModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SurgererThisGUIIsClosedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Clear the result slot so the preview item is not kept
		if (entity instanceof Player _player && _player.containerMenu instanceof DalreZoModMenus.MenuAccessor _menu) {
			_menu.getSlots().get(25).set(ItemStack.EMPTY);
			_player.containerMenu.broadcastChanges();
		}
	}
}

package net.dalrezo.procedures;

import net.dalrezo.init.DalreZoModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class HasWeaponPartProcedure {
	/**
	 * True when the entity holds in its main hand a grafted weapon with a non-empty string under
	 * the part key. A null entity gives false.
	 */
	public static boolean execute(Entity entity, String weaponPart) {
		ItemStack held = entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY;
		return held.getItem() == DalreZoModItems.GRAFTED_WEAPON.get() && !held.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString(weaponPart).isEmpty();
	}
}

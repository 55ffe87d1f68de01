package net.dalrezo.procedures;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

@EventBusSubscriber
public class MaceHeadArmorDamageProcedure {
	@SubscribeEvent
	public static void onEntityHurt(LivingDamageEvent.Post event) {
		if (event.getSource().getDirectEntity() == event.getSource().getEntity() && HasWeaponPartProcedure.execute(event.getSource().getEntity(), "mace_head"))
			execute(event.getEntity(), event.getNewDamage());
	}

	/**
	 * Wears every armor piece again as a hit does: a quarter of the damage, at least 1. Also used
	 * by the spiked pommel.
	 */
	public static void execute(LivingEntity entity, double damage) {
		for (ItemStack armor : entity.getArmorSlots()) {
			armor.hurtAndBreak((int) Math.max(1, damage / 4), entity, entity.getEquipmentSlotForItem(armor));
		}
	}
}

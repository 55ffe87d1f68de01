/*
 * Cuts the damage of a direct hit from an entity whose weapon has a pike head, by a configured
 * fraction for each armor slot of the target that holds an item.
 */
package net.dalrezo.procedures;

import net.dalrezo.configuration.DalreZoConfiguration;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber
public class PikeHeadProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		// Equal direct and source entities restrict this to hits where the attacker struck in
		// person, not through a projectile.
		if (event.getSource().getDirectEntity() == event.getSource().getEntity() && HasWeaponPartProcedure.execute(event.getSource().getEntity(), "pike_head")) {
			double pieces = 0;
			// An empty slot holds the empty stack's item, so only filled slots are counted.
			for (ItemStack armor : event.getEntity().getArmorSlots()) {
				if (armor.getItem() != ItemStack.EMPTY.getItem())
					pieces = pieces + 1;
			}
			// The reduction is a fraction per piece, added up: 0.05 and 4 pieces take off 20%.
			event.setAmount((float) Math.max(0, event.getAmount() * (1 - DalreZoConfiguration.PIKE_HEAD_ARMOR_DAMAGE.get() * pieces)));
		}
	}
}

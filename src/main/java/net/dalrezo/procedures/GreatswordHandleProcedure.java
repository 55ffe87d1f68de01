/*
 * Cancels an incoming hit on an entity whose main hand holds a grafted weapon with a greatsword
 * handle. This happens when the hit is a projectile or melee and a random roll passes the
 * configured chance; canceling the event drops the damage entirely.
 */
package net.dalrezo.procedures;

import net.dalrezo.configuration.DalreZoConfiguration;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber
public class GreatswordHandleProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		// A chance of 25 becomes 0.25, so Math.random() falls below it one time in four. The roll
		// happens only when the part and source checks have already passed.
		DamageSource source = event.getSource();
		// Melee is a hit dealt directly by the attacker, ranged a projectile. The chance is a
		// percentage.
		if (HasWeaponPartProcedure.execute(event.getEntity(), "greatsword_handle") && (source.is(DamageTypeTags.IS_PROJECTILE) || source.getEntity() != null && source.getDirectEntity() == source.getEntity())
				&& Math.random() < DalreZoConfiguration.GREATSWORD_HANDLE_NEGATION_CHANCE.get() / 100.0)
			event.setCanceled(true);
	}
}

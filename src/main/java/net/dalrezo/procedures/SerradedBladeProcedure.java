/*
 * Starts a damage-over-time effect on the target after a direct hit from an entity whose weapon
 * has a serraded blade part. Each tick's damage is derived from the damage the hit actually dealt,
 * after armor and effects, and the effect's length comes from the config.
 */
package net.dalrezo.procedures;

import net.dalrezo.configuration.DalreZoConfiguration;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

@EventBusSubscriber
public class SerradedBladeProcedure {
	@SubscribeEvent
	public static void onEntityHurt(LivingDamageEvent.Post event) {
		// Each DOT hit deals the configured fraction of the damage this hit dealt.
		if (event.getSource().getDirectEntity() == event.getSource().getEntity() && HasWeaponPartProcedure.execute(event.getSource().getEntity(), "serraded_blade"))
			DamageOverTimeProcedure.execute(event.getEntity(), event.getNewDamage() * DalreZoConfiguration.SERRADED_BLADE_DAMAGE.get(), DalreZoConfiguration.SERRADED_BLADE_DURATION.get());
	}
}

/*
 * Gives a direct hit from a spiked-pommel weapon two effects in order. While the damage is
 * incoming, part of the target's protection is bypassed. After the damage has landed, the target's
 * armor is worn through the mace head routine, using the damage actually dealt.
 */
package net.dalrezo.procedures;

import net.dalrezo.configuration.DalreZoConfiguration;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber
public class SpikedPommelProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		// The piercing fraction of the hit ignores protection: with 0.2, armor, enchantments and
		// effects take off only 80% of what they would.
		if (event.getSource().getDirectEntity() == event.getSource().getEntity() && HasWeaponPartProcedure.execute(event.getSource().getEntity(), "spiked_pommel"))
			BypassResistanceProcedure.execute(event, 1 - DalreZoConfiguration.SPIKED_POMMEL_PIERCING_DAMAGE.get());
	}

	@SubscribeEvent
	public static void onEntityHurt(LivingDamageEvent.Post event) {
		// Running on the post event means the wear uses the final damage, after the reduced
		// protection has taken its share, not the incoming amount.
		if (event.getSource().getDirectEntity() == event.getSource().getEntity() && HasWeaponPartProcedure.execute(event.getSource().getEntity(), "spiked_pommel"))
			MaceHeadArmorDamageProcedure.execute(event.getEntity(), event.getNewDamage());
	}
}

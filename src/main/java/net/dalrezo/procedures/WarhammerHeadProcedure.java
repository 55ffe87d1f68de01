/*
 * Gives direct hits from a warhammer-head weapon a configured chance to ignore all protection
 * while the damage is incoming. After the damage lands, it always applies Slowness with a
 * configured duration and level.
 */
package net.dalrezo.procedures;

import net.dalrezo.configuration.DalreZoConfiguration;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber
public class WarhammerHeadProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		// The bypass chance is a fraction, so 0.4 is 40%.
		if (event.getSource().getDirectEntity() == event.getSource().getEntity() && HasWeaponPartProcedure.execute(event.getSource().getEntity(), "warhammer_head")
				&& Math.random() < DalreZoConfiguration.WARHAMMER_HEAD_BYPASS_CHANCE.get())
			BypassResistanceProcedure.execute(event, 0);
	}

	/**
	 * Runs on every direct warhammer hit, whether or not the bypass roll succeeded, so Slowness is
	 * applied even when protection worked normally.
	 */
	@SubscribeEvent
	public static void onEntityHurt(LivingDamageEvent.Post event) {
		// The config holds the level as shown (Slowness 2), one above the amplifier.
		if (event.getSource().getDirectEntity() == event.getSource().getEntity() && HasWeaponPartProcedure.execute(event.getSource().getEntity(), "warhammer_head"))
			event.getEntity().addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, DalreZoConfiguration.WARHAMMER_HEAD_SLOWNESS_DURATION.get().intValue(), DalreZoConfiguration.WARHAMMER_HEAD_SLOWNESS.get().intValue() - 1));
	}
}

package net.dalrezo.procedures;

import net.dalrezo.DalreZoMod;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * The DOT of the serraded blade and the spiked handle: a hit every 10 ticks for the duration,
 * so two hits a second. The hits are magic damage with no attacker, so they trigger no ability
 * that needs one, and they bypass all damage resistance.
 */
@EventBusSubscriber
public class DamageOverTimeProcedure {
	private static boolean dotHit = false;

	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		// Set only while one of the hits below is being dealt.
		if (dotHit)
			BypassResistanceProcedure.execute(event, 0);
	}

	public static void execute(LivingEntity entity, double damage, double duration) {
		// 80 ticks gives hits at 10, 20, ... 80, so 8 hits.
		for (int i = 10; i <= duration; i += 10) {
			DalreZoMod.queueServerWork(i, () -> {
				if (entity.isAlive()) {
					dotHit = true;
					entity.hurt(entity.damageSources().magic(), (float) damage);
					dotHit = false;
				}
			});
		}
	}
}

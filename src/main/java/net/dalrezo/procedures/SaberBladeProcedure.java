package net.dalrezo.procedures;

import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber
public class SaberBladeProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		Entity sourceentity = event.getSource().getEntity();
		if (event.getSource().getDirectEntity() == sourceentity && HasWeaponPartProcedure.execute(sourceentity, "saber_blade")) {
			// The horizontal speed in blocks per tick sent with the click (0.15 sprinting) adds as
			// much again as a fraction: 0.15 deals 15% more.
			double speed = Math.sqrt(Math.pow(sourceentity.getPersistentData().getDouble("speedMultiplierX"), 2) + Math.pow(sourceentity.getPersistentData().getDouble("speedMultiplierZ"), 2));
			event.setAmount((float) (event.getAmount() * (1 + speed)));
		}
	}
}

package net.dalrezo.procedures;

import net.dalrezo.configuration.DalreZoConfiguration;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

@EventBusSubscriber
public class SpikedHandleProcedure {
	@SubscribeEvent
	public static void onEntityHurt(LivingDamageEvent.Post event) {
		// The holder was hit; the attacker takes the DOT, each hit the configured fraction of the
		// damage dealt to the holder.
		if (HasWeaponPartProcedure.execute(event.getEntity(), "spiked_handle") && event.getSource().getEntity() instanceof LivingEntity _attacker)
			DamageOverTimeProcedure.execute(_attacker, event.getNewDamage() * DalreZoConfiguration.SPIKED_HANDLE_DAMAGE.get(), DalreZoConfiguration.SPIKED_HANDLE_DURATION.get());
	}
}

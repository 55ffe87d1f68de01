package net.dalrezo.procedures;

import net.dalrezo.configuration.DalreZoConfiguration;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber
public class RapierHandleProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		// Attacks are hits with an attacking entity. The negation is a fraction, so 0.1 takes off 10%.
		if (HasWeaponPartProcedure.execute(event.getEntity(), "rapier_handle") && event.getSource().getEntity() != null)
			event.setAmount((float) (event.getAmount() * (1 - DalreZoConfiguration.RAPIER_HANDLE_DAMAGE_NEGATION.get())));
	}
}

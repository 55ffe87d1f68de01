package net.dalrezo.procedures;

import net.dalrezo.configuration.DalreZoConfiguration;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

@EventBusSubscriber
public class HookPommelProcedure {
	@SubscribeEvent
	public static void onEntityHurt(LivingDamageEvent.Post event) {
		// The holder was hit; the attacker, if any, is disarmed. The chance is a percentage.
		if (HasWeaponPartProcedure.execute(event.getEntity(), "hook_pommel") && Math.random() < DalreZoConfiguration.HOOK_POMMEL_CHANCE.get() / 100.0)
			HookHandleProcedure.execute(event.getSource().getEntity(), DalreZoConfiguration.HOOK_POMMEL_COOLDOWN.get());
	}
}

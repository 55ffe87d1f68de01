package net.dalrezo.procedures;

import net.dalrezo.configuration.DalreZoConfiguration;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;

@EventBusSubscriber
public class HookHandleProcedure {
	@SubscribeEvent
	public static void onEntityHurt(LivingDamageEvent.Post event) {
		// Melee hits only; the chance is a percentage.
		if (event.getSource().getDirectEntity() == event.getSource().getEntity() && HasWeaponPartProcedure.execute(event.getSource().getEntity(), "hook_handle")
				&& Math.random() < DalreZoConfiguration.HOOK_HANDLE_CHANCE.get() / 100.0)
			execute(event.getEntity(), DalreZoConfiguration.HOOK_HANDLE_COOLDOWN.get());
	}

	/**
	 * A mob drops its held item; a player's held item goes on cooldown for the given ticks and is
	 * tagged hook_cooldown, which HookedCooldownProcedure reads. Also used by the hook pommel.
	 */
	public static void execute(Entity entity, double cooldown) {
		if (entity instanceof Mob _mob) {
			_mob.spawnAtLocation(_mob.getMainHandItem());
			_mob.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
		} else if (entity instanceof Player _player && _player.getMainHandItem().getItem() != ItemStack.EMPTY.getItem()) {
			// An empty hand is skipped, as tagging it would write into the shared empty stack.
			_player.getCooldowns().addCooldown(_player.getMainHandItem().getItem(), (int) cooldown);
			CustomData.update(DataComponents.CUSTOM_DATA, _player.getMainHandItem(), tag -> tag.putBoolean("hook_cooldown", true));
		}
	}
}

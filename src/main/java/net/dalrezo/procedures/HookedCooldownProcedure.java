/*
 * Runs on every player tick after the tick is processed and ties an attack-speed penalty to the
 * cooldown of the main-hand item. While that item is on cooldown and its custom data has
 * hook_cooldown set, a transient modifier with id grafted_weaponry:cooldown is added to attack
 * speed. For any other state, the flag is cleared on the live stack and the modifier is removed.
 */
package net.dalrezo.procedures;

import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class HookedCooldownProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// The event's entity is a Player, so the LivingEntity casts below hold on this path.
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		ItemStack heldItem = ItemStack.EMPTY;
		// Reads go through a copy. The flag is written back to the live main-hand stack further
		// down, because a write to this copy would be lost.
		heldItem = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).copy();
		if (entity instanceof Player _plrCldCheck2 && _plrCldCheck2.getCooldowns().isOnCooldown((heldItem).getItem())) {
			// The modifier is added only when absent, so it goes on once per cooldown rather than
			// every tick. ADD_MULTIPLIED_TOTAL with -100 multiplies the total by 1 + (-100) = -99.
			if (((heldItem).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("hook_cooldown"))
					&& ((LivingEntity) entity).getAttribute(Attributes.ATTACK_SPEED)
							.getModifier(ResourceLocation.parse(("grafted_weaponry:cooldown").toLowerCase(Locale.ENGLISH))) == null) {
				((LivingEntity) entity).getAttribute(Attributes.ATTACK_SPEED)
						.addTransientModifier(new AttributeModifier(ResourceLocation.parse("grafted_weaponry:cooldown".toLowerCase(Locale.ENGLISH)), -100,
								AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
			}
		} else {
			if ((heldItem).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("hook_cooldown")) {
				String _tagName = "hook_cooldown";
				boolean _tagValue = false;
				CustomData.update(DataComponents.CUSTOM_DATA, entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			// This runs on every tick without a cooldown, so the penalty is lifted on the first
			// tick after the cooldown ends or the player switches items.
			if (((LivingEntity) entity).getAttribute(Attributes.ATTACK_SPEED)
					.getModifier(ResourceLocation.parse(("grafted_weaponry:cooldown").toLowerCase(Locale.ENGLISH))) != null) {
				((LivingEntity) entity).getAttribute(Attributes.ATTACK_SPEED)
						.removeModifier(ResourceLocation.parse("grafted_weaponry:cooldown"));
			}
		}
	}
}

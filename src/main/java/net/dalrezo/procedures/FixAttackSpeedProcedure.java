/*
 * Keeps a transient attack speed modifier, id grafted_weaponry:grafted_speed, in step with the
 * player's main-hand item on every server-side post tick. Holding a grafted weapon adds -4. With a
 * two-handed pommel and something in the offhand, it adds the negative of the current attack
 * speed, bringing the total to zero. Holding anything else removes the modifier. The public
 * overload runs the same logic without an event.
 */
package net.dalrezo.procedures;

import java.util.Locale;

import javax.annotation.Nullable;

import net.dalrezo.init.DalreZoModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class FixAttackSpeedProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		ItemStack _itemst = ItemStack.EMPTY;
		boolean twohanded_with_offhand = false;
		// Attribute changes are made only on the logical server.
		if (!world.isClientSide()) {
			_itemst = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).copy();
			if (_itemst.getItem() == DalreZoModItems.GRAFTED_WEAPON.get()) {
				// a two-handed weapon with something in the offhand cancels out the attack speed entirely
				twohanded_with_offhand = !_itemst.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("twohanded_pommel").isEmpty()
						&& (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() != ItemStack.EMPTY.getItem();
				// The existing modifier is removed first whenever the total is still positive in
				// the two-handed case, or already at or below zero. The step below then re-adds it
				// from the current value; for example, a base of 4 with -4 gives 0, so each tick
				// removes and re-adds the modifier.
				if (twohanded_with_offhand && (entity instanceof LivingEntity _livEnt ? _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_SPEED) ? _livEnt.getAttribute(Attributes.ATTACK_SPEED).getValue() : 0 : 0) > 0) {
					((LivingEntity) entity).getAttribute(Attributes.ATTACK_SPEED).removeModifier(ResourceLocation.parse("grafted_weaponry:grafted_speed"));
				} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_SPEED) ? _livEnt.getAttribute(Attributes.ATTACK_SPEED).getValue() : 0 : 0) <= 0) {
					((LivingEntity) entity).getAttribute(Attributes.ATTACK_SPEED).removeModifier(ResourceLocation.parse("grafted_weaponry:grafted_speed"));
				}
				// hasModifier compares only the id, so a modifier with a stale amount would not be
				// replaced; that is why the removals above come first.
				if (!((LivingEntity) entity).getAttribute(Attributes.ATTACK_SPEED).hasModifier(new AttributeModifier(ResourceLocation.parse("grafted_weaponry:grafted_speed".toLowerCase(Locale.ENGLISH)),
						twohanded_with_offhand ? 0 - (entity instanceof LivingEntity _livEnt ? _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_SPEED) ? _livEnt.getAttribute(Attributes.ATTACK_SPEED).getValue() : 0 : 0) : -4, AttributeModifier.Operation.ADD_VALUE).id())) {
					((LivingEntity) entity).getAttribute(Attributes.ATTACK_SPEED)
							.addTransientModifier(new AttributeModifier(ResourceLocation.parse("grafted_weaponry:grafted_speed".toLowerCase(Locale.ENGLISH)),
									twohanded_with_offhand ? 0 - (entity instanceof LivingEntity _livEnt ? _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_SPEED) ? _livEnt.getAttribute(Attributes.ATTACK_SPEED).getValue() : 0 : 0) : -4,
									AttributeModifier.Operation.ADD_VALUE));
				}
			} else {
				// The main hand does not hold a grafted weapon, so any leftover modifier is
				// dropped and attack speed returns to normal.
				if (((LivingEntity) entity).getAttribute(Attributes.ATTACK_SPEED).getModifier(ResourceLocation.parse("grafted_weaponry:grafted_speed".toLowerCase(Locale.ENGLISH))) != null)
					((LivingEntity) entity).getAttribute(Attributes.ATTACK_SPEED).removeModifier(ResourceLocation.parse("grafted_weaponry:grafted_speed"));
			}
		}
	}
}

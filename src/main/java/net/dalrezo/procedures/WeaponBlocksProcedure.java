/*
 * When the blocker's main-hand item is the grafted weapon, shield blocks are adjusted: hits from
 * slimes or magma cubes deal no shield damage, a broadsword blade lets indirect hits through, and
 * a sword blade scales blocked melee damage by a configured factor. The NeoForge handler passes
 * the entity, the direct and causing damage sources and the blocked amount to the private execute,
 * which casts the event back to LivingShieldBlockEvent to change it.
 */
package net.dalrezo.procedures;

import javax.annotation.Nullable;

import net.dalrezo.configuration.DalreZoConfiguration;
import net.dalrezo.init.DalreZoModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;

@EventBusSubscriber
public class WeaponBlocksProcedure {
	@SubscribeEvent
	public static void whenEntityBlocksWithShield(LivingShieldBlockEvent event) {
		if (event.getEntity() != null) {
			// For melee both sources are the attacker; for ranged hits the direct one is the
			// projectile and the other is the shooter.
			execute(event, event.getEntity(), event.getDamageSource().getDirectEntity(), event.getDamageSource().getEntity(), event.getBlockedDamage());
		}
	}

	public static void execute(Entity entity, Entity immediatesourceentity, Entity sourceentity, double blockedamount) {
		execute(null, entity, immediatesourceentity, sourceentity, blockedamount);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity immediatesourceentity, Entity sourceentity, double blockedamount) {
		// Damage with no source entity returns here, leaving the block unchanged.
		if (entity == null || immediatesourceentity == null || sourceentity == null)
			return;
		ItemStack held = ItemStack.EMPTY;
		double blocked = 0;
		held = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).copy();
		if (held.getItem() == DalreZoModItems.GRAFTED_WEAPON.get()) {
			if (sourceentity instanceof Slime || sourceentity instanceof MagmaCube) {
				((LivingShieldBlockEvent) event).setShieldDamage(0);
			}
			// The broadsword tag is checked first, so a stack carrying both tags takes only this
			// branch.
			if (!(held.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("broadsword_blade").isEmpty())) {
				if (immediatesourceentity != sourceentity) {
					((LivingShieldBlockEvent) event).setBlocked(false);
				}
			} else if (!(held.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("sword_blade").isEmpty())) {
				if (immediatesourceentity == sourceentity) {
					// With 8 damage blocked and a factor of 0.5, only 4 is blocked.
					blocked = blockedamount * DalreZoConfiguration.SWORD_BLADE_MELEE_BLOCK.get();
					((LivingShieldBlockEvent) event).setBlockedDamage((float) blocked);
				}
			}
		}
	}
}

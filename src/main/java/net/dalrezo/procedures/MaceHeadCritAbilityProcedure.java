/*
 * Strengthens critical hits made with a grafted weapon that has a mace head. The main-hand item
 * must be a grafted weapon whose custom data holds a non-empty mace_head string. The event's
 * damage multiplier m then becomes m + m × MACE_HEAD_CRITICAL_MULTIPLIER. For example, m = 1.5
 * with a setting of 0.5 gives 2.25.
 */
package net.dalrezo.procedures;

import javax.annotation.Nullable;

import net.dalrezo.configuration.DalreZoConfiguration;
import net.dalrezo.init.DalreZoModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.CriticalHitEvent;

@EventBusSubscriber
public class MaceHeadCritAbilityProcedure {
	@SubscribeEvent
	public static void onPlayerCriticalHit(CriticalHitEvent event) {
		execute(event, event.getEntity(), event.getDamageMultiplier());
	}

	/**
	 * With no event, the setter branch is skipped, so this overload changes nothing.
	 */
	public static void execute(Entity sourceentity, double damagemodifier) {
		execute(null, sourceentity, damagemodifier);
	}

	private static void execute(@Nullable Event event, Entity sourceentity, double damagemodifier) {
		if (sourceentity == null)
			return;
		ItemStack held = ItemStack.EMPTY;
		held = (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.getMainHandItem() : ItemStack.EMPTY).copy();
		if ((held).getItem() == DalreZoModItems.GRAFTED_WEAPON.get()) {
			if (!(((held).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("mace_head")).isEmpty())) {
				if (event instanceof CriticalHitEvent _evt) {
					_evt.setDamageMultiplier((float) (damagemodifier + damagemodifier * DalreZoConfiguration.MACE_HEAD_CRITICAL_MULTIPLIER.get()));
				}
			}
		}
	}
}

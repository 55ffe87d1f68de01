/*
 * Rewrites the client tooltip of items tagged as top, middle or bottom grafting parts. It reads
 * the stored entity id and the item id without its namespace, asks the part helper procedures for
 * kin slayer, attack speed, attack damage, reach, durability and ability values, and appends one
 * line per value. In advanced tooltip mode the last two existing lines are lifted off first and
 * put back after the new lines, so they stay at the bottom.
 */
package net.dalrezo.procedures;

import java.text.DecimalFormat;
import java.util.List;

import javax.annotation.Nullable;

import net.dalrezo.DalreZoMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(Dist.CLIENT)
public class RenderWeaponPartTooltipProcedure {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, Minecraft.getInstance().level, event.getItemStack(), event.getToolTip());
	}

	public static void execute(LevelAccessor world, ItemStack itemstack, List<Component> tooltip) {
		execute(null, world, itemstack, tooltip);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, ItemStack itemstack, List<Component> tooltip) {
		if (tooltip == null)
			return;
		Entity owner = null;
		String advanced_1 = "";
		String advanced_2 = "";
		String registryName = "";
		String entity_location = "";
		String ability = "";
		double durability_value = 0;
		double kin_slayer = 0;
		double attack_speed = 0;
		double attack_damage = 0;
		double entity_reach = 0;
		boolean isJEI = false;
		if ((itemstack).is(ItemTags.create(ResourceLocation.parse("grafted_weaponry:grafting_top")))
				|| (itemstack).is(ItemTags.create(ResourceLocation.parse("grafted_weaponry:grafting_middle")))
				|| (itemstack).is(ItemTags.create(ResourceLocation.parse("grafted_weaponry:grafting_bottom")))) {
			if (((ItemTooltipEvent) event).getFlags().isAdvanced()) {
				// advanced_2 is the second-to-last line. Both lines are removed from the end so
				// the new lines go above them.
				advanced_1 = tooltip.get(tooltip.size() - 1).getString();
				advanced_2 = tooltip.get(tooltip.size() - 2).getString();
				tooltip.remove(tooltip.size() - 1);
				tooltip.remove(tooltip.size() - 1);
			}
			entity_location = (itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("entity");
			// Strips the namespace so the helpers get the bare part id, e.g. grafted_weaponry:x
			// becomes x.
			registryName = BuiltInRegistries.ITEM.getKey((itemstack).getItem()).toString().replace("grafted_weaponry:", "");
			kin_slayer = GetKinSlayerProcedure.execute(entity_location, registryName);
			owner = DalreZoMod.getEntityFromId(entity_location, (Level) world);
			ability = GetPartAbilityTooltipProcedure.execute(registryName);
			// A stack with no stored entity id gets only the reach, ability and advanced lines.
			// The entity-based kin slayer, speed, damage and durability lines are skipped.
			isJEI = entity_location.isEmpty();
			if (!isJEI) {
				// The percentage is truncated to an int, so 12.7 shows as 12. The owner's display
				// name is pluralised by appending s.
				tooltip.add(Component.literal("\u00A77Kin slayer: \u00A7c+" + (int) kin_slayer + "% damage against " + owner.getDisplayName().getString() + "s"));
				attack_speed = GetPartAttackSpeedProcedure.execute(world, entity_location, registryName);
				// The pattern ##.### keeps up to three decimals and drops trailing zeros, so
				// 1.23456 shows as 1.235 and 2.0 as 2.
				tooltip.add(Component.literal("\u00A77Attack speed bonus: \u00A79" + new DecimalFormat("##.###").format(attack_speed)));
				attack_damage = GetPartAttackDamageProcedure.execute(world, entity_location, registryName);
				tooltip.add(Component.literal("\u00A77Attack damage bonus: \u00A79" + new DecimalFormat("##.###").format(attack_damage)));
			}
			entity_reach = GetPartEntityReachProcedure.execute(entity_location, registryName);
			// Reach is shown only when positive, whether or not an entity id is stored.
			if (entity_reach > 0) {
				tooltip.add(Component.literal("\u00A77Entity reach bonus: \u00A79" + new DecimalFormat("##.###").format(entity_reach)));
			}
			if (!isJEI) {
				durability_value = GetPartDurabilityProcedure.execute(world, entity_location, registryName);
				tooltip.add(Component.literal("\u00A77Durability bonus: \u00A7a" + (int) durability_value));
			}
			if (!(ability.isEmpty())) {
				// The leading newline separates the ability from the stat lines above it. It is
				// left out when no entity is stored.
				tooltip.add(Component.literal((isJEI ? "" : "\n") + ability));
			}
			if (((ItemTooltipEvent) event).getFlags().isAdvanced()) {
				// The lines go back in their original order: the former second-to-last line first,
				// then the former last line.
				tooltip.add(Component.literal("\u00A78" + advanced_2));
				tooltip.add(Component.literal("\u00A78" + advanced_1));
			}
		}
	}
}

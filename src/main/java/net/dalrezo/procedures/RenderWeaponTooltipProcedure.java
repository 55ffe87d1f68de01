/*
 * Rewrites the client tooltip of a grafted weapon. It gets the top, middle and bottom part ids
 * from the part helper procedures and reads kin slayer values, entity names and durability from
 * the stack. It then appends a kin slayer section, a composition and ability section shown only
 * while Shift is held, and a remaining-durability line. In advanced tooltip mode the last two
 * existing lines, and a Durability line right above them, are taken off first. Those two lines are
 * put back at the very end.
 */
package net.dalrezo.procedures;

import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import net.dalrezo.init.DalreZoModItems;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@EventBusSubscriber(Dist.CLIENT)
public class RenderWeaponTooltipProcedure {
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void onItemTooltip(ItemTooltipEvent event) {
		execute(event, event.getItemStack(), event.getToolTip());
	}

	/**
	 * With no event, both advanced-mode steps are skipped because each checks for null first.
	 */
	public static void execute(ItemStack itemstack, List<Component> tooltip) {
		execute(null, itemstack, tooltip);
	}

	private static void execute(@Nullable Event event, ItemStack itemstack, List<Component> tooltip) {
		if (tooltip == null)
			return;
		String advanced_1 = "";
		String advanced_2 = "";
		String top = "";
		String middle = "";
		String bottom = "";
		String top_entity = "";
		String middle_entity = "";
		String bottom_entity = "";
		String top_ability = "";
		String middle_ability = "";
		String bottom_ability = "";
		if ((itemstack).getItem() == DalreZoModItems.GRAFTED_WEAPON.get()) {
			if (event != null && ((ItemTooltipEvent) event).getFlags().isAdvanced()) {
				advanced_1 = tooltip.get(tooltip.size() - 1).getString();
				advanced_2 = tooltip.get(tooltip.size() - 2).getString();
				tooltip.remove(tooltip.size() - 1);
				tooltip.remove(tooltip.size() - 1);
				// Removes the existing durability line, when the line now last contains
				// Durability, so it is not shown twice beside the one added below.
				if (tooltip.get(tooltip.size() - 1).getString().contains("Durability")) {
					tooltip.remove(tooltip.size() - 1);
				}
			}
			top = GetTopWeaponPartProcedure.execute(itemstack);
			middle = GetMiddleWeaponPartProcedure.execute(itemstack);
			bottom = GetBottomWeaponPartProcedure.execute(itemstack);
			top_entity = (itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString(top);
			middle_entity = (itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString(middle);
			bottom_entity = (itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString(bottom);
			tooltip.add(Component.literal(""));
			tooltip.add(Component.literal("\u00A77Kin slayer:"));
			// The top kin slayer line is always added, even when top_entity is empty. getDouble
			// makes the value print as a double, so 15 shows as 15.0.
			tooltip.add(Component.literal(" \u00A7c+" + (itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("kin_slayer_top") + "% damage against "
					+ (itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("top_entity") + "s"));
			// Middle and bottom lines appear only when their entity name is stored, so a two-part
			// weapon shows two kin slayer lines.
			if (!((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("middle_entity")).isEmpty()) {
				tooltip.add(Component.literal(" \u00A7c+" + (itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("kin_slayer_middle") + "% damage against "
						+ (itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("middle_entity") + "s"));
			}
			if (!((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("bottom_entity")).isEmpty()) {
				tooltip.add(Component.literal(" \u00A7c+" + (itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("kin_slayer_bottom") + "% damage against "
						+ (itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("bottom_entity") + "s"));
			}
			tooltip.add(Component.literal(""));
			if (Screen.hasShiftDown()) {
				tooltip.add(Component.literal("\u00A77Weapon composition:"));
				// A part id equal to the text null counts as absent and gets no composition line.
				if (!top.equals("null")) {
					// Each line is the stored display entity name followed by the name of the item
					// grafted_weaponry:<part id>, lower-cased. The square brackets that
					// getDisplayName puts around item names are stripped.
					tooltip.add(Component.literal(" \u00A7e" + (itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("display_entity_top") + " "
							+ new ItemStack((BuiltInRegistries.ITEM.get(ResourceLocation.parse(("grafted_weaponry:" + top).toLowerCase(Locale.ENGLISH))))).getDisplayName().getString()
									.replace("[", "").replace("]", "")));
				}
				if (!middle.equals("null")) {
					tooltip.add(Component.literal(" \u00A7e" + (itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("display_entity_middle") + " "
							+ new ItemStack((BuiltInRegistries.ITEM.get(ResourceLocation.parse(("grafted_weaponry:" + middle).toLowerCase(Locale.ENGLISH))))).getDisplayName().getString()
									.replace("[", "").replace("]", "")));
				}
				if (!bottom.equals("null")) {
					tooltip.add(Component.literal(" \u00A7e" + (itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("display_entity_bottom") + " "
							+ new ItemStack((BuiltInRegistries.ITEM.get(ResourceLocation.parse(("grafted_weaponry:" + bottom).toLowerCase(Locale.ENGLISH))))).getDisplayName().getString()
									.replace("[", "").replace("]", "")));
				}
				top_ability = GetPartAbilityTooltipProcedure.execute(top);
				middle_ability = GetPartAbilityTooltipProcedure.execute(middle);
				bottom_ability = GetPartAbilityTooltipProcedure.execute(bottom);
				if (!(top_ability.isEmpty()) || !(middle_ability.isEmpty()) || !(bottom_ability.isEmpty())) {
					if (!(top_ability.isEmpty())) {
						// Each ability gets a leading newline to set it apart from the line above.
						tooltip.add(Component.literal("\n" + top_ability));
					}
					if (!(middle_ability.isEmpty())) {
						tooltip.add(Component.literal("\n" + middle_ability));
					}
					if (!(bottom_ability.isEmpty())) {
						tooltip.add(Component.literal("\n" + bottom_ability));
					}
				}
			} else {
				// Without Shift, only this hint is shown in place of the composition and
				// abilities.
				tooltip.add(Component.literal("\u00A77[Shift to show more info]"));
			}
			tooltip.add(Component.literal(""));
			// Shows remaining over maximum durability; for example, a maximum of 500 and damage of
			// 120 give 380/500.
			tooltip.add(Component.literal("\u00A77Durability: \u00A7f" + ((itemstack).getMaxDamage() - (itemstack).getDamageValue()) + "/" + (itemstack).getMaxDamage()));
			if (event != null && ((ItemTooltipEvent) event).getFlags().isAdvanced()) {
				// The lines go back in their original order: the former second-to-last line first,
				// then the former last line.
				tooltip.add(Component.literal("\u00A78" + advanced_2));
				tooltip.add(Component.literal("\u00A78" + advanced_1));
			}
		}
	}
}

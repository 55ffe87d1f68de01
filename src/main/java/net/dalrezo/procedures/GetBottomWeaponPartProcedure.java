/*
 * Reports which pommel part an item carries. It checks the custom data keys pommel, hook_pommel,
 * spiked_pommel and twohanded_pommel in that order and returns the first whose string value is
 * non-empty.
 */
package net.dalrezo.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class GetBottomWeaponPartProcedure {
	public static String execute(ItemStack itemstack) {
		// getString yields an empty string for a missing key, so a missing key and an empty value
		// both mean the part is absent; if several are set, the earliest in the order wins.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("pommel").isEmpty()) {
			return "pommel";
		} else if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("hook_pommel").isEmpty()) {
			return "hook_pommel";
		} else if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("spiked_pommel").isEmpty()) {
			return "spiked_pommel";
		} else if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("twohanded_pommel").isEmpty()) {
			return "twohanded_pommel";
		}
		// The text "null", not a null reference.
		return "null";
	}
}

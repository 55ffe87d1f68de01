/*
 * Reports which handle part an item carries. It checks the custom data keys handle, hook_handle,
 * greatsword_handle, rapier_handle and spiked_handle in that order and returns the first whose
 * string value is non-empty.
 */
package net.dalrezo.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class GetMiddleWeaponPartProcedure {
	public static String execute(ItemStack itemstack) {
		// A missing key reads as an empty string, so it counts as absent; when several handles are
		// set, the earliest key in this order is returned.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("handle").isEmpty()) {
			return "handle";
		} else if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("hook_handle").isEmpty()) {
			return "hook_handle";
		} else if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("greatsword_handle").isEmpty()) {
			return "greatsword_handle";
		} else if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("rapier_handle").isEmpty()) {
			return "rapier_handle";
		} else if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("spiked_handle").isEmpty()) {
			return "spiked_handle";
		}
		// The text "null" marks that no handle was found; it is not a null reference.
		return "null";
	}
}

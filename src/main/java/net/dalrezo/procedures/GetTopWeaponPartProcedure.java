/*
 * Finds which top-slot weapon part a stack carries by checking its custom data for a non-empty
 * string under each known part key, in a fixed priority order. The first key that matches wins.
 */
package net.dalrezo.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class GetTopWeaponPartProcedure {

	public static String execute(ItemStack itemStack) {
		// The order of these checks decides ties. If both broadsword_blade and axe_head hold
		// values, broadsword_blade is returned. Each check copies the tag afresh.
		if (!itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("broadsword_blade").isEmpty())
			return "broadsword_blade";
		if (!itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("axe_head").isEmpty())
			return "axe_head";
		if (!itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("halberd_head").isEmpty())
			return "halberd_head";
		if (!itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("mace_head").isEmpty())
			return "mace_head";
		if (!itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("pike_head").isEmpty())
			return "pike_head";
		if (!itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("saber_blade").isEmpty())
			return "saber_blade";
		if (!itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("scythe_head").isEmpty())
			return "scythe_head";
		if (!itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("serraded_blade").isEmpty())
			return "serraded_blade";
		if (!itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("warhammer_head").isEmpty())
			return "warhammer_head";
		if (!itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getString("sword_blade").isEmpty())
			return "sword_blade";
		// Returns the literal text "null", not a Java null. The reach and tooltip lookups treat it
		// as an unknown part and give 0 or an empty string.
		return "null";
	}

}

// Stand-in for Minecraft: keys of the vanilla enchantments the mod and host use, and their registration.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;

public class Enchantments {
	public static final ResourceKey<Enchantment> LOOTING = register("looting", "enchantable/weapon");
	public static final ResourceKey<Enchantment> SHARPNESS = register("sharpness", "enchantable/sword");

	private static ResourceKey<Enchantment> register(String name, String supported) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		// Registered in a built-in registry here; Minecraft loads enchantments from data packs.
		BuiltInRegistries.ENCHANTMENT.register(id, new Enchantment(ItemTags.create(ResourceLocation.withDefaultNamespace(supported))));
		return ResourceKey.create(Registries.ENCHANTMENT, id);
	}
}

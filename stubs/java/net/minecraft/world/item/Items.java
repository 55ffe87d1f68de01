// Stand-in for Minecraft: the few vanilla items the mod and the host's tries use.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
	public static final Item AIR = register("air", new Item(new Item.Properties()));
	public static final Item STICK = register("stick", new Item(new Item.Properties()));
	/**
	 * A plain Item here, so it gives no attack modifiers, unlike Minecraft's iron SwordItem.
	 */
	public static final Item IRON_SWORD = register("iron_sword", new Item(new Item.Properties().durability(250)));
	public static final Item ENCHANTED_BOOK = register("enchanted_book", new Item(new Item.Properties().stacksTo(1)));
	public static final Item IRON_HELMET = register("iron_helmet", new ArmorItem(ArmorItem.Type.HELMET, 2, new Item.Properties().durability(165)));
	public static final Item IRON_CHESTPLATE = register("iron_chestplate", new ArmorItem(ArmorItem.Type.CHESTPLATE, 6, new Item.Properties().durability(240)));
	public static final Item IRON_LEGGINGS = register("iron_leggings", new ArmorItem(ArmorItem.Type.LEGGINGS, 5, new Item.Properties().durability(225)));
	public static final Item IRON_BOOTS = register("iron_boots", new ArmorItem(ArmorItem.Type.BOOTS, 2, new Item.Properties().durability(195)));

	private static Item register(String name, Item item) {
		return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
	}
}

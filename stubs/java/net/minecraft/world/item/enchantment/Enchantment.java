// Stand-in for Minecraft: an enchantment (data-driven in 1.21), applicable to the items of its tag.
package net.minecraft.world.item.enchantment;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
	private final TagKey<Item> supportedItems;

	public Enchantment(TagKey<Item> supportedItems) {
		this.supportedItems = supportedItems;
	}

	public boolean isSupportedItem(ItemStack stack) {
		return stack.is(supportedItems);
	}
}

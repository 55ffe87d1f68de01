// Stand-in for Minecraft: the enchantments on an item stack.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public final class ItemEnchantments {
	public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
	private final Map<Holder<Enchantment>, Integer> levels;

	private ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
		this.levels = levels;
	}

	public int getLevel(Holder<Enchantment> enchantment) {
		return levels.getOrDefault(enchantment, 0);
	}

	public ItemEnchantments with(Holder<Enchantment> enchantment, int level) {
		Map<Holder<Enchantment>, Integer> copy = new LinkedHashMap<>(levels);
		// Zero or lower levels are kept here; Minecraft's set removes them and caps at 255.
		copy.put(enchantment, level);
		return new ItemEnchantments(copy);
	}

	public boolean isEmpty() {
		return levels.isEmpty();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemEnchantments e && e.levels.equals(levels);
	}

	@Override
	public int hashCode() {
		return levels.hashCode();
	}
}

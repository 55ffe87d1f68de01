// Stand-in for NeoForge: posted when an item stack's attribute modifiers are computed; handlers may add to them.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.bus.api.Event;

public class ItemAttributeModifierEvent extends Event {
	private final ItemStack stack;
	private final List<ItemAttributeModifiers.Entry> entries;

	public ItemAttributeModifierEvent(ItemStack stack, ItemAttributeModifiers defaultModifiers) {
		this.stack = stack;
		this.entries = new ArrayList<>(defaultModifiers.modifiers());
	}

	public ItemStack getItemStack() {
		return stack;
	}

	public List<ItemAttributeModifiers.Entry> getModifiers() {
		return entries;
	}

	/** Adds the modifier unless one with the same id is already there for that attribute. */
	public boolean addModifier(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
		for (ItemAttributeModifiers.Entry e : entries)
			if (e.attribute().equals(attribute) && e.modifier().id().equals(modifier.id()))
				return false;
		return entries.add(new ItemAttributeModifiers.Entry(attribute, modifier, slot));
	}

	public ItemAttributeModifiers build() {
		return new ItemAttributeModifiers(List.copyOf(entries));
	}
}

// Stand-in for Minecraft: a piece of armour giving armour points in its slot (iron values).
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class ArmorItem extends Item {
	private final ArmorItem.Type type;
	private final int defense;

	public ArmorItem(ArmorItem.Type type, int defense, Item.Properties properties) {
		super(properties);
		this.type = type;
		this.defense = defense;
	}

	public EquipmentSlot getEquipmentSlot() {
		return type.slot;
	}

	public int getDefense() {
		return defense;
	}

	@Override
	public ItemAttributeModifiers getDefaultAttributeModifiers() {
		EquipmentSlotGroup group = EquipmentSlotGroup.bySlot(type.slot);
		// Armour points only; Minecraft's armour also gives toughness and knockback-resistance
		// modifiers.
		return new ItemAttributeModifiers(List.of(new ItemAttributeModifiers.Entry(Attributes.ARMOR,
				new AttributeModifier(ResourceLocation.withDefaultNamespace("armor." + type.name().toLowerCase()), defense, AttributeModifier.Operation.ADD_VALUE), group)));
	}

	public enum Type {
		HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

		final EquipmentSlot slot;

		Type(EquipmentSlot slot) {
			this.slot = slot;
		}
	}
}

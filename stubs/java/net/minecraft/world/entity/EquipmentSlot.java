// Stand-in for Minecraft: the equipment slots of a living entity.
package net.minecraft.world.entity;

public enum EquipmentSlot {
	/**
	 * Lacks the game's BODY slot and ANIMAL_ARMOR type used for animal armour.
	 */
	MAINHAND(EquipmentSlot.Type.HAND, 0), OFFHAND(EquipmentSlot.Type.HAND, 1), FEET(EquipmentSlot.Type.HUMANOID_ARMOR, 0), LEGS(EquipmentSlot.Type.HUMANOID_ARMOR, 1), CHEST(EquipmentSlot.Type.HUMANOID_ARMOR, 2), HEAD(EquipmentSlot.Type.HUMANOID_ARMOR, 3);

	private final EquipmentSlot.Type type;
	private final int index;

	EquipmentSlot(EquipmentSlot.Type type, int index) {
		this.type = type;
		this.index = index;
	}

	public EquipmentSlot.Type getType() {
		return type;
	}

	public int getIndex() {
		return index;
	}

	public boolean isArmor() {
		return type == EquipmentSlot.Type.HUMANOID_ARMOR;
	}

	public enum Type {
		HAND, HUMANOID_ARMOR
	}
}

// Stand-in for Minecraft: damage type tags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/**
 * Holds only eight of the game's damage type tags.
 */
public class DamageTypeTags {
	public static final TagKey<DamageType> IS_PROJECTILE = create("is_projectile");
	public static final TagKey<DamageType> BYPASSES_ARMOR = create("bypasses_armor");
	public static final TagKey<DamageType> BYPASSES_SHIELD = create("bypasses_shield");
	public static final TagKey<DamageType> BYPASSES_INVULNERABILITY = create("bypasses_invulnerability");
	public static final TagKey<DamageType> BYPASSES_COOLDOWN = create("bypasses_cooldown");
	public static final TagKey<DamageType> BYPASSES_EFFECTS = create("bypasses_effects");
	public static final TagKey<DamageType> BYPASSES_RESISTANCE = create("bypasses_resistance");
	public static final TagKey<DamageType> BYPASSES_ENCHANTMENTS = create("bypasses_enchantments");

	private static TagKey<DamageType> create(String name) {
		return TagKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
	}
}

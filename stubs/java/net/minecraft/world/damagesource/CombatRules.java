// Stand-in for Minecraft: the armour formula.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class CombatRules {
	/**
	 * The entity and source are ignored here, while the game uses the source's weapon enchantments
	 * to change how well armour works.
	 */
	public static float getDamageAfterAbsorb(LivingEntity entity, float damage, DamageSource source, float armor, float toughness) {
		float f = 2.0F + toughness / 4.0F;
		float f1 = Math.max(armor * 0.2F, Math.min(armor - damage / f, 20.0F));
		return damage * (1.0F - f1 / 25.0F);
	}
}

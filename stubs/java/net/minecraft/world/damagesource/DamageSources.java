// Stand-in for Minecraft: the factory of the vanilla damage sources the mod and host use.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
	/**
	 * Each type carries only the tags written here and is held directly, while the game resolves
	 * damage types from its registry and takes their tags from data.
	 */
	private static final Holder<DamageType> PLAYER_ATTACK = type("player");
	private static final Holder<DamageType> MOB_ATTACK = type("mob");
	private static final Holder<DamageType> GENERIC = type("generic");
	private static final Holder<DamageType> MAGIC = type("magic", DamageTypeTags.BYPASSES_ARMOR);
	private static final Holder<DamageType> ARROW = type("arrow", DamageTypeTags.IS_PROJECTILE);
	private static final Holder<DamageType> MOB_PROJECTILE = type("mob_projectile", DamageTypeTags.IS_PROJECTILE);
	private static final Holder<DamageType> GENERIC_KILL = type("genericKill", DamageTypeTags.BYPASSES_ARMOR, DamageTypeTags.BYPASSES_INVULNERABILITY, DamageTypeTags.BYPASSES_EFFECTS,
			DamageTypeTags.BYPASSES_RESISTANCE, DamageTypeTags.BYPASSES_ENCHANTMENTS, DamageTypeTags.BYPASSES_SHIELD, DamageTypeTags.BYPASSES_COOLDOWN);

	@SafeVarargs
	private static Holder<DamageType> type(String msgId, TagKey<DamageType>... tags) {
		return Holder.direct(new DamageType(msgId, Set.of(tags)));
	}

	public DamageSource playerAttack(Player player) {
		return new DamageSource(PLAYER_ATTACK, player);
	}

	public DamageSource mobAttack(LivingEntity mob) {
		return new DamageSource(MOB_ATTACK, mob);
	}

	public DamageSource generic() {
		return new DamageSource(GENERIC);
	}

	public DamageSource magic() {
		return new DamageSource(MAGIC);
	}

	public DamageSource genericKill() {
		return new DamageSource(GENERIC_KILL);
	}

	public DamageSource arrow(Entity arrow, Entity owner) {
		return new DamageSource(ARROW, arrow, owner);
	}

	public DamageSource mobProjectile(Entity projectile, LivingEntity thrower) {
		return new DamageSource(MOB_PROJECTILE, projectile, thrower);
	}
}

package net.dalrezo.procedures;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import net.dalrezo.DalreZoMod;
import net.dalrezo.configuration.DalreZoConfiguration;
import net.dalrezo.network.DalreZoModVariables;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class GetPartAttackDamageProcedure {
	/**
	 * Returns an override's attack_damage for this entity and part, otherwise the mob's attack
	 * damage times the attack damage multiplier and the part's factor. Null arguments and ids
	 * naming no mob give 0.
	 */
	public static double execute(LevelAccessor world, String entity, String weaponPart) {
		if (world == null || entity == null || weaponPart == null)
			return 0;
		JsonObject override = new JsonObject();
		double overrideIndex = 0;
		double mobDamage = 0;
		double partFactor = 1;
		overrideIndex = GetOverrideProcedure.execute(entity, weaponPart);
		// A matching override wins, and no part factor applies to it.
		if (overrideIndex > -1) {
			override = new Object() {
				public JsonObject get(ArrayList<?> list, int index) {
					if (list.get(index) instanceof JsonObject jsObj) {
						return jsObj;
					}
					return new JsonObject();
				}
			}.get(DalreZoModVariables.weaponPartStatOverrides, (int) overrideIndex);
			if (override.has("attack_damage")) {
				return override.get("attack_damage").getAsDouble();
			}
		}
		LivingEntity mob = DalreZoMod.getEntityFromId(entity, (Level) world);
		if (mob == null)
			return 0;
		// Mobs without an attack damage attribute (passive mobs) count one tenth of their max
		// health, so a 10 HP cow counts as 1 damage.
		mobDamage = mob.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? mob.getAttributeValue(Attributes.ATTACK_DAMAGE) : mob.getMaxHealth() / 10;
		if (weaponPart.equals("axe_head")) {
			partFactor = 1 + DalreZoConfiguration.AXE_HEAD_DAMAGE.get();
		} else if (weaponPart.equals("halberd_head")) {
			partFactor = 1 + DalreZoConfiguration.HALBERD_HEAD_DAMAGE.get();
		} else if (weaponPart.equals("pike_head")) {
			partFactor = 1 - DalreZoConfiguration.PIKE_HEAD_ATTACK_SPEED.get() / 2;
		} else if (weaponPart.equals("saber_blade")) {
			partFactor = 1 - DalreZoConfiguration.SABER_BLADE_DAMAGE_REDUCTION.get();
		} else if (weaponPart.equals("scythe_head")) {
			partFactor = 1 - DalreZoConfiguration.SCYTHE_HEAD_DAMAGE_REDUCTION.get();
		} else if (weaponPart.equals("handle")) {
			partFactor = DalreZoConfiguration.HANDLE_DAMAGE_MULTIPLIER.get();
		} else if (weaponPart.equals("pommel")) {
			partFactor = DalreZoConfiguration.POMMEL_DAMAGE_MULTIPLIER.get();
		}
		return mobDamage * DalreZoConfiguration.ATTACK_DAMAGE_MULTIPLIER.get() * partFactor;
	}
}

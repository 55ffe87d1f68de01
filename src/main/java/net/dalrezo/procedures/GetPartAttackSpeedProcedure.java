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

public class GetPartAttackSpeedProcedure {
	/**
	 * Returns an override's attack_speed for this entity and part, otherwise the mob's movement
	 * speed times the attack speed multiplier and the part's factor. Null arguments and ids naming
	 * no mob give 0.
	 */
	public static double execute(LevelAccessor world, String entity, String weaponPart) {
		if (world == null || entity == null || weaponPart == null)
			return 0;
		JsonObject override = new JsonObject();
		double overrideIndex = 0;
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
			if (override.has("attack_speed")) {
				return override.get("attack_speed").getAsDouble();
			}
		}
		LivingEntity mob = DalreZoMod.getEntityFromId(entity, (Level) world);
		if (mob == null)
			return 0;
		if (weaponPart.equals("axe_head")) {
			partFactor = 1 - DalreZoConfiguration.AXE_HEAD_DAMAGE.get() / 2;
		} else if (weaponPart.equals("halberd_head")) {
			partFactor = 1 - DalreZoConfiguration.HALBERD_HEAD_DAMAGE.get();
		} else if (weaponPart.equals("mace_head")) {
			partFactor = 1 - DalreZoConfiguration.MACE_HEAD_SPEED_MODIFIER.get();
		} else if (weaponPart.equals("twohanded_pommel")) {
			partFactor = 1 - DalreZoConfiguration.TWOHANDED_POMMEL_SPEED_REDUCTION.get();
		} else if (weaponPart.equals("pike_head")) {
			partFactor = 1 + DalreZoConfiguration.PIKE_HEAD_ATTACK_SPEED.get();
		}
		return mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * DalreZoConfiguration.ATTACK_SPEED_MULTIPLIER.get() * partFactor;
	}
}

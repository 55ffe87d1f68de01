/*
 * Works out a weapon part's durability from the entity id it came from. If GetOverrideProcedure
 * finds an entry in the shared stat overrides list and that entry has a durability key, the entry
 * supplies the value directly. Otherwise, the durability comes from the max health of a mob built
 * from the id.
 */
package net.dalrezo.procedures;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import net.dalrezo.DalreZoMod;
import net.dalrezo.configuration.DalreZoConfiguration;
import net.dalrezo.network.DalreZoModVariables;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class GetPartDurabilityProcedure {
	/**
	 * Returns an override's durability for this entity and part, otherwise the mob's max health
	 * times the durability multiplier. Null arguments and ids naming no mob give 0.
	 */
	public static double execute(LevelAccessor world, String entity, String weaponPart) {
		if (world == null || entity == null || weaponPart == null)
			return 0;
		JsonObject override = new JsonObject();
		double overrideIndex = 0;
		overrideIndex = GetOverrideProcedure.execute(entity, weaponPart);
		// An index above -1 selects an override. An entry that is not a JSON object reads as an
		// empty one, and an entry without durability falls through to the computed value.
		if (overrideIndex > -1) {
			override = new Object() {
				public JsonObject get(ArrayList<?> list, int index) {
					if (list.get(index) instanceof JsonObject jsObj) {
						return jsObj;
					}
					return new JsonObject();
				}
			}.get(DalreZoModVariables.weaponPartStatOverrides, (int) overrideIndex);
			if (override.has("durability")) {
				return override.get("durability").getAsDouble();
			}
		}
		// world must be a Level for this cast to succeed.
		LivingEntity mob = DalreZoMod.getEntityFromId(entity, (Level) world);
		if (mob == null)
			return 0;
		// For example, 20 max health with a multiplier of 1.5 gives 30.
		return mob.getMaxHealth() * DalreZoConfiguration.DURABILITY_MULTIPLIER.get();
	}
}

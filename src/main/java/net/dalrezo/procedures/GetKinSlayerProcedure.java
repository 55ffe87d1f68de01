/*
 * Gives the kin slayer percentage for an entity id and weapon part. A matching override entry
 * supplies the value when it has the key; otherwise the configured default is used. A null
 * argument gives 0.
 */
package net.dalrezo.procedures;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import net.dalrezo.configuration.DalreZoConfiguration;
import net.dalrezo.network.DalreZoModVariables;

public class GetKinSlayerProcedure {
	public static double execute(String entity_location, String weapon_part) {
		if (entity_location == null || weapon_part == null)
			return 0;
		JsonObject override = new JsonObject();
		double override_index = 0;
		// The lookup returns -1 for an empty list or no match, so only a non-negative index points
		// at an entry.
		override_index = GetOverrideProcedure.execute(entity_location, weapon_part);
		if (override_index > -1) {
			// Casts the entry to JsonObject, or gives an empty object for another type, which then
			// fails the key check and falls through to the config value.
			override = new Object() {
				public JsonObject get(ArrayList<?> arr, int index) {
					Object ob = arr.get(index);
					if (ob instanceof JsonObject)
						return (JsonObject) ob;
					return new JsonObject();
				}
			}.get(DalreZoModVariables.weaponPartStatOverrides, ((int) override_index));
			if (override.has("kin_slayer_percentage")) {
				return override.get("kin_slayer_percentage").getAsDouble();
			}
		}
		return (DalreZoConfiguration.KIN_SLAYER.get());
	}
}

package net.dalrezo.procedures;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import net.dalrezo.network.DalreZoModVariables;

public class GetOverrideProcedure {
	/**
	 * Returns the list position of the first override whose "entity" equals entity_location and
	 * whose "weapon_part" equals weapon_part or "any". The result is -1 for an empty list or no
	 * match, and 0 for null arguments.
	 */
	public static double execute(String entity_location, String weapon_part) {
		if (entity_location == null || weapon_part == null)
			return 0;
		JsonObject override = new JsonObject();
		double index = 0;
		if (!DalreZoModVariables.weaponPartStatOverrides.isEmpty()) {
			index = -1;
			for (Object entry : DalreZoModVariables.weaponPartStatOverrides) {
				override = new Object() {
					public JsonObject get(ArrayList<?> arr, int index) {
						Object ob = arr.get(index);
						if (ob instanceof JsonObject)
							return (JsonObject) ob;
						return new JsonObject();
					}
				}.get(DalreZoModVariables.weaponPartStatOverrides, DalreZoModVariables.weaponPartStatOverrides.indexOf(entry));
				// The first match ends the search, so list order sets priority. An earlier "any"
				// entry shadows a later entry for a specific part. An entry lacking either key matches nothing.
				if (override.has("entity") && override.has("weapon_part") && override.get("entity").getAsString().equals(entity_location) && (override.get("weapon_part").getAsString().equals(weapon_part) || override.get("weapon_part").getAsString().equals("any"))) {
					{
						index = DalreZoModVariables.weaponPartStatOverrides.indexOf(entry);
						break;
					}
				}
			}
		} else {
			return -1;
		}
		return index;
	}
}

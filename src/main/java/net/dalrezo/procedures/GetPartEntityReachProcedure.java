/*
 * Returns the extra entity interaction reach a weapon part adds. A per-entity JSON override is
 * checked first, and only halberd_head and twohanded_pommel fall back to configured defaults.
 */
package net.dalrezo.procedures;

import com.google.gson.JsonObject;

import java.util.ArrayList;

import net.dalrezo.configuration.DalreZoConfiguration;
import net.dalrezo.network.DalreZoModVariables;

public class GetPartEntityReachProcedure {

	public static double execute(String entityLocation, String weaponPart) {
		// Either argument null yields 0, which adds nothing when callers sum the three parts.
		if (entityLocation == null || weaponPart == null)
			return 0;
		JsonObject override = new JsonObject();
		double overrideIndex = 0;
		double entityReach = 0;
		overrideIndex = GetOverrideProcedure.execute(entityLocation, weaponPart);
		// A per-entity stat override takes precedence over the configured defaults
		if (overrideIndex > -1) {
			override = new Object() {
				// A list element that is not a JsonObject becomes an empty object, so has() below
				// simply fails instead of throwing a cast error.
				public JsonObject get(ArrayList<?> list, int index) {
					if (list.get(index) instanceof JsonObject jsObj) {
						return jsObj;
					}
					return new JsonObject();
				}
			}.get(DalreZoModVariables.weaponPartStatOverrides, (int) overrideIndex);
			// An override that lacks entity_reach does not stop the lookup; it falls through to
			// the configured defaults below.
			if (override.has("entity_reach")) {
				return override.get("entity_reach").getAsDouble();
			}
		}
		if (weaponPart.equals("halberd_head")) {
			entityReach = DalreZoConfiguration.HALBERD_ENTITY_REACH.get();
		}
		if (weaponPart.equals("twohanded_pommel")) {
			entityReach = DalreZoConfiguration.TWOHANDED_POMMEL_REACH.get();
		}
		// Any part other than the two named gets 0.
		return entityReach;
	}

}

// Stand-in for Mojang's DataFixerUpper: the JSON data format (gson).
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class JsonOps implements DynamicOps<JsonElement> {
	public static final JsonOps INSTANCE = new JsonOps();

	@Override
	public JsonElement empty() {
		return JsonNull.INSTANCE;
	}
}

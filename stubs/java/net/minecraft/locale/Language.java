// Stand-in for Minecraft: en_us translations merged from every assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import standin.ClasspathResources;

public class Language {
	private static Language instance;
	private final Map<String, String> entries = new HashMap<>();

	/**
	 * Loads en_us from classpath files lazily on the first call, where the game installs its
	 * instance with inject.
	 */
	public static Language getInstance() {
		if (instance == null) {
			instance = new Language();
			new ClasspathResources("assets").listResources("lang", id -> id.getPath().endsWith("/en_us.json")).values().forEach(resource -> {
				try (Reader reader = resource.openAsReader()) {
					JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
					json.entrySet().forEach(e -> instance.entries.put(e.getKey(), e.getValue().getAsString()));
				} catch (java.io.IOException e) {
					throw new java.io.UncheckedIOException(e);
				}
			});
		}
		return instance;
	}

	public String getOrDefault(String key) {
		return entries.getOrDefault(key, key);
	}

	public boolean has(String key) {
		return entries.containsKey(key);
	}
}

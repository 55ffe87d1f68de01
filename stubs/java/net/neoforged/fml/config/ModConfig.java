// Stand-in for NeoForge FML: ModConfig, here only its Type (which file a spec goes to).
package net.neoforged.fml.config;

import java.util.Locale;

public final class ModConfig {
	public enum Type {
		COMMON, CLIENT, SERVER, STARTUP;

		public String extension() {
			return name().toLowerCase(Locale.ROOT);
		}
	}

	private ModConfig() {
	}
}

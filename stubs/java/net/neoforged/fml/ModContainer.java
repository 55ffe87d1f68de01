// Stand-in for FML: a loaded mod: its id, event bus and registered configs.
package net.neoforged.fml;

import java.util.LinkedHashMap;
import java.util.Map;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;

public class ModContainer {
	private final String modId;
	private final IEventBus eventBus;
	private final Map<ModConfig.Type, IConfigSpec> configs = new LinkedHashMap<>();

	public ModContainer(String modId, IEventBus eventBus) {
		this.modId = modId;
		this.eventBus = eventBus;
	}

	public String getModId() {
		return modId;
	}

	public IEventBus getEventBus() {
		return eventBus;
	}

	public void registerConfig(ModConfig.Type type, IConfigSpec configSpec) {
		configs.put(type, configSpec);
	}

	/** Stand-in: the configs the mod registered. */
	public Map<ModConfig.Type, IConfigSpec> getConfigs() {
		return configs;
	}
}

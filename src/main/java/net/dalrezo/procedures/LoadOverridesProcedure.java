/*
 * Registers a JSON reload listener that rebuilds the shared weaponPartStatOverrides list from the
 * weapon_part_stat_overrides data folder whenever the server loads or reloads its data. The apply
 * step empties the list, then appends each top-level object, or each object inside a top-level
 * array, in the order the map yields the files.
 */
package net.dalrezo.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.Map;

import net.dalrezo.network.DalreZoModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.AddReloadListenerEvent;

/**
 * Loads data/<namespace>/weapon_part_stat_overrides/*.json into weaponPartStatOverrides each time
 * the server loads or reloads its data. A file holds one object or an array of objects.
 */
@EventBusSubscriber
public class LoadOverridesProcedure {
	@SubscribeEvent
	public static void onAddReloadListener(AddReloadListenerEvent event) {
		event.addListener(new SimpleJsonResourceReloadListener(new Gson(), "weapon_part_stat_overrides") {
			@Override
			protected void apply(Map<ResourceLocation, JsonElement> map, ResourceManager resourceManager, ProfilerFiller profiler) {
				// Emptying first keeps a reload from stacking new entries on top of those from the
				// previous load.
				DalreZoModVariables.weaponPartStatOverrides.clear();
				for (JsonElement file : map.values()) {
					if (file.isJsonArray()) {
						for (JsonElement element : file.getAsJsonArray()) {
							// Array members that are not objects are dropped without error, as are
							// top-level values that are neither arrays nor objects.
							if (element.isJsonObject())
								DalreZoModVariables.weaponPartStatOverrides.add(element.getAsJsonObject());
						}
					} else if (file.isJsonObject()) {
						DalreZoModVariables.weaponPartStatOverrides.add(file.getAsJsonObject());
					}
				}
			}
		});
	}
}

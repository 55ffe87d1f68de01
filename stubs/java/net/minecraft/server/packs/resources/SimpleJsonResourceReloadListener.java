// Stand-in for Minecraft: reads every data/<ns>/<directory>/**.json and hands the parsed files to apply.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener implements PreparableReloadListener {
	private final Gson gson;
	private final String directory;

	public SimpleJsonResourceReloadListener(Gson gson, String directory) {
		this.gson = gson;
		this.directory = directory;
	}

	@Override
	public void reload(ResourceManager resourceManager) {
		Map<ResourceLocation, JsonElement> map = new HashMap<>();
		resourceManager.listResources(directory, id -> id.getPath().endsWith(".json")).forEach((id, resource) -> {
			String path = id.getPath().substring(directory.length() + 1, id.getPath().length() - ".json".length());
			// A file that fails to read or parse aborts the whole reload here, where the game logs
			// it and skips that file.
			try (Reader reader = resource.openAsReader()) {
				map.put(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), path), gson.fromJson(reader, JsonElement.class));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
		apply(map, resourceManager, ProfilerFiller.EMPTY);
	}

	protected abstract void apply(Map<ResourceLocation, JsonElement> map, ResourceManager resourceManager, ProfilerFiller profiler);
}

// Stand-in for Minecraft: the recipes loaded from data/<ns>/recipe/*.json, each decoded by the codec of the
// serializer its "type" names.
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class RecipeManager {
	private static final org.apache.logging.log4j.Logger LOGGER = org.apache.logging.log4j.LogManager.getLogger();
	private final List<RecipeHolder<?>> recipes = new ArrayList<>();

	public void load(ResourceManager resources) {
		recipes.clear();
		resources.listResources("recipe", id -> id.getPath().endsWith(".json")).forEach((file, resource) -> {
			ResourceLocation id = ResourceLocation.fromNamespaceAndPath(file.getNamespace(), file.getPath().substring("recipe/".length(), file.getPath().length() - 5));
			try (Reader reader = resource.openAsReader()) {
				JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
				// NeoForge conditions are not checked here, so a recipe whose conditions fail
				// still loads.
				RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString()));
				if (serializer == null)
					throw new IllegalArgumentException("Unknown recipe type " + json.get("type"));
				recipes.add(new RecipeHolder<>(id, serializer.codec().read(json)));
			} catch (IOException | RuntimeException e) {
				LOGGER.error("Parsing error loading recipe {}", id, e);
			}
		});
	}

	@SuppressWarnings("unchecked")
	public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> type) {
		List<RecipeHolder<T>> found = new ArrayList<>();
		for (RecipeHolder<?> holder : recipes)
			if (holder.value().getType() == type)
				found.add((RecipeHolder<T>) holder);
		return found;
	}

	/**
	 * Returns the live list here; Minecraft's collection cannot be modified.
	 */
	public Collection<RecipeHolder<?>> getRecipes() {
		return recipes;
	}
}

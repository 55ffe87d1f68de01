// Stand-in for Minecraft: a registry of values by id, with tags. Filled by the host on registration.
package net.minecraft.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

/**
 * Keeps values, ids and tags in plain maps that are never frozen, so registration works at any
 * time, unlike the game's registries, which reject new entries once frozen; a duplicate id throws,
 * as in the game.
 */
public class Registry<T> implements Iterable<T>, HolderLookup.RegistryLookup<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> byValue = new HashMap<>();
	private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();
	private final ResourceLocation defaultId;

	public Registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultId) {
		this.key = key;
		this.defaultId = defaultId;
	}

	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	public <V extends T> V register(ResourceLocation id, V value) {
		if (byId.containsKey(id))
			throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
		byId.put(id, value);
		byValue.put(value, id);
		return value;
	}

	/** The id of a value, or null (the default id for a defaulted registry) when it is not registered. */
	public ResourceLocation getKey(T value) {
		ResourceLocation id = byValue.get(value);
		return id == null ? defaultId : id;
	}

	public T get(ResourceLocation id) {
		T value = id == null ? null : byId.get(id);
		return value == null && defaultId != null ? byId.get(defaultId) : value;
	}

	public T get(ResourceKey<T> key) {
		return get(key.location());
	}

	public Optional<T> getOptional(ResourceLocation id) {
		return Optional.ofNullable(byId.get(id));
	}

	public boolean containsKey(ResourceLocation id) {
		return byId.containsKey(id);
	}

	public Set<ResourceLocation> keySet() {
		return byId.keySet();
	}

	public Collection<T> values() {
		return byId.values();
	}

	public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
		return getOptional(id).map(v -> new Holder.Reference<>(this, ResourceKey.create(key, id), v));
	}

	public Holder<T> wrapAsHolder(T value) {
		ResourceLocation id = byValue.get(value);
		return id == null ? Holder.direct(value) : new Holder.Reference<>(this, ResourceKey.create(key, id), value);
	}

	@Override
	public Holder.Reference<T> getOrThrow(ResourceKey<T> entry) {
		return getHolder(entry.location()).orElseThrow(() -> new IllegalStateException("Missing key in " + key.location() + ": " + entry.location()));
	}

	/** Stand-in: replaces the tags from the loaded data. */
	public void bindTags(Map<TagKey<T>, Set<T>> loaded) {
		tags.clear();
		tags.putAll(loaded);
	}

	public boolean isInTag(TagKey<T> tag, T value) {
		Set<T> set = tags.get(tag);
		return set != null && set.contains(value);
	}

	@Override
	public java.util.Iterator<T> iterator() {
		return byId.values().iterator();
	}
}

// Stand-in for Minecraft: what a recipe accepts in one place: items or an item tag. An empty ingredient
// accepts only the empty stack.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
	public static final Ingredient EMPTY = new Ingredient(List.of(), List.of());
	public static final Codec<Ingredient> CODEC = Codec.of(Ingredient::fromJson, Ingredient::toJson);
	public static final Codec<Ingredient> CODEC_NONEMPTY = CODEC.xmap(i -> {
		if (i.isEmpty())
			throw new IllegalArgumentException("Item array cannot be empty, at least one item must be defined");
		return i;
	}, i -> i);
	public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buf, ingredient) -> {
		ItemStack[] items = ingredient.getItems();
		buf.writeVarInt(items.length);
		for (ItemStack stack : items)
			ItemStack.STREAM_CODEC.encode(buf, stack);
	}, buf -> {
		int n = buf.readVarInt();
		List<Item> items = new ArrayList<>();
		for (int i = 0; i < n; i++)
			items.add(ItemStack.STREAM_CODEC.decode(buf).getItem());
		return new Ingredient(items, List.of());
	});

	private final List<Item> items;
	private final List<TagKey<Item>> tags;

	private Ingredient(List<Item> items, List<TagKey<Item>> tags) {
		this.items = items;
		this.tags = tags;
	}

	public static Ingredient of() {
		return EMPTY;
	}

	/**
	 * Air stays in the list here; Minecraft drops items whose stack is empty, so air is left out.
	 */
	public static Ingredient of(ItemLike... items) {
		List<Item> list = new ArrayList<>();
		for (ItemLike item : items)
			list.add(item.asItem());
		return new Ingredient(list, List.of());
	}

	public static Ingredient of(ItemStack... stacks) {
		List<Item> list = new ArrayList<>();
		for (ItemStack stack : stacks)
			if (!stack.isEmpty())
				list.add(stack.getItem());
		return new Ingredient(list, List.of());
	}

	public static Ingredient of(TagKey<Item> tag) {
		return new Ingredient(List.of(), List.of(tag));
	}

	public ItemStack[] getItems() {
		List<ItemStack> stacks = new ArrayList<>();
		items.forEach(item -> stacks.add(new ItemStack(item)));
		for (TagKey<Item> tag : tags)
			for (Item item : BuiltInRegistries.ITEM)
				if (BuiltInRegistries.ITEM.isInTag(tag, item))
					stacks.add(new ItemStack(item));
		return stacks.toArray(new ItemStack[0]);
	}

	public boolean isEmpty() {
		return items.isEmpty() && tags.isEmpty();
	}

	@Override
	public boolean test(ItemStack stack) {
		if (stack == null)
			return false;
		if (isEmpty())
			return stack.isEmpty();
		for (ItemStack option : getItems())
			if (option.is(stack.getItem()))
				return true;
		return false;
	}

	private static Ingredient fromJson(JsonElement json) {
		List<Item> items = new ArrayList<>();
		List<TagKey<Item>> tags = new ArrayList<>();
		for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
			JsonObject value = element.getAsJsonObject();
			// An object with both "item" and "tag" is read as the item here; Minecraft rejects it
			// because the two forms are exclusive.
			if (value.has("item")) {
				ResourceLocation id = ResourceLocation.parse(value.get("item").getAsString());
				if (!BuiltInRegistries.ITEM.containsKey(id))
					throw new IllegalArgumentException("Unknown item '" + id + "'");
				items.add(BuiltInRegistries.ITEM.get(id));
			} else {
				tags.add(ItemTags.create(ResourceLocation.parse(value.get("tag").getAsString())));
			}
		}
		return items.isEmpty() && tags.isEmpty() ? EMPTY : new Ingredient(items, tags);
	}

	private static JsonElement toJson(Ingredient ingredient) {
		JsonArray array = new JsonArray();
		ingredient.items.forEach(item -> {
			JsonObject o = new JsonObject();
			o.addProperty("item", BuiltInRegistries.ITEM.getKey(item).toString());
			array.add(o);
		});
		ingredient.tags.forEach(tag -> {
			JsonObject o = new JsonObject();
			o.addProperty("tag", tag.location().toString());
			array.add(o);
		});
		return array.size() == 1 ? array.get(0) : array;
	}
}

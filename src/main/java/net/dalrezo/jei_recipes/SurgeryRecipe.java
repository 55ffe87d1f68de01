/*
 * Defines a surgery recipe that holds an ordered ingredient list and a result stack. matches
 * checks the input slot by slot, and assemble hands back a copy of the result. The nested Type and
 * Serializer are singletons returned by getType and getSerializer. The Serializer's map codec
 * reads recipe data files, and its stream codec carries recipes over the network.
 */
package net.dalrezo.jei_recipes;

import java.util.List;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeInput;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * A 5x5 surgery table recipe: 25 ingredients row by row (an empty ingredient matches only an empty
 * slot) and the weapon part it makes.
 */
public class SurgeryRecipe implements Recipe<RecipeInput> {
	private final NonNullList<Ingredient> ingredients;
	private final ItemStack result;

	public SurgeryRecipe(List<Ingredient> ingredients, ItemStack result) {
		// Fixed-size list padded with Ingredient.EMPTY. Its length is that of the given list,
		// which nothing here forces to 25.
		this.ingredients = NonNullList.of(Ingredient.EMPTY, ingredients.toArray(new Ingredient[0]));
		this.result = result;
	}

	@Override
	public boolean matches(RecipeInput input, Level level) {
		// Input slot i is tested against ingredient i; input slots past the ingredient count are
		// never checked. With 25 ingredients, an input holding an item where ingredient 7 is empty
		// fails at i = 7.
		if (input.size() < ingredients.size())
			return false;
		for (int i = 0; i < ingredients.size(); i++) {
			if (!ingredients.get(i).test(input.getItem(i)))
				return false;
		}
		return true;
	}

	@Override
	public ItemStack assemble(RecipeInput input, HolderLookup.Provider registries) {
		// Returns a copy, so the caller can change or use up the stack without altering the stored
		// result. getResultItem hands out the stored stack itself.
		return result.copy();
	}

	@Override
	public boolean canCraftInDimensions(int width, int height) {
		// Accepts only grids at least 5 wide and 5 tall.
		return width >= 5 && height >= 5;
	}

	@Override
	public ItemStack getResultItem(HolderLookup.Provider registries) {
		return result;
	}

	@Override
	public NonNullList<Ingredient> getIngredients() {
		return ingredients;
	}

	@Override
	public RecipeSerializer<?> getSerializer() {
		return Serializer.INSTANCE;
	}

	@Override
	public RecipeType<?> getType() {
		return Type.INSTANCE;
	}

	public static class Type implements RecipeType<SurgeryRecipe> {
		/**
		 * Shared instance; the registered recipe type and getType both refer to it.
		 */
		public static final Type INSTANCE = new Type();
		public static final String ID = "surgery";
	}

	public static class Serializer implements RecipeSerializer<SurgeryRecipe> {
		public static final Serializer INSTANCE = new Serializer();
		/**
		 * Data form: an "ingredients" list and a "result" item stack, built through the public
		 * constructor.
		 */
		private static final MapCodec<SurgeryRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
				Ingredient.CODEC.listOf().fieldOf("ingredients").forGetter(recipe -> recipe.ingredients),
				ItemStack.CODEC.fieldOf("result").forGetter(recipe -> recipe.result)).apply(instance, SurgeryRecipe::new));
		/**
		 * Wire form: the ingredient count as a VarInt, then each ingredient, then the result. The
		 * decoder reads in this same order, so both lambdas must change together. For 25
		 * ingredients, it writes the VarInt 25 followed by 25 ingredient entries.
		 */
		private static final StreamCodec<RegistryFriendlyByteBuf, SurgeryRecipe> STREAM_CODEC = StreamCodec.of((buffer, recipe) -> {
			buffer.writeVarInt(recipe.ingredients.size());
			for (Ingredient ingredient : recipe.ingredients)
				Ingredient.CONTENTS_STREAM_CODEC.encode(buffer, ingredient);
			ItemStack.STREAM_CODEC.encode(buffer, recipe.result);
		}, buffer -> {
			NonNullList<Ingredient> ingredients = NonNullList.withSize(buffer.readVarInt(), Ingredient.EMPTY);
			for (int i = 0; i < ingredients.size(); i++)
				ingredients.set(i, Ingredient.CONTENTS_STREAM_CODEC.decode(buffer));
			return new SurgeryRecipe(ingredients, ItemStack.STREAM_CODEC.decode(buffer));
		});

		@Override
		public MapCodec<SurgeryRecipe> codec() {
			return CODEC;
		}

		@Override
		public StreamCodec<RegistryFriendlyByteBuf, SurgeryRecipe> streamCodec() {
			return STREAM_CODEC;
		}
	}
}

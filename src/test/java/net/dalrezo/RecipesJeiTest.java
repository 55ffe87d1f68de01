/*
 * Reads the surgery recipes from the server's recipe manager and checks them: one recipe for each
 * mod part, a 25-slot grid of essence ingredients, and a distinct pattern for each. It then checks
 * the Host's JEI registration: the category exists, it lists exactly those recipes, the surgery
 * table is its single catalyst, and the layout puts 25 inputs on a 5x5 grid plus one output slot.
 */
package net.dalrezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import mezz.jei.api.recipe.RecipeIngredientRole;
import net.dalrezo.init.DalreZoModBlocks;
import net.dalrezo.init.DalreZoModItems;
import net.dalrezo.init.DalreZoModJeiPlugin;
import net.dalrezo.jei_recipes.SurgeryRecipe;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import standin.Host;
import standin.StandInJei.SlotRecord;

class RecipesJeiTest {
	@Test
	void nineteenSurgeryRecipesShowInJeiOnTheGrid() {
		Host host = Host.start();
		List<SurgeryRecipe> recipes = host.server.getRecipeManager().getAllRecipesFor(SurgeryRecipe.Type.INSTANCE).stream().map(RecipeHolder::value).toList();
		assertEquals(19, recipes.size());
		Item essence = DalreZoModItems.MOB_ESSENCE.get();
		Set<Item> results = recipes.stream().map(r -> r.getResultItem(null).getItem()).collect(Collectors.toSet());
		assertEquals(19, results.size());
		// The part set is every mod item except the essence, the weapon and the two table items;
		// matching it to the results means each part has exactly one recipe and none is missing.
		Set<Item> parts = BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals("grafted_weaponry")).map(BuiltInRegistries.ITEM::get)
				.filter(item -> item != essence && item != DalreZoModItems.GRAFTED_WEAPON.get() && item != DalreZoModBlocks.SURGERY_TABLE.get().asItem()
						&& item != DalreZoModBlocks.GRAFTING_TABLE.get().asItem())
				.collect(Collectors.toSet());
		assertEquals(parts, results);
		// Each recipe becomes a 25-character string, '.' for an empty cell and 'e' for a filled
		// one; 19 distinct strings means no two parts share a grid shape.
		Set<String> patterns = recipes.stream().map(r -> r.getIngredients().stream().map(i -> i.isEmpty() ? "." : "e").collect(Collectors.joining())).collect(Collectors.toSet());
		assertEquals(19, patterns.size());
		for (SurgeryRecipe recipe : recipes) {
			assertEquals(25, recipe.getIngredients().size());
			for (Ingredient ingredient : recipe.getIngredients())
				assertTrue(ingredient.isEmpty() || ingredient.test(new ItemStack(essence)));
		}

		assertTrue(host.jei.getCategory(DalreZoModJeiPlugin.Surgery_Type) != null);
		// JEI must receive the same recipes in the same order as the recipe manager returns them.
		assertEquals(recipes, host.jei.getRecipes(DalreZoModJeiPlugin.Surgery_Type));
		List<ItemStack> catalysts = host.jei.getCatalysts(DalreZoModJeiPlugin.Surgery_Type);
		assertEquals(1, catalysts.size());
		assertEquals(DalreZoModBlocks.SURGERY_TABLE.get().asItem(), catalysts.get(0).getItem());

		SurgeryRecipe recipe = recipes.get(0);
		// Only the first recipe's layout is checked; the layout uses the same 25 cells plus one
		// output for any recipe.
		List<SlotRecord> slots = host.jei.layout(DalreZoModJeiPlugin.Surgery_Type, recipe);
		assertEquals(26, slots.size());
		for (int i = 0; i < 25; i++) {
			SlotRecord slot = slots.get(i);
			// Cell i sits at column i % 5 and row i / 5 with an 18-pixel step from 7; for example
			// cell 7 is at x 7 + 18*2 = 43, y 7 + 18*1 = 25.
			assertEquals(List.of(RecipeIngredientRole.INPUT, 7 + 18 * (i % 5), 7 + 18 * (i / 5)), List.of(slot.role(), slot.x(), slot.y()), "slot " + i);
			// Empty cells show no stacks, and filled cells show only essence.
			assertEquals(recipe.getIngredients().get(i).isEmpty() ? List.of() : List.of(essence), slot.stacks().stream().map(ItemStack::getItem).toList(), "slot " + i);
		}
		SlotRecord out = slots.get(25);
		// The output's y of 43 matches the grid's middle row, 7 + 18*2.
		assertEquals(List.of(RecipeIngredientRole.OUTPUT, 133, 43), List.of(out.role(), out.x(), out.y()));
		assertEquals(List.of(recipe.getResultItem(null).getItem()), out.stacks().stream().map(ItemStack::getItem).toList());
	}
}

// Stand-in for JEI runtime: runs the @JeiPlugin plugins and keeps what they register.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * Instantiates the given plugin classes, then runs category, recipe and catalyst registration over
 * all plugins in that order, keeping the results in insertion-ordered maps; a plugin's failure is
 * logged, added to the error list and skipped. layout replays a category's setRecipe against a
 * builder that only records each slot's role, position and stacks.
 */
public class StandInJei {
	private static final Logger LOGGER = LogManager.getLogger("JEI");

	public record SlotRecord(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) {
	}

	public record TextureDrawable(ResourceLocation texture, int u, int v, int width, int height) implements IDrawable {
		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}

		public void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) {
			guiGraphics.blit(texture, xOffset, yOffset, u, v, width, height);
		}
	}

	public record IngredientDrawable<V>(IIngredientType<V> type, V ingredient) implements IDrawable {
		public int getWidth() {
			return 16;
		}

		public int getHeight() {
			return 16;
		}

		/**
		 * Draws nothing in this stub, whereas JEI renders the ingredient at the given offset.
		 */
		public void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) {
		}
	}

	public final IGuiHelper guiHelper = new IGuiHelper() {
		public IDrawable createDrawable(ResourceLocation location, int u, int v, int width, int height) {
			return new TextureDrawable(location, u, v, width, height);
		}

		public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
			return new IngredientDrawable<>(type, ingredient);
		}
	};
	public final IJeiHelpers jeiHelpers = () -> guiHelper;
	private final List<IModPlugin> plugins = new ArrayList<>();
	private final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
	private final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
	private final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
	private final List<Throwable> errors = new ArrayList<>();

	/** Instantiates each plugin class and runs the registration phases across all plugins, as JEI does. */
	public static StandInJei run(List<Class<?>> pluginClasses) {
		StandInJei jei = new StandInJei();
		for (Class<?> c : pluginClasses) {
			try {
				jei.plugins.add((IModPlugin) c.getDeclaredConstructor().newInstance());
			} catch (ReflectiveOperationException | ClassCastException e) {
				jei.fail(c.getName(), e);
			}
		}
		IRecipeCategoryRegistration categoryReg = new IRecipeCategoryRegistration() {
			public void addRecipeCategories(IRecipeCategory<?>... list) {
				for (IRecipeCategory<?> category : list) {
					if (jei.categories.putIfAbsent(category.getRecipeType(), category) != null)
						throw new IllegalArgumentException("A RecipeCategory with this RecipeType has already been registered: " + category.getRecipeType());
				}
			}

			public IJeiHelpers getJeiHelpers() {
				return jei.jeiHelpers;
			}
		};
		IRecipeRegistration recipeReg = new IRecipeRegistration() {
			public <T> void addRecipes(RecipeType<T> type, List<T> list) {
				jei.recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(list);
			}
		};
		IRecipeCatalystRegistration catalystReg = (stack, types) -> {
			for (RecipeType<?> type : types)
				jei.catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(stack);
		};
		for (IModPlugin p : jei.plugins)
			jei.call(p, () -> p.registerCategories(categoryReg));
		for (IModPlugin p : jei.plugins)
			jei.call(p, () -> p.registerRecipes(recipeReg));
		for (IModPlugin p : jei.plugins)
			jei.call(p, () -> p.registerRecipeCatalysts(catalystReg));
		return jei;
	}

	// JEI catches a plugin's error, logs it and goes on with the next plugin.
	private void call(IModPlugin plugin, Runnable r) {
		try {
			r.run();
		} catch (RuntimeException | LinkageError e) {
			fail(plugin.getClass().getName(), e);
		}
	}

	private void fail(String plugin, Throwable e) {
		LOGGER.error("Caught an error from mod plugin: {}", plugin, e);
		errors.add(e);
	}

	/** Runs the category's setRecipe with a recording layout builder and returns the slots in order. */
	public <T> List<SlotRecord> layout(RecipeType<T> type, T recipe) {
		IRecipeCategory<T> category = getCategory(type);
		if (category == null)
			throw new IllegalArgumentException("No recipe category registered for " + type);
		List<SlotRecord> slots = new ArrayList<>();
		IRecipeLayoutBuilder builder = (role, x, y) -> {
			List<ItemStack> stacks = new ArrayList<>();
			slots.add(new SlotRecord(role, x, y, Collections.unmodifiableList(stacks)));
			return new IRecipeSlotBuilder() {
				public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
					stacks.addAll(Arrays.asList(ingredient.getItems()));
					return this;
				}

				public IRecipeSlotBuilder addItemStack(ItemStack stack) {
					stacks.add(stack);
					return this;
				}
			};
		};
		// Passes a focus group with nothing in it, whereas JEI passes the focuses of the current
		// lookup.
		category.setRecipe(builder, recipe, new IFocusGroup() {
		});
		return slots;
	}

	public List<IModPlugin> getPlugins() {
		return Collections.unmodifiableList(plugins);
	}

	public Map<RecipeType<?>, IRecipeCategory<?>> getCategories() {
		return Collections.unmodifiableMap(categories);
	}

	@SuppressWarnings("unchecked")
	public <T> IRecipeCategory<T> getCategory(RecipeType<T> type) {
		return (IRecipeCategory<T>) categories.get(type);
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> getRecipes(RecipeType<T> type) {
		return (List<T>) Collections.unmodifiableList(recipes.getOrDefault(type, List.of()));
	}

	public List<ItemStack> getCatalysts(RecipeType<?> type) {
		return Collections.unmodifiableList(catalysts.getOrDefault(type, List.of()));
	}

	/** Errors the plugins threw (logged and skipped, as JEI does). */
	public List<Throwable> getErrors() {
		return Collections.unmodifiableList(errors);
	}
}

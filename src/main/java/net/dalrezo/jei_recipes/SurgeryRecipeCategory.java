/*
 * Defines the JEI page for surgery recipes: 25 input slots in a five-by-five grid and one output
 * slot, drawn over a fixed background texture. The constructor builds the background and icon
 * once. Width and height come from the background, so the page size follows the texture region
 * rather than separate constants. JEI uses setRecipe to place the slots and calls draw each frame
 * to paint the background under them.
 */
package net.dalrezo.jei_recipes;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.dalrezo.init.DalreZoModBlocks;
import net.dalrezo.init.DalreZoModJeiPlugin;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class SurgeryRecipeCategory implements IRecipeCategory<SurgeryRecipe> {

	/**
	 * Category identifier in the grafted_weaponry namespace.
	 */
	public static final ResourceLocation UID = ResourceLocation.parse("grafted_weaponry:surgery");
	/**
	 * Texture the background region is cut from.
	 */
	public static final ResourceLocation TEXTURE = ResourceLocation.parse("grafted_weaponry:textures/screens/surgery_jei.png");

	private final IDrawable background;
	private final IDrawable icon;

	public SurgeryRecipeCategory(IGuiHelper helper) {
		// Takes the 155 by 101 pixel region at the texture's top-left corner; getWidth and
		// getHeight report these sizes, so every slot position in setRecipe must fall inside them.
		background = helper.createDrawable(TEXTURE, 0, 0, 155, 101);
		// The tab icon is drawn as the surgery table's item form.
		icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(DalreZoModBlocks.SURGERY_TABLE.get().asItem()));
	}
	
	@Override
	public RecipeType<SurgeryRecipe> getRecipeType() {
		// Returns the plugin's shared static type, so this category and the recipes registered
		// through the plugin refer to the same RecipeType instance.
		return DalreZoModJeiPlugin.Surgery_Type;
	}

	@Override
	public Component getTitle() {
		// A literal title, so it is not looked up through translation keys.
		return Component.literal("Surgery");
	}

	@Override
	public IDrawable getIcon() {
		return icon;
	}

	@Override
	public int getWidth() {
		return this.background.getWidth();
	}


	@Override
	public int getHeight() {
		return this.background.getHeight();
	}

	@Override
	public void draw(SurgeryRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics guiGraphics, double mouseX, double mouseY) {
		// Paints only the background; the slots and their items come from the layout built in
		// setRecipe.
		background.draw(guiGraphics);
	}
	
	@Override
	public void setRecipe(IRecipeLayoutBuilder builder, SurgeryRecipe recipe, IFocusGroup focuses) {
		// Ingredient i goes to x = 7 + 18 * (i % 5), y = 7 + 18 * (i / 5), filling rows left to
		// right; for example, index 13 is column 3 of row 2, which gives (61, 43). The recipe
		// needs at least 25 ingredients, or get throws IndexOutOfBoundsException.
		builder.addSlot(RecipeIngredientRole.INPUT, 7, 7).addIngredients(recipe.getIngredients().get(0));
		builder.addSlot(RecipeIngredientRole.INPUT, 25, 7).addIngredients(recipe.getIngredients().get(1));
		builder.addSlot(RecipeIngredientRole.INPUT, 43, 7).addIngredients(recipe.getIngredients().get(2));
		builder.addSlot(RecipeIngredientRole.INPUT, 61, 7).addIngredients(recipe.getIngredients().get(3));
		builder.addSlot(RecipeIngredientRole.INPUT, 79, 7).addIngredients(recipe.getIngredients().get(4));
		builder.addSlot(RecipeIngredientRole.INPUT, 7, 25).addIngredients(recipe.getIngredients().get(5));
		builder.addSlot(RecipeIngredientRole.INPUT, 25, 25).addIngredients(recipe.getIngredients().get(6));
		builder.addSlot(RecipeIngredientRole.INPUT, 43, 25).addIngredients(recipe.getIngredients().get(7));
		builder.addSlot(RecipeIngredientRole.INPUT, 61, 25).addIngredients(recipe.getIngredients().get(8));
		builder.addSlot(RecipeIngredientRole.INPUT, 79, 25).addIngredients(recipe.getIngredients().get(9));
		builder.addSlot(RecipeIngredientRole.INPUT, 7, 43).addIngredients(recipe.getIngredients().get(10));
		builder.addSlot(RecipeIngredientRole.INPUT, 25, 43).addIngredients(recipe.getIngredients().get(11));
		builder.addSlot(RecipeIngredientRole.INPUT, 43, 43).addIngredients(recipe.getIngredients().get(12));
		builder.addSlot(RecipeIngredientRole.INPUT, 61, 43).addIngredients(recipe.getIngredients().get(13));
		builder.addSlot(RecipeIngredientRole.INPUT, 79, 43).addIngredients(recipe.getIngredients().get(14));
		builder.addSlot(RecipeIngredientRole.INPUT, 7, 61).addIngredients(recipe.getIngredients().get(15));
		builder.addSlot(RecipeIngredientRole.INPUT, 25, 61).addIngredients(recipe.getIngredients().get(16));
		builder.addSlot(RecipeIngredientRole.INPUT, 43, 61).addIngredients(recipe.getIngredients().get(17));
		builder.addSlot(RecipeIngredientRole.INPUT, 61, 61).addIngredients(recipe.getIngredients().get(18));
		builder.addSlot(RecipeIngredientRole.INPUT, 79, 61).addIngredients(recipe.getIngredients().get(19));
		builder.addSlot(RecipeIngredientRole.INPUT, 7, 79).addIngredients(recipe.getIngredients().get(20));
		builder.addSlot(RecipeIngredientRole.INPUT, 25, 79).addIngredients(recipe.getIngredients().get(21));
		builder.addSlot(RecipeIngredientRole.INPUT, 43, 79).addIngredients(recipe.getIngredients().get(22));
		builder.addSlot(RecipeIngredientRole.INPUT, 61, 79).addIngredients(recipe.getIngredients().get(23));
		builder.addSlot(RecipeIngredientRole.INPUT, 79, 79).addIngredients(recipe.getIngredients().get(24));
		// The output sits at (133, 43), to the right of the grid and level with its middle row
		// (indices 10 to 14).
		builder.addSlot(RecipeIngredientRole.OUTPUT, 133, 43).addItemStack(recipe.getResultItem(null));
	}
}

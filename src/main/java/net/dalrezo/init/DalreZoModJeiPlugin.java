/*
 * JEI plugin that shows surgery recipes. It registers a surgery recipe category, fills it with
 * every recipe of the surgery type read from the client level's recipe manager, and names the
 * surgery table as the block that performs those recipes. The shared Surgery_Type ties the recipe
 * list and the catalyst to the same category.
 */
package net.dalrezo.init;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.dalrezo.jei_recipes.SurgeryRecipe;
import net.dalrezo.jei_recipes.SurgeryRecipeCategory;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;

@JeiPlugin
public class DalreZoModJeiPlugin implements IModPlugin {

    /**
     * Shared key linking recipes and catalyst to the category whose UID is
     * SurgeryRecipeCategory.UID. The class argument lets JEI type-check the recipe objects added
     * under it.
     */
    public static RecipeType<SurgeryRecipe> Surgery_Type = new RecipeType<>(SurgeryRecipeCategory.UID, SurgeryRecipe.class);

    @Override
    public ResourceLocation getPluginUid() {
        return ResourceLocation.parse("grafted_weaponry:jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new SurgeryRecipeCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Fails with NullPointerException if JEI asks for recipes while no client level is loaded.
        // The recipes come from the client's copy of the recipe manager, not from a server.
        RecipeManager recipeManager = Objects.requireNonNull(Minecraft.getInstance().level).getRecipeManager();

        // The manager returns RecipeHolder wrappers, and each is unwrapped to its bare recipe to
        // match the SurgeryRecipe element type of Surgery_Type.
        List<SurgeryRecipe> SurgeryRecipes = recipeManager.getAllRecipesFor(SurgeryRecipe.Type.INSTANCE).stream()
                .map(RecipeHolder::value)
                .collect(Collectors.toList());

        registration.addRecipes(Surgery_Type, SurgeryRecipes);
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // Uses the surgery table's item form as the stack, so the table is listed as the station
        // for this category.
        registration.addRecipeCatalyst(new ItemStack(DalreZoModBlocks.SURGERY_TABLE.get().asItem()), Surgery_Type);
    }
}

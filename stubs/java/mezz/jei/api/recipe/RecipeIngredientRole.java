// Stand-in for JEI 19 API: RecipeIngredientRole, the role of a recipe slot.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
	INPUT, OUTPUT, CATALYST, RENDER_ONLY
}

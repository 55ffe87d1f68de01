// Stand-in for JEI 19 API: IRecipeSlotsView, the laid-out slots of a shown recipe.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}

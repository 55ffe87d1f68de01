// Stand-in for JEI 19 API: IIngredientType, a kind of ingredient.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
	Class<? extends T> getIngredientClass();

	default String getUid() {
		return getIngredientClass().getName();
	}
}

// Stand-in for JEI 19 API: RecipeType, links a category, its recipes and catalysts.
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

public final class RecipeType<T> {
	private final ResourceLocation uid;
	private final Class<? extends T> recipeClass;

	public RecipeType(ResourceLocation uid, Class<? extends T> recipeClass) {
		this.uid = uid;
		this.recipeClass = recipeClass;
	}

	public ResourceLocation getUid() {
		return uid;
	}

	public Class<? extends T> getRecipeClass() {
		return recipeClass;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof RecipeType<?> t && t.uid.equals(uid) && t.recipeClass == recipeClass;
	}

	@Override
	public int hashCode() {
		return uid.hashCode() * 31 + recipeClass.hashCode();
	}

	@Override
	public String toString() {
		return "RecipeType[uid=" + uid + ", recipeClass=" + recipeClass.getName() + "]";
	}
}

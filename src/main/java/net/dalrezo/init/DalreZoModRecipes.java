/*
 * Registers the surgery recipe serializer and recipe type, both under the id "surgery", in two
 * deferred registers for grafted_weaponry. Each supplier returns the class's singleton INSTANCE,
 * so the registered objects are the same ones SurgeryRecipe.getSerializer and getType return. Both
 * registers must be attached to the mod event bus before registration runs.
 */
package net.dalrezo.init;

import net.dalrezo.jei_recipes.SurgeryRecipe;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DalreZoModRecipes {
	public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(Registries.RECIPE_SERIALIZER, "grafted_weaponry");
	public static final DeferredRegister<RecipeType<?>> TYPES = DeferredRegister.create(Registries.RECIPE_TYPE, "grafted_weaponry");
	public static final DeferredHolder<RecipeSerializer<?>, SurgeryRecipe.Serializer> SURGERY_SERIALIZER = SERIALIZERS.register(SurgeryRecipe.Type.ID, () -> SurgeryRecipe.Serializer.INSTANCE);
	public static final DeferredHolder<RecipeType<?>, SurgeryRecipe.Type> SURGERY_TYPE = TYPES.register(SurgeryRecipe.Type.ID, () -> SurgeryRecipe.Type.INSTANCE);
}

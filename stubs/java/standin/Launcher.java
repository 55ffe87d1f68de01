// Stand-in host: starts the mod in the stand-in and prints what it registered.
package standin;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class Launcher {
	public static void main(String[] args) {
		Host host = Host.start();
		String modId = Host.mod().getModId();
		System.out.println("Loaded mod " + modId + "; config in config/" + modId + "-common.toml");
		print("Blocks", BuiltInRegistries.BLOCK, modId);
		print("Items", BuiltInRegistries.ITEM, modId);
		print("Menus", BuiltInRegistries.MENU, modId);
		print("Recipe types", BuiltInRegistries.RECIPE_TYPE, modId);
		print("Recipe serializers", BuiltInRegistries.RECIPE_SERIALIZER, modId);
		System.out.println("Surgery recipes: " + host.server.getRecipeManager().getRecipes().size());
		System.out.println("Payloads: " + PayloadRegistrar.REGISTERED.keySet().stream().map(t -> t.id().toString()).toList());
		System.out.println("Layer definitions (" + EntityRenderersEvent.RegisterLayerDefinitions.LAYERS.size() + "): " + EntityRenderersEvent.RegisterLayerDefinitions.LAYERS.keySet());
		System.out.println("Screens: " + MenuScreens.SCREENS.keySet().stream().map(t -> String.valueOf(BuiltInRegistries.MENU.getKey(t))).toList());
		host.jei.getCategories().forEach((type, category) -> System.out.println("JEI category " + type.getUid() + " \"" + category.getTitle().getString() + "\": "
				+ host.jei.getRecipes(type).size() + " recipes, catalysts " + host.jei.getCatalysts(type)));
		Host.TAB_CONTENTS.forEach((tab, stacks) -> {
			if (!stacks.isEmpty())
				System.out.println("Creative tab " + tab.location() + ": " + stacks);
		});
		System.out.println("World open with player " + host.player.getName().getString());
	}

	private static void print(String what, Registry<?> registry, String modId) {
		var ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).map(ResourceLocation::getPath).toList();
		System.out.println(what + " (" + ids.size() + "): " + ids);
	}
}

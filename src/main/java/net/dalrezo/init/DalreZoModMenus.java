/*
 * Declares two menu types, grafter and surgerer, in a deferred register for the grafted_weaponry
 * namespace. They can be read through the holders only after REGISTRY is attached to the mod event
 * bus and registration has run.
 */
package net.dalrezo.init;

import java.util.Map;

import net.dalrezo.world.inventory.GrafterMenu;
import net.dalrezo.world.inventory.SurgererMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DalreZoModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "grafted_weaponry");
	/**
	 * IMenuTypeExtension.create takes a factory that also receives the opening packet's buffer, so
	 * the GrafterMenu and SurgererMenu constructors must accept that extra argument.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<GrafterMenu>> GRAFTER = REGISTRY.register("grafter", () -> IMenuTypeExtension.create(GrafterMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<SurgererMenu>> SURGERER = REGISTRY.register("surgerer", () -> IMenuTypeExtension.create(SurgererMenu::new));

	/**
	 * Contract for exposing slots in a map keyed by an integer.
	 */
	public interface MenuAccessor {
		Map<Integer, Slot> getSlots();
	}
}

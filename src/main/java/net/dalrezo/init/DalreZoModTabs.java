/*
 * Adds the grafting and surgery tables' items to the vanilla functional-blocks creative tab and
 * declares a creative-tab register for the mod.
 */
package net.dalrezo.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class DalreZoModTabs {
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// The event fires once for each tab. Reference equality on the key is enough because
		// ResourceKey instances are interned, so only the functional-blocks pass adds anything.
		if (tabData.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
			// Uses the block's item form, so the tab entry is the BlockItem registered under the
			// same path.
			tabData.accept(DalreZoModBlocks.GRAFTING_TABLE.get().asItem());
			tabData.accept(DalreZoModBlocks.SURGERY_TABLE.get().asItem());
		}
	}
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "grafted_weaponry");
}

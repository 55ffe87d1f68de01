/*
 * Defines the mob essence item with default properties. On the mod event bus, it registers a
 * client extension that draws the item with a custom renderer.
 */
package net.dalrezo.item;

import net.dalrezo.client.renderer.item.MobEssenceItemRenderer;
import net.dalrezo.init.DalreZoModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

/**
 * Essence dropped by mobs; its custom data names the mob under "entity". Drawn by its own renderer.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class MobEssenceItem extends Item {
	public MobEssenceItem() {
		super(new Item.Properties());
	}

	@SubscribeEvent
	public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
		// The anonymous extension keeps a single renderer and builds it on the first
		// getCustomRenderer call. It therefore reads Minecraft's block entity dispatcher and
		// entity models only when the item is first drawn, not while this event runs. Later calls
		// reuse the cached instance.
		event.registerItem(new IClientItemExtensions() {
			private MobEssenceItemRenderer rendererInstance;

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				if (rendererInstance == null) {
					rendererInstance = new MobEssenceItemRenderer(Minecraft.getInstance().getBlockEntityRenderDispatcher(), Minecraft.getInstance().getEntityModels());
				}
				return rendererInstance;
			}
		}, DalreZoModItems.MOB_ESSENCE.get());
	}
}

/*
 * Defines a single-stack item drawn by a custom renderer. A mod-bus handler attaches client
 * extensions to the registered item, and those extensions build the renderer on first request and
 * reuse it afterwards.
 */
package net.dalrezo.item;

import net.dalrezo.client.renderer.item.SaberBladeItemRenderer;
import net.dalrezo.init.DalreZoModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

/**
 * Subscribing on the MOD bus lets the loader call the static handler below when client extensions
 * are collected.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SaberBladeItem extends Item {
    public SaberBladeItem() {
        // With a stack size of 1, each copy takes its own slot.
        super(new Item.Properties().stacksTo(1));
    }

    @SubscribeEvent
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        event.registerItem(new IClientItemExtensions() {
            private SaberBladeItemRenderer rendererInstance;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                // The renderer is created once, on first request, from the client's current
                // dispatcher and entity models, and the same instance is returned on every later
                // call.
                if (rendererInstance == null) {
                    rendererInstance = new SaberBladeItemRenderer(Minecraft.getInstance().getBlockEntityRenderDispatcher(), Minecraft.getInstance().getEntityModels());
                }
                return rendererInstance;
            }
        }, DalreZoModItems.SABER_BLADE.get());
    }
}

/*
 * Declares a greatsword handle part that holds one per stack and, on the client, draws it with a
 * GreatswordHandleItemRenderer that is created once and then shared.
 */
package net.dalrezo.item;

import net.dalrezo.client.renderer.item.GreatswordHandleItemRenderer;
import net.dalrezo.init.DalreZoModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class GreatswordHandleItem extends Item {
    public GreatswordHandleItem() {
        // stacksTo(1) keeps each stack at a single item; the class defines no use or combat
        // behaviour of its own.
        super(new Item.Properties().stacksTo(1));
    }

    @SubscribeEvent
    public static void registerClientExtensions(RegisterClientExtensionsEvent event) {
        event.registerItem(new IClientItemExtensions() {
            private GreatswordHandleItemRenderer rendererInstance;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (rendererInstance == null) {
                    // Deferred until the first getCustomRenderer call so the client's dispatcher
                    // and entity models are read at render time; the cached instance serves all
                    // later calls.
                    rendererInstance = new GreatswordHandleItemRenderer(Minecraft.getInstance().getBlockEntityRenderDispatcher(), Minecraft.getInstance().getEntityModels());
                }
                return rendererInstance;
            }
        }, DalreZoModItems.GREATSWORD_HANDLE.get());
    }
}

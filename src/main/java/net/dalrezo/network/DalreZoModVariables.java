/*
 * Holds state shared across the mod: a deferred register for data attachment types under the
 * grafted_weaponry namespace, and a static list of weapon part stat overrides. The override
 * lookups scan that list, so its order and contents decide which override wins.
 */
package net.dalrezo.network;

import java.util.ArrayList;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class DalreZoModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "grafted_weaponry");
	/**
	 * Elements are plain Objects; readers turn any element that is not a JsonObject into an empty
	 * object, so such an element matches nothing.
	 */
	public static ArrayList<Object> weaponPartStatOverrides = new ArrayList<>();

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
	}

}

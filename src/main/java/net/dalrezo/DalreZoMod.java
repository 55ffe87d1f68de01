/*
 * Entry point that wires the mod into the game. The constructor subscribes this instance to the
 * game event bus, adds registerNetworking to the mod bus, hands the block, item, tab, menu, recipe
 * and attachment registers to the mod bus, and registers the common config. Payload types are
 * collected through addNetworkMessage until registerNetworking runs, after which the map is
 * closed. queueServerWork holds delayed actions that tick counts down once per server tick, and
 * getEntityFromId turns a registry id into a fresh living entity.
 */
package net.dalrezo;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.dalrezo.configuration.DalreZoConfiguration;
import net.dalrezo.init.DalreZoModBlocks;
import net.dalrezo.init.DalreZoModItems;
import net.dalrezo.init.DalreZoModMenus;
import net.dalrezo.init.DalreZoModRecipes;
import net.dalrezo.init.DalreZoModTabs;
import net.dalrezo.network.DalreZoModVariables;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("grafted_weaponry")
public class DalreZoMod {
	public static final Logger LOGGER = LogManager.getLogger(DalreZoMod.class);
	public static final String MODID = "grafted_weaponry";

	public DalreZoMod(IEventBus modEventBus, ModContainer modContainer) {
		// Needed so the @SubscribeEvent tick method receives server tick events.
		NeoForge.EVENT_BUS.register(this);
		modEventBus.addListener(this::registerNetworking);
		DalreZoModBlocks.REGISTRY.register(modEventBus);
		DalreZoModItems.REGISTRY.register(modEventBus);
		DalreZoModTabs.REGISTRY.register(modEventBus);
		DalreZoModMenus.REGISTRY.register(modEventBus);
		DalreZoModRecipes.SERIALIZERS.register(modEventBus);
		DalreZoModRecipes.TYPES.register(modEventBus);
		DalreZoModVariables.ATTACHMENT_TYPES.register(modEventBus);
		modContainer.registerConfig(ModConfig.Type.COMMON, DalreZoConfiguration.SPEC);
	}

	/**
	 * Set at the end of registerNetworking; addNetworkMessage throws from then on, because the
	 * registrar has already walked the map.
	 */
	private static boolean networkingRegistered = false;
	/**
	 * Keyed by payload type, so adding the same type twice keeps only the last reader and handler.
	 */
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new HashMap<>();

	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
	}

	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		if (networkingRegistered)
			throw new IllegalStateException("Cannot register new network messages after networking has been registered");
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		final PayloadRegistrar registrar = event.registrar(MODID);
		// Every message is registered for both directions. The raw casts let the wildcard-typed
		// record feed the generic registrar call, which cannot tie the key's and value's type
		// parameters together on its own.
		MESSAGES.forEach((id, networkMessage) -> registrar.playBidirectional(id, ((NetworkMessage) networkMessage).reader(), ((NetworkMessage) networkMessage).handler()));
		networkingRegistered = true;
	}

	/**
	 * Each entry pairs an action with its remaining ticks; the concurrent queue lets work be added
	 * while tick iterates.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * tick must be at least 1: the count drops by one before it is compared to 0, so 1 runs on the
	 * next server tick, 3 on the third, and 0 or less never matches.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		// Due entries are gathered first and run only after the whole queue is counted down, so an
		// action that queues more work does not disturb the loop, and the new entry starts
		// counting on the following tick.
		List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
		workQueue.forEach(work -> {
			work.setValue(work.getValue() - 1);
			if (work.getValue() == 0)
				actions.add(work);
		});
		actions.forEach(e -> e.getKey().run());
		workQueue.removeAll(actions);
	}

	/**
	 * Returns a new entity of the type the id names (such as "minecraft:zombie") in the level, or null
	 * when the id names no living entity type.
	 */
	public static LivingEntity getEntityFromId(String id, Level level) {
		ResourceLocation location = ResourceLocation.tryParse(id);
		if (location == null || level == null)
			return null;
		// An unknown id gives an empty lookup and create can yield null; both, like any entity
		// that is not living, end in null.
		return BuiltInRegistries.ENTITY_TYPE.getOptional(location).map(type -> type.create(level)).orElse(null) instanceof LivingEntity living ? living : null;
	}
}

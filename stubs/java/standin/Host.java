// Stand-in host: loads the mod as NeoForge's loader would (annotation scan, registration, config, setup, payloads,
// client registration, creative tabs), loads data and assets from the classpath, opens a world with one player, runs
// the JEI plugins, and ticks the server.
package standin;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.stream.Stream;

import com.google.gson.JsonParser;

import mezz.jei.api.JeiPlugin;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddReloadListenerEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Host {
	private static final List<String> HOST_PACKAGES = List.of("net/minecraft/", "net/neoforged/", "mezz/", "com/mojang/", "standin/");
	private static ModContainer mod;
	private static List<Class<?>> jeiPluginClasses;
	/** Creative tab contents the mod added, by tab. */
	public static final Map<ResourceKey<?>, List<ItemStack>> TAB_CONTENTS = new HashMap<>();
	/** Work handed to the main thread (a payload handler's), run once the event or tick in hand is over. */
	private static final Queue<Runnable> WORK = new ConcurrentLinkedQueue<>();

	public final MinecraftServer server;
	public final ServerLevel level;
	public final ServerPlayer player;
	public final StandInJei jei;

	private Host() {
		WORK.clear();
		if (!loadMod())
			loadConfigs();
		server = new MinecraftServer();
		loadData(server);
		level = server.overworld();
		player = new ServerPlayer(server, level);
		player.setPos(0, 64, 0);
		level.addFreshEntity(player);
		Minecraft.getInstance().level = level;
		Minecraft.getInstance().player = player;
		Minecraft.getInstance().setScreen(null);
		PacketDistributor.clientPlayer = player;
		PacketDistributor.serverPlayer = player;
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		runQueuedWork();
		jei = StandInJei.run(jeiPluginClasses);
	}

	/** Starts the game: loads the mod once per process, then (re)reads its config, loads data and opens a new world. */
	public static Host start() {
		return new Host();
	}

	public static ModContainer mod() {
		return mod;
	}

	/** One server tick. */
	public void tick() {
		server.tickServer();
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			tick();
	}

	/** Queues the task for the main thread; the future completes when it has run, exceptionally when it throws. */
	public static CompletableFuture<Void> enqueueWork(Runnable task) {
		CompletableFuture<Void> future = new CompletableFuture<>();
		WORK.add(() -> {
			try {
				task.run();
				future.complete(null);
			} catch (RuntimeException e) {
				future.completeExceptionally(e);
			}
		});
		return future;
	}

	/** Runs the queued work, and the work that it queues, as the main thread does between its events and ticks. */
	public static void runQueuedWork() {
		for (Runnable work; (work = WORK.poll()) != null;)
			work.run();
	}

	/** The player right-clicks the block at pos with an empty hand. */
	public InteractionResult useBlock(BlockPos pos) {
		return level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(pos.getCenter(), Direction.UP, pos, false));
	}

	/** The client opens the screen registered for the menu's type; the stand-in's screen shows the server's menu. */
	public static void openScreen(ServerPlayer player, AbstractContainerMenu menu, Component title) {
		MenuScreens.create(menu.getType(), Minecraft.getInstance(), menu.containerId, title);
	}

	public static void closeScreen() {
		Minecraft.getInstance().setScreen(null);
	}

	private static void loadConfigs() {
		mod.getConfigs().forEach((type, spec) -> ConfigLoader.load(mod.getModId(), type, spec, Path.of("config")));
	}

	/** Loads the mod unless it is loaded already; true when it was loaded now (its config read before common setup). */
	private static synchronized boolean loadMod() {
		if (mod != null)
			return false;
		Stream.of(Items.AIR, Blocks.AIR, EntityType.ZOMBIE, Attributes.ARMOR, MobEffects.BLINDNESS, Enchantments.LOOTING, NeoForgeRegistries.ATTACHMENT_TYPES).count();
		IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		List<Class<?>> classes = scanModClasses();
		Class<?> modClass = null;
		jeiPluginClasses = new ArrayList<>();
		for (Class<?> c : classes) {
			if (c.isAnnotationPresent(Mod.class))
				modClass = c;
			if (c.isAnnotationPresent(JeiPlugin.class))
				jeiPluginClasses.add(c);
		}
		if (modClass == null)
			throw new IllegalStateException("No @Mod class on the classpath");
		mod = new ModContainer(modClass.getAnnotation(Mod.class).value(), modBus);
		try {
			modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, mod);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Failed to construct mod " + mod.getModId(), e);
		}
		for (Class<?> c : classes) {
			EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
			if (sub != null && Arrays.asList(sub.value()).contains(Dist.CLIENT))
				(sub.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
		}
		for (var registry : BuiltInRegistries.all())
			modBus.post(new RegisterEvent(registry.key(), registry));
		loadConfigs();
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
		modBus.post(new RegisterMenuScreensEvent());
		modBus.post(new RegisterClientExtensionsEvent());
		for (var tab : List.of(CreativeModeTabs.BUILDING_BLOCKS, CreativeModeTabs.FUNCTIONAL_BLOCKS, CreativeModeTabs.COMBAT))
			TAB_CONTENTS.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getEntries());
		return true;
	}

	/** Data from the classpath: item tags, recipes, then the reload listeners the mod adds. */
	private static void loadData(MinecraftServer server) {
		ClasspathResources data = new ClasspathResources("data");
		Map<ResourceLocation, List<String>> entries = new HashMap<>();
		data.listResources("tags/item", id -> id.getPath().endsWith(".json")).forEach((id, resource) -> {
			String name = id.getPath().substring("tags/item/".length(), id.getPath().length() - 5);
			List<String> values = entries.computeIfAbsent(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), name), t -> new ArrayList<>());
			try (Reader reader = resource.openAsReader()) {
				JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values").forEach(v -> values.add(v.getAsString()));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
		Map<TagKey<Item>, Set<Item>> tags = new HashMap<>();
		entries.keySet().forEach(id -> tags.put(ItemTags.create(id), tagItems(id, entries)));
		BuiltInRegistries.ITEM.bindTags(tags);
		server.getRecipeManager().load(data);
		for (PreparableReloadListener listener : NeoForge.EVENT_BUS.post(new AddReloadListenerEvent()).getListeners())
			listener.reload(data);
	}

	/** A tag's items, each "#tag" entry resolved to that tag's items (a tag that no file defines has none). */
	private static Set<Item> tagItems(ResourceLocation id, Map<ResourceLocation, List<String>> entries) {
		Set<Item> items = new HashSet<>();
		for (String entry : entries.getOrDefault(id, List.of()))
			if (entry.startsWith("#"))
				items.addAll(tagItems(ResourceLocation.parse(entry.substring(1)), entries));
			else
				items.add(BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry)));
		return items;
	}

	/** The classes of the mod: every class in the classpath's directories outside the stand-in's packages. */
	private static List<Class<?>> scanModClasses() {
		List<Class<?>> classes = new ArrayList<>();
		Set<Path> roots = new LinkedHashSet<>();
		try {
			for (URL url : Collections.list(Host.class.getClassLoader().getResources("")))
				if (url.getProtocol().equals("file"))
					roots.add(Path.of(url.toURI()));
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		for (Path root : roots) {
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
					String name = root.relativize(file).toString().replace(File.separatorChar, '/');
					if (HOST_PACKAGES.stream().noneMatch(name::startsWith) && !name.contains("-info"))
						classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Host.class.getClassLoader()));
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
		return classes;
	}
}

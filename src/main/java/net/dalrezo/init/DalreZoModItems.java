/*
 * Registers the mod's items in a deferred item register under the grafted_weaponry namespace. Most
 * entries pair a path with the constructor reference of a custom item class. The two tables
 * instead get plain BlockItems through the block helpers, which reuse the block's own registry
 * path. Static fields initialise top to bottom, so REGISTRY has to stay first. Every later
 * initializer calls register on it, and moving it lower would make those calls hit a null field.
 */
package net.dalrezo.init;

import net.dalrezo.item.AxeHeadItem;
import net.dalrezo.item.BroadswordBladeItem;
import net.dalrezo.item.GraftedWeaponItem;
import net.dalrezo.item.GreatswordHandleItem;
import net.dalrezo.item.HalberdHeadItem;
import net.dalrezo.item.HandleItem;
import net.dalrezo.item.HookHandleItem;
import net.dalrezo.item.HookPommelItem;
import net.dalrezo.item.MaceHeadItem;
import net.dalrezo.item.MobEssenceItem;
import net.dalrezo.item.PikeHeadItem;
import net.dalrezo.item.PommelItem;
import net.dalrezo.item.RapierHandleItem;
import net.dalrezo.item.SaberBladeItem;
import net.dalrezo.item.ScytheHeadItem;
import net.dalrezo.item.SerradedBladeItem;
import net.dalrezo.item.SpikedHandleItem;
import net.dalrezo.item.SpikedPommelItem;
import net.dalrezo.item.SwordBladeItem;
import net.dalrezo.item.TwohandedPommelItem;
import net.dalrezo.item.WarhammerHeadItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DalreZoModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("grafted_weaponry");
	/**
	 * Resolves to the item id grafted_weaponry:grafting_table, because the helper copies the block
	 * holder's path, "grafting_table", instead of taking a name.
	 */
	public static final DeferredItem<Item> GRAFTING_TABLE = block(DalreZoModBlocks.GRAFTING_TABLE);
	public static final DeferredItem<Item> HANDLE = REGISTRY.register("handle", HandleItem::new);
	public static final DeferredItem<Item> POMMEL = REGISTRY.register("pommel", PommelItem::new);
	public static final DeferredItem<Item> GRAFTED_WEAPON = REGISTRY.register("grafted_weapon", GraftedWeaponItem::new);
	public static final DeferredItem<Item> SURGERY_TABLE = block(DalreZoModBlocks.SURGERY_TABLE);
	public static final DeferredItem<Item> MOB_ESSENCE = REGISTRY.register("mob_essence", MobEssenceItem::new);
	public static final DeferredItem<Item> BROADSWORD_BLADE = REGISTRY.register("broadsword_blade", BroadswordBladeItem::new);
	public static final DeferredItem<Item> AXE_HEAD = REGISTRY.register("axe_head", AxeHeadItem::new);
	public static final DeferredItem<Item> HOOK_HANDLE = REGISTRY.register("hook_handle", HookHandleItem::new);
	public static final DeferredItem<Item> GREATSWORD_HANDLE = REGISTRY.register("greatsword_handle", GreatswordHandleItem::new);
	public static final DeferredItem<Item> HALBERD_HEAD = REGISTRY.register("halberd_head", HalberdHeadItem::new);
	public static final DeferredItem<Item> HOOK_POMMEL = REGISTRY.register("hook_pommel", HookPommelItem::new);
	public static final DeferredItem<Item> MACE_HEAD = REGISTRY.register("mace_head", MaceHeadItem::new);
	public static final DeferredItem<Item> PIKE_HEAD = REGISTRY.register("pike_head", PikeHeadItem::new);
	public static final DeferredItem<Item> RAPIER_HANDLE = REGISTRY.register("rapier_handle", RapierHandleItem::new);
	public static final DeferredItem<Item> SABER_BLADE = REGISTRY.register("saber_blade", SaberBladeItem::new);
	public static final DeferredItem<Item> SCYTHE_HEAD = REGISTRY.register("scythe_head", ScytheHeadItem::new);
	public static final DeferredItem<Item> SERRADED_BLADE = REGISTRY.register("serraded_blade", SerradedBladeItem::new);
	public static final DeferredItem<Item> SPIKED_HANDLE = REGISTRY.register("spiked_handle", SpikedHandleItem::new);
	public static final DeferredItem<Item> SPIKED_POMMEL = REGISTRY.register("spiked_pommel", SpikedPommelItem::new);
	public static final DeferredItem<Item> TWOHANDED_POMMEL = REGISTRY.register("twohanded_pommel", TwohandedPommelItem::new);
	public static final DeferredItem<Item> WARHAMMER_HEAD = REGISTRY.register("warhammer_head", WarhammerHeadItem::new);
	public static final DeferredItem<Item> SWORD_BLADE = REGISTRY.register("sword_blade", SwordBladeItem::new);

	/**
	 * Convenience overload that gives the block item fresh default properties, with no stack-size
	 * or tab settings.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return block(block, new Item.Properties());
	}

	/**
	 * The block is read inside the supplier rather than here. At class-load time the block
	 * registry has not been filled, so calling block.get() eagerly would fail. The supplier runs
	 * during item registration, which happens after blocks are registered. The properties object
	 * is captured by the lambda and used once when the item is built.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block, Item.Properties properties) {
		// getId().getPath() drops the namespace. This is correct only because both registers share
		// "grafted_weaponry".
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), properties));
	}
}

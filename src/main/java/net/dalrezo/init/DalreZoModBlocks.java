/*
 * Registers the mod's two blocks in a deferred block register under the grafted_weaponry
 * namespace. Calling get() on either holder works only once block registration has run, not when
 * this class is first loaded.
 */
package net.dalrezo.init;

import net.dalrezo.block.GraftingTableBlock;
import net.dalrezo.block.SurgeryTableBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DalreZoModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("grafted_weaponry");
	public static final DeferredBlock<Block> GRAFTING_TABLE = REGISTRY.register("grafting_table", GraftingTableBlock::new);
	public static final DeferredBlock<Block> SURGERY_TABLE = REGISTRY.register("surgery_table", SurgeryTableBlock::new);
}

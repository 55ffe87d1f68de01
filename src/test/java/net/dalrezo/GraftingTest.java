/*
 * Drives the grafting table through menu clicks, as a player would: it places the block, opens it
 * with useBlock, puts tagged parts on the cursor and clicks them into slots, then ticks and reads
 * the result slot. The static helpers part, place, open and countInInventory are also used by the
 * screen, render, stats and surgery tests. The tests check the weapon's per-part tags and that
 * taking it empties the inputs. They also check that a part is refused in the wrong slot, that
 * closing the table gives the parts back, and that both tables drop themselves when broken.
 */
package net.dalrezo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.dalrezo.init.DalreZoModBlocks;
import net.dalrezo.init.DalreZoModItems;
import net.dalrezo.world.inventory.GrafterMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import standin.Host;

class GraftingTest {
	private Host host;

	@BeforeEach
	void start() {
		host = Host.start();
	}

	static ItemStack part(ItemLike item, String mob) {
		ItemStack stack = new ItemStack(item);
		// The "entity" string in custom data is what marks which mob a part or essence came from;
		// every test that builds parts relies on this key.
		CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putString("entity", mob));
		return stack;
	}

	/** The player carries the stack on the cursor and left-clicks the slot. */
	static void place(Host host, int slot, ItemStack stack) {
		AbstractContainerMenu menu = host.player.containerMenu;
		menu.setCarried(stack);
		// Button 0 with PICKUP is a left click, which drops the carried stack into the slot if the
		// slot accepts it; a refused stack stays on the cursor.
		menu.clicked(slot, 0, ClickType.PICKUP, host.player);
	}

	@Test
	void graftsZombiePartsIntoOneWeapon() {
		BlockPos pos = new BlockPos(1, 64, 0);
		host.level.setBlockAndUpdate(pos, DalreZoModBlocks.GRAFTING_TABLE.get().defaultBlockState());
		host.useBlock(pos);
		// assertInstanceOf both checks that the grafting table opened a GrafterMenu and returns it
		// typed for the later slot reads.
		AbstractContainerMenu menu = assertInstanceOf(GrafterMenu.class, host.player.containerMenu);
		place(host, 0, part(DalreZoModItems.POMMEL.get(), "minecraft:zombie"));
		place(host, 1, part(DalreZoModItems.HANDLE.get(), "minecraft:zombie"));
		place(host, 2, part(DalreZoModItems.AXE_HEAD.get(), "minecraft:zombie"));
		// The result slot is read only after a tick, so the output is expected to be filled during
		// ticking rather than at the moment of the click.
		host.tick();
		ItemStack result = menu.getSlot(3).getItem();
		assertEquals(DalreZoModItems.GRAFTED_WEAPON.get(), result.getItem());
		CompoundTag tag = result.get(DataComponents.CUSTOM_DATA).copyTag();
		// The weapon stores one key per part type, each holding that part's mob id, in place of
		// the parts' single "entity" key.
		assertEquals("minecraft:zombie", tag.getString("pommel"));
		assertEquals("minecraft:zombie", tag.getString("handle"));
		assertEquals("minecraft:zombie", tag.getString("axe_head"));
		// Clicking the result with an empty cursor picks the weapon up.
		menu.clicked(3, 0, ClickType.PICKUP, host.player);
		assertEquals(DalreZoModItems.GRAFTED_WEAPON.get(), menu.getCarried().getItem());
		// After another tick all three inputs must be empty, which shows that taking the weapon
		// uses up each part.
		host.tick();
		for (int i = 0; i < 3; i++)
			assertTrue(menu.getSlot(i).getItem().isEmpty(), "input " + i);
	}

	/** Places the table in front of the player, who right-clicks it. */
	static AbstractContainerMenu open(Host host, Block table) {
		BlockPos pos = new BlockPos(1, 64, 0);
		host.level.setBlockAndUpdate(pos, table.defaultBlockState());
		host.useBlock(pos);
		return host.player.containerMenu;
	}

	static int countInInventory(Player player, Item item) {
		int n = 0;
		// Only the main inventory list is summed, so armor and offhand slots are not counted.
		for (ItemStack stack : player.getInventory().items)
			if (stack.is(item))
				n += stack.getCount();
		return n;
	}

	@Test
	void refusesPartInWrongSlot() {
		AbstractContainerMenu menu = open(host, DalreZoModBlocks.GRAFTING_TABLE.get());
		// Slot 0 takes the pommel in the other tests; an axe head there must stay on the cursor.
		place(host, 0, part(DalreZoModItems.AXE_HEAD.get(), "minecraft:zombie"));
		assertEquals(DalreZoModItems.AXE_HEAD.get(), menu.getCarried().getItem());
		assertTrue(menu.getSlot(0).getItem().isEmpty());
	}

	@Test
	void closingGivesPartsBackAndClearsResult() {
		AbstractContainerMenu menu = open(host, DalreZoModBlocks.GRAFTING_TABLE.get());
		place(host, 0, part(DalreZoModItems.POMMEL.get(), "minecraft:zombie"));
		place(host, 1, part(DalreZoModItems.HANDLE.get(), "minecraft:zombie"));
		place(host, 2, part(DalreZoModItems.AXE_HEAD.get(), "minecraft:zombie"));
		host.tick();
		assertEquals(DalreZoModItems.GRAFTED_WEAPON.get(), menu.getSlot(3).getItem().getItem());
		host.player.closeContainer();
		// Closing switches the player back to the inventory menu, but the old menu object is still
		// read below to show its result slot was cleared.
		assertSame(host.player.inventoryMenu, host.player.containerMenu);
		assertTrue(menu.getSlot(3).getItem().isEmpty());
		// Each part comes back exactly once and no weapon is handed out, so closing neither
		// duplicates parts nor completes the graft.
		for (ItemLike item : new ItemLike[] {DalreZoModItems.POMMEL.get(), DalreZoModItems.HANDLE.get(), DalreZoModItems.AXE_HEAD.get()})
			assertEquals(1, countInInventory(host.player, item.asItem()), item.toString());
		assertEquals(0, countInInventory(host.player, DalreZoModItems.GRAFTED_WEAPON.get()));
	}

	@Test
	void brokenTablesDropThemselves() {
		for (Block table : new Block[] {DalreZoModBlocks.GRAFTING_TABLE.get(), DalreZoModBlocks.SURGERY_TABLE.get()}) {
			// This spot lies apart from the (1,64,0) spot that open uses.
			BlockPos pos = new BlockPos(3, 64, 0);
			host.level.setBlockAndUpdate(pos, table.defaultBlockState());
			// Passing true makes destroyBlock drop the block's loot as item entities.
			host.level.destroyBlock(pos, true);
			// The box covers exactly the broken block's cell, and the first item entity in it must
			// be the table's own item.
			assertSame(table.asItem(), host.level.getEntitiesOfClass(ItemEntity.class, new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1)).get(0).getItem().getItem());
			// Clearing the drops keeps the second table's check at the same position from finding
			// the first table's item.
			host.level.getEntities().forEach(e -> {
				if (e instanceof ItemEntity)
					e.discard();
			});
		}
	}
}

/*
 * Opens a surgery table for each test and takes the 25 ingredients of the axe_head surgery recipe
 * as the grid pattern. layAxeHead puts one tagged essence on every cell that pattern fills. The
 * tests check three things: essences of one mob make a named, tagged axe head in slot 25 and
 * taking it clears the grid; mixing mobs makes nothing; closing the table returns every essence
 * laid.
 */
package net.dalrezo;

import static net.dalrezo.GraftingTest.countInInventory;
import static net.dalrezo.GraftingTest.part;
import static net.dalrezo.GraftingTest.place;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.dalrezo.init.DalreZoModBlocks;
import net.dalrezo.init.DalreZoModItems;
import net.dalrezo.jei_recipes.SurgeryRecipe;
import net.dalrezo.world.inventory.SurgererMenu;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import standin.Host;

class SurgeryTest {
	private Host host;
	private AbstractContainerMenu menu;
	private List<Ingredient> axeHead;

	@BeforeEach
	void start() {
		host = Host.start();
		menu = assertInstanceOf(SurgererMenu.class, GraftingTest.open(host, DalreZoModBlocks.SURGERY_TABLE.get()));
		// The recipe is found by its id, and orElseThrow fails setup if the recipe is missing.
		axeHead = host.level.getRecipeManager().getAllRecipesFor(SurgeryRecipe.Type.INSTANCE).stream()
				.filter(r -> r.id().equals(ResourceLocation.parse("grafted_weaponry:axe_head"))).findFirst().orElseThrow().value().getIngredients();
	}

	/** Lays one essence on each grid slot the axe head's pattern fills; the n-th essence comes from mobs[min(n, last)]. Returns how many. */
	private int layAxeHead(String... mobs) {
		int n = 0;
		// Menu slot i is assumed to match ingredient i, the same row-by-row 5x5 order the JEI
		// layout uses.
		for (int i = 0; i < 25; i++)
			if (!axeHead.get(i).isEmpty())
				place(host, i, part(DalreZoModItems.MOB_ESSENCE.get(), mobs[Math.min(n++, mobs.length - 1)]));
		return n;
	}

	@Test
	void zombieEssencesMakeZombieAxeHeadAndTakingItClearsGrid() {
		layAxeHead("minecraft:zombie");
		host.tick();
		// Slot 25, right after the 25 grid slots, holds the result.
		ItemStack result = menu.getSlot(25).getItem();
		assertEquals(DalreZoModItems.AXE_HEAD.get(), result.getItem());
		assertEquals("§fZombie Axe Head", result.getHoverName().getString());
		assertEquals("minecraft:zombie", result.get(DataComponents.CUSTOM_DATA).copyTag().getString("entity"));
		menu.clicked(25, 0, ClickType.PICKUP, host.player);
		assertEquals(DalreZoModItems.AXE_HEAD.get(), menu.getCarried().getItem());
		// After picking up the result, a tick must leave every grid cell empty; each cell held one
		// essence, so each is used up.
		host.tick();
		for (int i = 0; i < 25; i++)
			assertTrue(menu.getSlot(i).getItem().isEmpty(), "grid " + i);
	}

	@Test
	void essencesOfTwoMobsMakeNothing() {
		// With six mob ids, the first five filled cells get zombie essence and every later cell
		// gets spider, because the index stops at the last id.
		layAxeHead("minecraft:zombie", "minecraft:zombie", "minecraft:zombie", "minecraft:zombie", "minecraft:zombie", "minecraft:spider");
		host.tick();
		assertTrue(menu.getSlot(25).getItem().isEmpty());
	}

	@Test
	void closingGivesGridBack() {
		int laid = layAxeHead("minecraft:zombie");
		host.tick();
		host.player.closeContainer();
		// Every essence laid comes back, and no axe head is handed out even though a tick had
		// already filled the result slot.
		assertEquals(laid, countInInventory(host.player, DalreZoModItems.MOB_ESSENCE.get()));
		assertEquals(0, countInInventory(host.player, DalreZoModItems.AXE_HEAD.get()));
		assertTrue(menu.getSlot(25).getItem().isEmpty());
	}
}

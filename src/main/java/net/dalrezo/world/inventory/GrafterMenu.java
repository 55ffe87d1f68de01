/*
 * The grafter's menu has three part slots backed by one container, a take-only result slot backed
 * by another, and the player's inventory and hotbar. Each part slot accepts only items in its own
 * grafted_weaponry tag. Taking the result calls ResultTakenProcedure. Closing the menu runs the
 * close procedure and then returns only the part items. While this menu is open, a player tick
 * handler runs the grafting tick procedure on the server each tick. customSlots maps indices 0 to
 * 3 to their slots for getSlots.
 */
package net.dalrezo.world.inventory;

import java.util.HashMap;
import java.util.Map;

import net.dalrezo.init.DalreZoModMenus;
import net.dalrezo.procedures.GraftingThisGUIIsClosedProcedure;
import net.dalrezo.procedures.GraftingWhileThisGUIIsOpenTickProcedure;
import net.dalrezo.procedures.ResultTakenProcedure;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class GrafterMenu extends AbstractContainerMenu implements DalreZoModMenus.MenuAccessor {
	public final Level world;
	public final Player entity;
	private final SimpleContainer container = new SimpleContainer(3);
	/**
	 * The result is kept in its own container, so clearContainer in removed returns the inputs but
	 * leaves the result.
	 */
	private final SimpleContainer result = new SimpleContainer(1);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public GrafterMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(DalreZoModMenus.GRAFTER.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// 0 bottom (pommel), 1 middle (handle), 2 top (blade or head), 3 result
		customSlots.put(0, addSlot(partSlot(0, 53, "grafting_bottom")));
		customSlots.put(1, addSlot(partSlot(1, 35, "grafting_middle")));
		customSlots.put(2, addSlot(partSlot(2, 17, "grafting_top")));
		// With mayPlace false, this slot can only be taken from.
		customSlots.put(3, addSlot(new Slot(result, 0, 116, 35) {
			@Override
			public boolean mayPlace(ItemStack stack) {
				return false;
			}

			@Override
			public void onTake(Player player, ItemStack stack) {
				super.onTake(player, stack);
				ResultTakenProcedure.execute(world, entity);
			}
		}));
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				addSlot(new Slot(inv, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
		for (int col = 0; col < 9; col++)
			addSlot(new Slot(inv, col, 8 + col * 18, 142));
	}

	/**
	 * Builds a part slot at x 44 and the given y. For example, tag grafting_top accepts only items
	 * tagged grafted_weaponry:grafting_top.
	 */
	private Slot partSlot(int index, int y, String tag) {
		return new Slot(container, index, 44, y) {
			@Override
			public boolean mayPlace(ItemStack stack) {
				return stack.is(ItemTags.create(ResourceLocation.parse("grafted_weaponry:" + tag)));
			}
		};
	}

	@Override
	public Map<Integer, Slot> getSlots() {
		return customSlots;
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		// Returning empty disables shift-click moves in both directions.
		return ItemStack.EMPTY;
	}

	@Override
	public void removed(Player player) {
		super.removed(player);
		GraftingThisGUIIsClosedProcedure.execute(entity);
		// Inputs go back to the player; the result is not given back
		clearContainer(player, container);
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player entity = event.getEntity();
		// The client copy of the player is skipped, so the tick procedure runs once per tick, on
		// the server.
		if (!entity.level().isClientSide() && entity.containerMenu instanceof GrafterMenu)
			GraftingWhileThisGUIIsOpenTickProcedure.execute(entity);
	}
}

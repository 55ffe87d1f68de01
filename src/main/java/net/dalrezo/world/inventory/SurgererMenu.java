/*
 * The surgerer's menu has a 5x5 input grid backed by a 25-slot container, a take-only result slot,
 * and the player's inventory and hotbar. For example, grid slot 7 sits at x 30 + 2 * 18 = 66 and y
 * 2 + 1 * 16 = 18. Taking the result clears the table through ClearTableProcedure. Closing the
 * menu runs the close procedure, then returns the grid items. While this menu is open, a
 * server-side player tick runs the surgerer tick procedure.
 */
package net.dalrezo.world.inventory;

import java.util.HashMap;
import java.util.Map;

import net.dalrezo.init.DalreZoModMenus;
import net.dalrezo.procedures.ClearTableProcedure;
import net.dalrezo.procedures.SurgererThisGUIIsClosedProcedure;
import net.dalrezo.procedures.SurgererWhileThisGUIIsOpenTickProcedure;
import net.minecraft.network.RegistryFriendlyByteBuf;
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
public class SurgererMenu extends AbstractContainerMenu implements DalreZoModMenus.MenuAccessor {
	public final Level world;
	public final Player entity;
	/**
	 * Only this grid container goes back to the player on close; the result has its own container.
	 */
	private final SimpleContainer container = new SimpleContainer(25);
	private final SimpleContainer result = new SimpleContainer(1);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public SurgererMenu(int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(DalreZoModMenus.SURGERER.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// 0..24 the 5x5 grid (rows 16 apart to fit above the player inventory), 25 result
		for (int i = 0; i < 25; i++)
			customSlots.put(i, addSlot(new Slot(container, i, 30 + (i % 5) * 18, 2 + (i / 5) * 16)));
		// With mayPlace false, the result slot can only be taken from.
		customSlots.put(25, addSlot(new Slot(result, 0, 148, 34) {
			@Override
			public boolean mayPlace(ItemStack stack) {
				return false;
			}

			@Override
			public void onTake(Player player, ItemStack stack) {
				super.onTake(player, stack);
				// Uses the menu's own world and player fields rather than the player argument.
				ClearTableProcedure.execute(world, entity);
			}
		}));
		// The main inventory rows take inventory indices 9 to 35, below the grid; the hotbar,
		// indices 0 to 8, sits at y 142.
		for (int row = 0; row < 3; row++)
			for (int col = 0; col < 9; col++)
				addSlot(new Slot(inv, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
		for (int col = 0; col < 9; col++)
			addSlot(new Slot(inv, col, 8 + col * 18, 142));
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
		// Returning empty disables shift-click moves.
		return ItemStack.EMPTY;
	}

	@Override
	public void removed(Player player) {
		super.removed(player);
		SurgererThisGUIIsClosedProcedure.execute(entity);
		// Grid items go back to the player; the result is not given back
		clearContainer(player, container);
	}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		Player entity = event.getEntity();
		// Runs only on the server and only while this menu is the player's open menu.
		if (!entity.level().isClientSide() && entity.containerMenu instanceof SurgererMenu)
			SurgererWhileThisGUIIsOpenTickProcedure.execute(entity.level(), entity);
	}
}

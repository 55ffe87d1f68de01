// Stand-in for Minecraft: a menu of slots, with the cursor's carried stack and clicks as the game handles them.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> slots = NonNullList.create();
	private final NonNullList<ItemStack> lastSlots = NonNullList.create();
	private final MenuType<?> menuType;
	public final int containerId;
	private ItemStack carried = ItemStack.EMPTY;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		if (menuType == null)
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}

	protected Slot addSlot(Slot slot) {
		slot.index = slots.size();
		slots.add(slot);
		lastSlots.add(ItemStack.EMPTY);
		return slot;
	}

	public Slot getSlot(int index) {
		return slots.get(index);
	}

	public ItemStack getCarried() {
		return carried;
	}

	public void setCarried(ItemStack carried) {
		this.carried = carried;
	}

	public abstract boolean stillValid(Player player);

	public abstract ItemStack quickMoveStack(Player player, int index);

	/** Records each slot's stack as sent to the client. */
	public void broadcastChanges() {
		// Only the record changes; no packet or listener is told, unlike Minecraft.
		for (int i = 0; i < slots.size(); i++) {
			ItemStack now = slots.get(i).getItem();
			if (!ItemStack.matches(lastSlots.get(i), now))
				lastSlots.set(i, now.copy());
		}
	}

	/** A left (button 0) or right (button 1) click on a slot: pick up, place, merge or swap with the carried stack. */
	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		Slot slot = slots.get(slotId);
		// QUICK_MOVE runs quickMoveStack only once, and every other click type acts as a plain
		// pickup; Minecraft repeats the quick move and handles SWAP, CLONE, THROW and the rest on
		// their own.
		if (clickType == ClickType.QUICK_MOVE) {
			quickMoveStack(player, slotId);
			return;
		}
		ItemStack inSlot = slot.getItem();
		if (carried.isEmpty()) {
			if (!inSlot.isEmpty() && slot.mayPickup(player)) {
				ItemStack taken = slot.remove(button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2);
				setCarried(taken);
				slot.onTake(player, taken);
			}
		} else if (slot.mayPlace(carried)) {
			if (inSlot.isEmpty()) {
				int count = Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(carried));
				slot.set(carried.split(count));
			} else if (ItemStack.isSameItemSameComponents(inSlot, carried)) {
				int count = Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(inSlot) - inSlot.getCount());
				inSlot.grow(count);
				carried.shrink(count);
				slot.setChanged();
			} else if (slot.mayPickup(player)) {
				slot.set(carried);
				setCarried(inSlot);
			}
		}
	}

	/** Gives the carried stack back to the player. */
	public void removed(Player player) {
		if (player instanceof ServerPlayer && !carried.isEmpty()) {
			player.getInventory().placeItemBackInInventory(carried);
			setCarried(ItemStack.EMPTY);
		}
	}

	protected void clearContainer(Player player, Container container) {
		for (int i = 0; i < container.getContainerSize(); i++)
			if (player instanceof ServerPlayer)
				player.getInventory().placeItemBackInInventory(container.removeItemNoUpdate(i));
	}
}

// Stand-in for Minecraft: an item stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	private int pickupDelay;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.ITEM, level);
		setPos(x, y, z);
		this.item = stack;
	}

	public ItemStack getItem() {
		return item;
	}

	public void setPickUpDelay(int ticks) {
		this.pickupDelay = ticks;
	}

	public void setDefaultPickUpDelay() {
		setPickUpDelay(10);
	}

	public boolean hasPickUpDelay() {
		return pickupDelay > 0;
	}

	@Override
	public void tick() {
		super.tick();
		// Any positive delay counts down here, even 32767, which Minecraft never counts down.
		if (pickupDelay > 0)
			pickupDelay--;
	}
}

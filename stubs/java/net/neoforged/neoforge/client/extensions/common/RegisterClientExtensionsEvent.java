// Stand-in for NeoForge: RegisterClientExtensionsEvent (mod bus), fills the item -> IClientItemExtensions map.
package net.neoforged.neoforge.client.extensions.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterClientExtensionsEvent extends Event implements IModBusEvent {
	static final Map<Item, IClientItemExtensions> ITEMS = new HashMap<>();

	public void registerItem(IClientItemExtensions extensions, Item... items) {
		if (items.length == 0)
			throw new IllegalArgumentException("At least one item must be provided");
		for (Item item : items) {
			IClientItemExtensions old = ITEMS.putIfAbsent(item, extensions);
			if (old != null)
				throw new IllegalStateException(String.format("Duplicate client extensions registration for %s (old: %s, new: %s)", item, old, extensions));
		}
	}
}

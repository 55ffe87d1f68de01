// Stand-in for NeoForge: an action an item may perform.
package net.neoforged.neoforge.common;

public final class ItemAbility {
	private final String name;

	private ItemAbility(String name) {
		this.name = name;
	}

	public static ItemAbility get(String name) {
		return new ItemAbility(name);
	}

	public String name() {
		return name;
	}

	@Override
	public String toString() {
		return "ItemAbility[" + name + "]";
	}
}

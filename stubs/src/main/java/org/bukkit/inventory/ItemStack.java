// Stand-in for Bukkit's ItemStack: one item of a type id.
package org.bukkit.inventory;

public class ItemStack {
	final int type;

	public ItemStack(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "item " + type;
	}
}

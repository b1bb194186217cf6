// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;

public class PlayerInventory extends ArrayList<ItemStack> {
	final String owner;

	public PlayerInventory(String owner) {
		this.owner = owner;
	}

	/**
	 * Returns nothing; Bukkit returns leftover items that did not fit.
	 */
	public void addItem(ItemStack... items) {
		addAll(Arrays.asList(items));
		System.out.println("[" + owner + "'s inventory] " + this);
	}
}

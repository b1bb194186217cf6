// Stand-in for Bukkit's Player: an operator holds every permission, others none.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	public boolean op;
	final PlayerInventory inventory = new PlayerInventory(getName());

	public Player(String name) {
		super(name);
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}

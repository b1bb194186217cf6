// Stand-in for a block of the world: its type, and a command block's command and name.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	public Material type = Material.AIR;
	String command = "", name = "@";

	public Material getType() {
		return type;
	}

	public CommandBlock getState() {
		return new CommandBlock(this);
	}

	@Override
	public String toString() {
		return type + (type == Material.COMMAND ? " command: " + command + " name: " + name : "");
	}
}

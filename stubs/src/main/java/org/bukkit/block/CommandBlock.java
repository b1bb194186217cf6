// Stand-in for Bukkit's CommandBlock: a snapshot that update() writes back to its block.
package org.bukkit.block;

public class CommandBlock {
	final Block block;
	String command, name;

	CommandBlock(Block block) {
		this.block = block;
		command = block.command;
		name = block.name;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void update() {
		block.command = command;
		block.name = name;
	}
}

// Stand-in for Bukkit's BlockDamageEvent: a player left-clicks a block.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockDamageEvent {
	final Block block;
	final Player player;
	/**
	 * Read directly by Server; Bukkit exposes isCancelled().
	 */
	public boolean cancelled;

	public BlockDamageEvent(Block block, Player player) {
		this.block = block;
		this.player = player;
	}

	public Block getBlock() {
		return block;
	}

	public Player getPlayer() {
		return player;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}

// Stand-in for Bukkit's BlockBreakEvent: a player breaks a block, unless a listener cancels it.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockBreakEvent extends BlockDamageEvent {
	public BlockBreakEvent(Block block, Player player) {
		super(block, player);
	}
}

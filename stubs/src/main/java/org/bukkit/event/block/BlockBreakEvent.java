// Server API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockBreakEvent extends Event {

	private final Block block;
	/**
	 * A public field here; Bukkit keeps it behind isDropItems and setDropItems.
	 */
	public boolean dropItems = true;

	public BlockBreakEvent(Block block, Player player) {
		super(player);
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public void setDropItems(boolean dropItems) {
		this.dropItems = dropItems;
	}
}

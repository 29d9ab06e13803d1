// Server API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.*;
import org.bukkit.event.Event;

public class PlayerDropItemEvent extends Event {

	private final Item item;

	public PlayerDropItemEvent(Player player, Item item) {
		super(player);
		this.item = item;
	}

	public Item getItemDrop() {
		return item;
	}
}

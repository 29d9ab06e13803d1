// Server API stand-in: an event about a player.
package org.bukkit.event;

import org.bukkit.entity.Player;

public abstract class Event {

	private final Player player;
	/**
	 * Any event here can be cancelled; in Bukkit only Cancellable ones can.
	 */
	private boolean cancelled;

	public Event(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}

// Server API stand-in.
package org.bukkit.entity;

import java.util.UUID;

/**
 * Holds only a random id and no item stack, unlike the server's Item.
 */
public class Item {

	private final UUID uuid = UUID.randomUUID();

	public UUID getUniqueId() {
		return uuid;
	}
}

// Server API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.inventory.ItemStack;

public class Player {

	private final UUID uuid = UUID.randomUUID();
	private final World world;
	private final List<String> permissions;
	public GameMode gameMode = GameMode.SURVIVAL;
	public ItemStack itemInHand;
	public final List<String> messages = new ArrayList<String>();

	public Player(World world, String... permissions) {
		this.world = world;
		this.permissions = Arrays.asList(permissions);
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public World getWorld() {
		return world;
	}

	public World getLocation() {
		return world;
	}

	public boolean hasPermission(String name) {
		// Only names given to the constructor count; Bukkit also grants ops and permission
		// defaults.
		return permissions.contains(name);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}
}

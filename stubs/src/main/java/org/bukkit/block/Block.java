// Server API stand-in.
package org.bukkit.block;

import java.util.*;

import org.bukkit.*;
import org.bukkit.inventory.ItemStack;

public class Block {

	private final World world;
	private Material type;
	private final byte data;

	public Block(World world, Material type, byte data) {
		this.world = world;
		this.type = type;
		this.data = data;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public byte getData() {
		return data;
	}

	public World getLocation() {
		return world;
	}

	public Collection<ItemStack> getDrops() {
		return type == Material.AIR ? Collections.<ItemStack>emptyList() : Collections.singletonList(new ItemStack(type, 1, data));
	}
}

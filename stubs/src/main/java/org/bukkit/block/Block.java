// Server API stand-in: a block yields itself, but nothing by hand or as a spawner.
package org.bukkit.block;

import java.util.*;

import org.bukkit.*;
import org.bukkit.inventory.ItemStack;

public class Block {

	private final World world;
	private final Material type;

	public Block(World world, Material type) {
		this.world = world;
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public World getLocation() {
		return world;
	}

	public Collection<ItemStack> getDrops(ItemStack tool) {
		return tool == null || type == Material.MOB_SPAWNER ? Collections.<ItemStack>emptyList() : Collections.singletonList(new ItemStack(type, 1, (short) 0));
	}
}

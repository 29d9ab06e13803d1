// Server API stand-in: a world, which is all that a place is here.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {

	private final String name;
	public final List<Item> items = new ArrayList<Item>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return this;
	}

	public Item dropItem(World location, ItemStack stack) {
		Item item = new Item();
		items.add(item);
		return item;
	}
}

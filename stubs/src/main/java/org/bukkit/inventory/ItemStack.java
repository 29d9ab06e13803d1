// Server API stand-in: an item stack is its own meta, which holds enchantments alone.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {

	public final Set<Enchantment> enchants = new HashSet<Enchantment>();

	public ItemStack(Material type, int amount, short damage) {
	}

	public boolean hasItemMeta() {
		return hasEnchants();
	}

	public ItemStack getItemMeta() {
		return this;
	}

	public boolean hasEnchants() {
		return !enchants.isEmpty();
	}

	public boolean hasEnchant(Enchantment enchantment) {
		return enchants.contains(enchantment);
	}
}

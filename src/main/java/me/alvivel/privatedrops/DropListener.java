/*
 * Marks the item entities that come from a player's drops, block breaks and deaths as owned by
 * that player, and stops other players from picking them up while the mark lasts. Each mark goes
 * through Methods.addItems, which stores item UUID to player UUID in the shared static owners map
 * and schedules the entry's expiry. Pickups read and clear those entries, and quitting clears all
 * of a player's entries through Methods.removeItems. Every handler except quit first requires
 * privatedrops.allworlds or a world named in the enabled-worlds list, then checks its own
 * permission.
 */
package me.alvivel.privatedrops;

import java.util.Collection;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps dropped item entities private to one player until their entry in owners is removed.
 */
public class DropListener implements Listener {

	/**
	 * Registering here means building the object is enough to start receiving events; PrivateDrops
	 * builds it once in onEnable.
	 */
	public DropListener(PrivateDrops plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	/**
	 * Maps an item entity's UUID string to the UUID string of the only player allowed to pick it
	 * up; Methods adds and removes entries.
	 */
	public static HashMap<String, String> owners = new HashMap<String, String>();

	/**
	 * Converts the configured seconds to ticks at 20 ticks per second, so the default of 10 gives
	 * 200.
	 */
	int time = PrivateDrops.getInstance().getConfig().getInt("options.seconds-until-public") * 20;

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// Without this permission the player's entries stay until each one's timer removes it.
		if(!p.hasPermission("privatedrops.private.quit")) {
			return;
		} else {
			Methods.removeItems(p);
		}
	}
	@EventHandler
	public void onPlayerItemDrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		
		// Both messages go out on every drop, before the world and permission checks.
		p.sendMessage(ChatColor.GOLD + "You are in world " + ChatColor.RED + p.getWorld().getName());
		p.sendMessage(ChatColor.GOLD + "Drops enabled worlds: " + ChatColor.RED + Methods.worlds()); 
		
		// Holders of privatedrops.allworlds skip the world filter; everyone else must be in a
		// world whose exact name is in the configured list.
		if(!p.hasPermission("privatedrops.allworlds")){
            if(!Methods.worlds().contains(p.getWorld().getName())){
                return;
            }
		}
		
		if(!p.hasPermission("privatedrops.private.basic")) {
			return;
		} else {
			// The key is the dropped entity's UUID, so each dropped entity is tracked on its own.
			String itemId = e.getItemDrop().getUniqueId().toString();
			Methods.addItems(p, itemId);
		}
	}

	@EventHandler
	public void onPlayerItemPickup(PlayerPickupItemEvent e) {
		Player p = e.getPlayer();
		if(!p.hasPermission("privatedrops.allworlds")){
            if(!Methods.worlds().contains(p.getWorld().getName())){
                return;
            }
		}
		String itemId = e.getItem().getUniqueId().toString();
		// With no entry the item is unowned or its mark has expired, so anyone may take it.
		if (!owners.containsKey(itemId))
			return;
		// Removing the entry first lets the owner check below pass, so ignore holders can always
		// pick the item up.
		if (e.getPlayer().hasPermission("privatedrops.ignore"))
			owners.remove(itemId);
		String uuid = e.getPlayer().getUniqueId().toString();
		// Any non-owner's pickup is cancelled and the entry is kept for the owner.
		if (owners.containsKey(itemId) && !owners.get(itemId).equalsIgnoreCase(uuid)) {
			e.setCancelled(true);
			return;
		}
		// The item has been taken, so its entry goes; the pending timer then finds nothing to
		// remove.
		owners.remove(itemId);
	}

	/**
	 * MONITOR runs after the other handlers, so isCancelled reflects their final decision before
	 * drops are respawned.
	 */
	@EventHandler(priority=EventPriority.MONITOR)
	public void onBlockBreak(BlockBreakEvent e) {
		if(e.isCancelled()){
			return;
		}
		Player p = e.getPlayer();
		if(!p.hasPermission("privatedrops.allworlds")){
            if(!Methods.worlds().contains(p.getWorld().getName())){
                return;
            }
		}
		if(!p.hasPermission("privatedrops.private.break")) {
			return;
		} else {
			// Breaks in any other game mode keep the block's normal drops, unmarked.
			if(p.getGameMode() == GameMode.SURVIVAL) {
				if(p.getItemInHand() != null && p.getItemInHand().hasItemMeta() && p.getItemInHand().getItemMeta().hasEnchants() && p.getItemInHand().getItemMeta().hasEnchant(Enchantment.SILK_TOUCH)) {
					Material block = e.getBlock().getType();
					// For these three block IDs the normal drops are left as they are and nothing
					// is marked.
					if(block.getId() != 176 && block.getId() != 177 && block.getId() != 425){
						// Passing the held tool makes the spawned stacks match what that tool
						// would give.
						for(ItemStack item : e.getBlock().getDrops(p.getItemInHand())) {
							Item drop = e.getBlock().getLocation().getWorld().dropItem(e.getBlock().getLocation(), item);
							String itemId = drop.getUniqueId().toString();
							Methods.addItems(p, itemId);
						}
					e.setDropItems(false);
					} else {
						return;
					}
				} else {
					// Drops depend on the held tool; turning off the normal drops makes each item spawn
					// once with an owner, while the break still gives experience and wears the tool.
					Collection<ItemStack> items = e.getBlock().getDrops(p.getItemInHand());
					e.setDropItems(false);
					for(ItemStack item : items) {
						Item drop = e.getBlock().getLocation().getWorld().dropItem(e.getBlock().getLocation(), item);
						String itemId = drop.getUniqueId().toString();
						Methods.addItems(p, itemId);
					}
				}
			} else {
				return;
			}
		}
	}

	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		if(!p.hasPermission("privatedrops.allworlds")){
            if(!Methods.worlds().contains(p.getWorld().getName())){
                return;
            }
		}
		if(!p.hasPermission("privatedrops.private.death")) {
			return;
		} else {
			Collection<ItemStack> items = e.getDrops();
			for(ItemStack item : items) {
				Item drop = e.getEntity().getLocation().getWorld().dropItem(e.getEntity().getLocation(), item);
				String itemId = drop.getUniqueId().toString();
				Methods.addItems(p, itemId);
			}
			// The items were already respawned as marked entities above, so clearing the list
			// stops the server dropping them a second time.
			e.getDrops().clear();
		}
	}
}

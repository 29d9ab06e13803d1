/*
 * Holds the static helpers DropListener uses to read the enabled-world list and to add and clear
 * entries in DropListener.owners. addItems stores one entry and schedules a main-thread task that
 * removes it after the configured delay; removeItems deletes every entry belonging to one player.
 */
package me.alvivel.privatedrops;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Methods implements Listener {

	public Methods(PrivateDrops plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	static PrivateDrops pl = PrivateDrops.getInstance();
	
    /**
     * Read once, when the class is first used, so the delay is fixed from then on; the default of
     * 10 seconds gives 200 ticks.
     */
    static int time = pl.getConfig().getInt("options.seconds-until-public") * 20;
    
	public static List<?> worlds() {
        return pl.getConfig().getList("options.enabled-worlds");
    }
	
	public static void addItems(Player p, final String itemId) {

		String uuid = p.getUniqueId().toString();
		DropListener.owners.put(itemId, uuid);
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(pl, new Runnable() {
			public void run() {
				// If the owner already picked the item up or quit, the entry is gone and this does
				// nothing.
				if(DropListener.owners.containsKey(itemId)) {
					DropListener.owners.remove(itemId);
				}
			}
		}, time);

	}
	
	public static void removeItems(Player p) {

		String uuid = p.getUniqueId().toString();
		if(DropListener.owners.size() == 0) {
			return;
		} else {
			// Removing through the iterator avoids ConcurrentModificationException while scanning
			// owners.
			for(Iterator<Map.Entry<String, String>> it = DropListener.owners.entrySet().iterator(); it.hasNext();) {
				Map.Entry<String, String> entry = it.next();
				if(entry.getValue().equals(uuid)) {
					it.remove();
				}
			}
		}

	}
}

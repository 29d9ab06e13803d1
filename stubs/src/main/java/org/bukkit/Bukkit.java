// Server API stand-in: the one server, its own scheduler.
package org.bukkit;

import java.util.LinkedHashMap;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

	private static final Bukkit server = new Bukkit();
	private final PluginManager pluginManager = new PluginManager();
	private long tick;
	private final LinkedHashMap<Runnable, Long> dueTicks = new LinkedHashMap<Runnable, Long>();

	public static Bukkit getServer() {
		return server;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Bukkit getScheduler() {
		return this;
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		dueTicks.put(task, tick + delay);
	}

	/** The host's part: the server moves on and runs the tasks that fall due. */
	public void advance(long ticks) {
		tick += ticks;
		new LinkedHashMap<Runnable, Long>(dueTicks).forEach((task, due) -> {
			if (due <= tick) {
				dueTicks.remove(task);
				task.run();
			}
		});
	}
}

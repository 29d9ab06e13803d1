// Server API stand-in: config.yml lies in plugins/<class name>/ in the working directory.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private final Logger logger = Logger.getLogger(getClass().getSimpleName());
	/**
	 * Read once at construction; Bukkit reads config.yml on the first getConfig.
	 */
	private final FileConfiguration config = new FileConfiguration(new File("plugins/" + getClass().getSimpleName(), "config.yml"));

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Bukkit getServer() {
		return Bukkit.getServer();
	}

	public Logger getLogger() {
		return logger;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		getConfig().save();
	}
}

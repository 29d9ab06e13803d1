/*
 * Plugin entry point: on enable it writes the config defaults, stores itself as the shared
 * instance, creates the DropListener and registers the six permissions the listener checks. The
 * instance must be stored before the listener is built, because the listener's field initializer
 * and the Methods class read config through getInstance().
 */
package me.alvivel.privatedrops;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class PrivateDrops extends JavaPlugin implements Listener {
	
	private static PrivateDrops instance;
	
    public Permission privBasic = new Permission("privatedrops.private.basic");
	public Permission privQuit = new Permission("privatedrops.private.quit");
	public Permission privBreak = new Permission("privatedrops.private.break");
	public Permission privDeath = new Permission("privatedrops.private.death");
	public Permission privAllWorlds = new Permission("privatedrops.allworlds");
	public Permission ignore = new Permission("privatedrops.ignore");
    
    public static PrivateDrops getInstance() {
		return instance;
    }
	
	@Override
	public void onEnable() {
		getLogger().info( "#  PrivateDrops coded by: Jamie  #" );
		getLogger().info( "#    plugins.example/author      #" );
		makeConfig();
		// Must come before the DropListener below, whose field initializer calls getInstance(); in
		// the other order that call would return null.
		instance = this;
		new DropListener(this);
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		PluginManager pm = getServer().getPluginManager();
        pm.addPermission(privBasic);
        pm.addPermission(privQuit);
		pm.addPermission(privBreak);
		pm.addPermission(privDeath);
		pm.addPermission(privAllWorlds);
		pm.addPermission(ignore);
	}
	
	@Override
	public void onDisable() {
		getLogger().info( "#  PrivateDrops coded by: Jamie  #" );
		getLogger().info( "#    plugins.example/author      #" );
	}
	
	public void makeConfig() {
		getConfig().addDefault("options.seconds-until-public", 10);
        getConfig().addDefault("options.enabled-worlds", Arrays.asList("world1", "world2", "world3"));
        // Copies any missing default keys into the config, and saveConfig then writes them to
        // disk, keeping values that are already set.
        getConfig().options().copyDefaults(true);
        saveConfig();
	}
}

// Example: does the server's part for a built plug-in jar, on the server API stand-in.
package example;

import java.io.File;
import java.net.*;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class LoadPlugin {

	public static void main(String[] args) throws Exception {
		JarFile jar = new JarFile(args[0]);
		Map<String, Object> description = new Yaml().load(jar.getInputStream(jar.getEntry("plugin.yml")));
		URL[] urls = { new File(args[0]).toURI().toURL() };
		ClassLoader loader = new URLClassLoader(urls, LoadPlugin.class.getClassLoader());
		// Only plugin.yml's main entry is used, and the plugin gets none of the setup Bukkit's
		// loader gives before onEnable.
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.onEnable();

		World world = new World("world1");
		Player owner = new Player(world, "privatedrops.private.basic");
		Player other = new Player(world);
		Item item = world.dropItem(world, new ItemStack(Material.STONE, 1, (short) 0));
		Bukkit.getServer().getPluginManager().callEvent(new PlayerDropItemEvent(owner, item));
		int ticks = plugin.getConfig().getInt("options.seconds-until-public") * 20;
		for (int advance : new int[] { 0, ticks }) {
			Bukkit.getServer().advance(advance);
			boolean refused = Bukkit.getServer().getPluginManager().callEvent(new PlayerPickupItemEvent(other, item)).isCancelled();
			System.out.println("After " + advance + " more ticks, the other player's pickup is " + (refused ? "refused" : "taken"));
		}
		System.out.println("Messages to the owner: " + owner.messages);
		plugin.onDisable();
	}
}

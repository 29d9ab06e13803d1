/*
 * Runs the PrivateDrops plugin against the server classes of this build and checks what it does by
 * firing events. enable() writes a config holding only seconds-until-public and enables one plugin
 * for the whole class, so every test shares its listeners, the server's tick count and world1,
 * whose items list keeps every drop made in it. Each helper fires one event through the shared
 * plugin manager, and isPrivate reads ownership from DropListener.owners, keyed by the item's UUID
 * as a string.
 */
package me.alvivel.privatedrops;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.junit.*;

public class PrivateDropsTest {

	/**
	 * The folder name must match the plugin class's simple name, since JavaPlugin reads
	 * plugins/<simple name>/config.yml from the working directory.
	 */
	static final Path CONFIG = Paths.get("plugins/PrivateDrops/config.yml");
	static final String BASIC = "privatedrops.private.basic";
	static PrivateDrops plugin;
	static final PluginManager server = Bukkit.getServer().getPluginManager();
	static final World world1 = new World("world1");

	@BeforeClass
	public static void enable() throws Exception {
		Files.createDirectories(CONFIG.getParent());
		// Written before the plugin is constructed, because JavaPlugin loads config.yml while its
		// fields are initialised.
		Files.write(CONFIG, "options:\n  seconds-until-public: 3\n".getBytes());
		plugin = new PrivateDrops();
		plugin.onEnable();
	}

	static ItemStack stone() {
		return new ItemStack(Material.STONE, 1, (short) 0);
	}

	static Item drop(Player p) {
		// World.dropItem ignores its location, so null is enough, and callEvent hands back the
		// event after every handler has run.
		return server.callEvent(new PlayerDropItemEvent(p, p.getWorld().dropItem(null, stone()))).getItemDrop();
	}

	static boolean pickUp(Player p, Item item) {
		return !server.callEvent(new PlayerPickupItemEvent(p, item)).isCancelled();
	}

	static boolean isPrivate(Item item) {
		return DropListener.owners.containsKey(item.getUniqueId().toString());
	}

	static BlockBreakEvent breakBlock(Player p, Material type, boolean cancelled) {
		BlockBreakEvent e = new BlockBreakEvent(new Block(p.getWorld(), type), p);
		e.setCancelled(cancelled);
		return server.callEvent(e);
	}

	@Test
	public void enableAndDisable() throws Exception {
		// The saved text is compared exactly, so key order, indentation and YAML dump style all
		// matter.
		assertEquals("options:\n  seconds-until-public: 3\n  enabled-worlds:\n  - world1\n  - world2\n  - world3\n",
				new String(Files.readAllBytes(CONFIG)));
		assertEquals(Arrays.asList(BASIC, "privatedrops.private.quit", "privatedrops.private.break", "privatedrops.private.death",
				"privatedrops.allworlds", "privatedrops.ignore"), server.permissions);
		List<String> logged = new ArrayList<String>();
		// List.add returns true, so the filter records each message and still lets it be logged.
		plugin.getLogger().setFilter(record -> logged.add(record.getMessage()));
		plugin.onDisable();
		assertEquals(2, logged.size());
	}

	@Test
	public void pickupGuard() {
		Player owner = new Player(world1, BASIC);
		Item item = drop(owner);
		// A player with no permissions is refused, and the owner's own pickup ends the item's
		// privacy.
		assertFalse(pickUp(new Player(world1), item));
		assertTrue(pickUp(owner, item));
		assertFalse(isPrivate(item));
		World elsewhere = new World("elsewhere");
		assertFalse(isPrivate(drop(new Player(elsewhere, BASIC))));
		item = drop(new Player(elsewhere, BASIC, "privatedrops.allworlds"));
		assertFalse(pickUp(new Player(elsewhere, "privatedrops.allworlds"), item));
		assertTrue(pickUp(new Player(elsewhere), item));
		assertTrue(pickUp(new Player(world1, "privatedrops.ignore"), drop(new Player(world1, BASIC))));
	}

	@Test
	public void expiry() {
		Item item = drop(new Player(world1, BASIC));
		// Three seconds are 60 ticks: after 59 the item must still be private, and the 60th tick
		// frees it.
		Bukkit.getServer().advance(3 * 20 - 1);
		assertTrue(isPrivate(item));
		Bukkit.getServer().advance(1);
		assertFalse(isPrivate(item));
	}

	@Test
	public void quit() {
		Player quitter = new Player(world1, BASIC, "privatedrops.private.quit");
		Item kept = drop(new Player(world1, BASIC));
		Item freed = drop(quitter);
		server.callEvent(new PlayerQuitEvent(quitter));
		assertFalse(isPrivate(freed));
		assertTrue(isPrivate(kept));
	}

	@Test
	public void blockBreakDrops() {
		World world = new World("world2");
		Player p = new Player(world, "privatedrops.private.break");
		BlockBreakEvent e = breakBlock(p, Material.STONE, false);
		// No tool is held, so Block.getDrops gives nothing, yet the handler is expected to turn
		// off the server's drops without cancelling the break.
		assertFalse(e.isCancelled() || e.dropItems);
		assertTrue(breakBlock(p, Material.STONE, true).dropItems);
		p.itemInHand = stone();
		breakBlock(p, Material.STONE, false);
		p.itemInHand.enchants.add(Enchantment.SILK_TOUCH);
		assertFalse(breakBlock(p, Material.STONE, false).dropItems);
		breakBlock(p, Material.MOB_SPAWNER, false);
		for (Material banner : Arrays.asList(Material.STANDING_BANNER, Material.WALL_BANNER, Material.BANNER))
			assertTrue(breakBlock(p, banner, false).dropItems);
		p.gameMode = GameMode.CREATIVE;
		assertTrue(breakBlock(p, Material.STONE, false).dropItems);
		assertEquals(2, world.items.size());
		for (Item item : world.items)
			assertTrue(isPrivate(item));
	}

	@Test
	public void deathDrops() {
		// Copied into a resizable list because the handler is expected to empty it, which a
		// fixed-size Arrays.asList list would not allow.
		List<ItemStack> drops = new ArrayList<ItemStack>(Arrays.asList(stone()));
		server.callEvent(new PlayerDeathEvent(new Player(world1, "privatedrops.private.death"), drops));
		assertTrue(drops.isEmpty());
		assertTrue(isPrivate(world1.items.get(world1.items.size() - 1)));
	}
}

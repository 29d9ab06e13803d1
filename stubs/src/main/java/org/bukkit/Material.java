// Server API stand-in.
package org.bukkit;

public enum Material {
	/**
	 * Only five materials exist here, unlike Bukkit's long Material list.
	 */
	STONE(1), MOB_SPAWNER(52), STANDING_BANNER(176), WALL_BANNER(177), BANNER(425);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}

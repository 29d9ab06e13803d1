// Server API stand-in.
package org.bukkit.permissions;

public class Permission {

	/**
	 * Only a name is kept; Bukkit's Permission also carries a default and children.
	 */
	public final String name;

	public Permission(String name) {
		this.name = name;
	}
}

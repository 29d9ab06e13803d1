// Server API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<Listener>();
	public final List<String> permissions = new ArrayList<String>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void addPermission(Permission permission) {
		// Duplicates are kept here; Bukkit throws IllegalArgumentException for a name already
		// added.
		permissions.add(permission.name);
	}

	/** Calls the handlers whose parameter fits the event, in priority order. */
	public <E extends Event> E callEvent(E event) {
		for (EventPriority priority : EventPriority.values())
			for (Listener listener : listeners)
				for (Method method : listener.getClass().getMethods()) {
					EventHandler handler = method.getAnnotation(EventHandler.class);
					if (handler != null && handler.priority() == priority && method.getParameterTypes()[0].isInstance(event))
						try {
							method.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							throw new IllegalStateException(e);
						}
				}
		// Bukkit's callEvent returns nothing.
		return event;
	}
}

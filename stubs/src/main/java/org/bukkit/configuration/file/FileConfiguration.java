// Server API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final File file;
	private Map<String, Object> values;
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private boolean copyDefaults;

	public FileConfiguration(File file) {
		this.file = file;
		try {
			values = new Yaml().load(new String(Files.readAllBytes(file.toPath())));
		} catch (IOException e) {
			// No file yet.
		}
		if (values == null)
			values = new LinkedHashMap<String, Object>();
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
	}

	/** The value at a dotted path such as options.seconds-until-public. */
	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}

	public int getInt(String path) {
		// A missing path throws here, where Bukkit's getInt gives 0, and addDefault values count
		// only after save with copyDefaults, while Bukkit's getters fall back to them.
		return ((Number) get(path)).intValue();
	}

	public List<?> getList(String path) {
		return (List<?>) get(path);
	}

	/** With copyDefaults, the defaults fill in the missing values first. */
	@SuppressWarnings("unchecked")
	public void save() {
		if (copyDefaults)
			defaults.forEach((path, value) -> {
				Map<String, Object> section = values;
				String[] keys = path.split("\\.");
				for (int i = 0; i < keys.length - 1; i++)
					section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
				section.putIfAbsent(keys[keys.length - 1], value);
			});
		file.getParentFile().mkdirs();
		try {
			Files.write(file.toPath(), new Yaml().dumpAsMap(values).getBytes());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}

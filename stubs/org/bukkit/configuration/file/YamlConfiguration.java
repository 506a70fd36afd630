// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	Map<Object, Object> values = new LinkedHashMap<>();

	public void load(String file) throws IOException, InvalidConfigurationException {
		try {
			values = new LinkedHashMap<>(Objects.requireNonNullElse(new Yaml().load(Files.readString(Path.of(file))), Map.of()));
		} catch (RuntimeException e) {
			throw new InvalidConfigurationException();
		}
	}

	public void save(String file) throws IOException {
		Files.writeString(Path.of(file), new Yaml().dumpAsMap(values));
	}

	/**
	 * Paths are flat keys here; Bukkit splits them at dots.
	 */
	public boolean isSet(String path) { return values.containsKey(path); }
	public String getString(String path) { return Objects.toString(values.get(path), null); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
	public void set(String path, Object value) { values.put(path, value); }
}

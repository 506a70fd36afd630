// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
	Server server;
	File dataFolder;
	YamlConfiguration config = new YamlConfiguration();

	public void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public Server getServer() { return server; }
	public File getDataFolder() { return dataFolder; }
	/**
	 * Never reads config.yml, unlike Bukkit, which loads it on first call.
	 */
	public YamlConfiguration getConfig() { return config; }

	public abstract void onEnable();
	public abstract void onDisable();
}

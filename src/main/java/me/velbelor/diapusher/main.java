/*
 * On enable, sets up the data folder and config.txt and loads that file. It then copies the
 * coal-state names and the diaBlock flag into PistonListener's static fields, writing defaults
 * where a key is missing. Finally it starts metrics, adds a furnace recipe and creates the
 * PistonListener, which registers itself for events.
 */
package me.velbelor.diapusher;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	static final String config = "CoalStates";

	public void onEnable() {
		File f = getDataFolder();
		if (!f.exists())
			f.mkdir();
		f = new File(getDataFolder() + "/config.txt");
		System.out.println(f);
		if (!f.exists())
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		try {
			getConfig().load(getDataFolder() + "/config.txt");
			if (getConfig().isSet(config)) {
				// Names are separated by "//". Each extra name adds a state, and with n names one
				// drop needs 2^(n+1) coal blocks.
				PistonListener.names = getConfig().getString(config).split(
						"//");
			} else {
				// The default has two names, so eight coal blocks make one drop.
				getConfig().set(config, "§4Anthrazit//" + "§4Schungit");
				getConfig().save(getDataFolder() + "/config.txt");
				System.out
						.println("Saved standart config.txt edit to change names of the coal states - more names means more needed Coal per Diamond");
			}
			if (getConfig().isSet(config+"-diaBlock")) {
				PistonListener.diaBlock = getConfig().getBoolean(config+"-diaBlock");
			} else {
				getConfig().set(config+"-diaBlock", false);
				getConfig().save(getDataFolder() + "/config.txt");
			}
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
		try {
			// If metrics fail to start, the error is ignored and enabling carries on.
			new MetricsLite(this).start();
		} catch (IOException e) {
			// Failed to submit the stats :-(
		}
		// Coal with data value 1 smelts into a coal item.
		FurnaceRecipe r = new FurnaceRecipe(new ItemStack(Material.COAL),
				Material.COAL);
		r.setInput(Material.COAL, 1);
		Bukkit.addRecipe(r);
		new PistonListener(this);
	}
	
	public void onDisable() {}
}

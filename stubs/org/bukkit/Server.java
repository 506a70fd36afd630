// Stand-in for the Minecraft server.
package org.bukkit;

import java.io.File;
import java.util.*;
import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public World world = new World();
	List<FurnaceRecipe> recipes = new ArrayList<>();
	Player player = new Player(GameMode.SURVIVAL);
	PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() { return pluginManager; }

	public JavaPlugin load(File pluginsFolder) throws Exception {
		pluginsFolder.mkdirs();
		Map<String, String> yml = new org.yaml.snakeyaml.Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, yml.get("name")));
		Bukkit.server = this;
		plugin.onEnable();
		return plugin;
	}

	public void run(String line) throws Exception {
		String[] w = line.split(" ", 6);
		Block b = w.length > 3 ? world.getBlockAt(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])) : null;
		switch (w[0]) {
		case "mode" -> player = new Player(GameMode.valueOf(w[1]));
		case "smelt" -> {
			for (FurnaceRecipe r : recipes)
				if (r.getInput() == Material.valueOf(w[1]) && r.getInputData() == Integer.parseInt(w[2]))
					System.out.println("smelted " + r.getResult().getType());
		}
		case "power" -> b.setBlockPower(Integer.parseInt(w[4]));
		// Only fires the event; unlike a real server, no piston extends and no blocks move.
		case "push" -> pluginManager.callEvent(new BlockPistonExtendEvent(b, BlockFace.valueOf(w[4])));
		case "place" -> {
			ItemStack item = new ItemStack(Material.valueOf(w[4]));
			if (w.length > 5)
				item.getItemMeta().setDisplayName(w[5]);
			b.setTypeIdAndData(item.getTypeId(), (byte) 0, false);
			pluginManager.callEvent(new BlockPlaceEvent(b, item, player));
		}
		case "break" -> {
			BlockBreakEvent event = new BlockBreakEvent(b);
			pluginManager.callEvent(event);
			// Drops the plain block item in creative mode too, where vanilla Minecraft drops
			// nothing.
			if (!event.isCancelled() && b.getType() != Material.AIR) {
				world.dropItem(new Location(world, b.getX(), b.getY(), b.getZ()), new ItemStack(b.getType()));
				b.setTypeIdAndData(0, (byte) 0, false);
			}
		}
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = server.load(new File("plugins"));
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine())
			server.run(in.nextLine());
		plugin.onDisable();
	}
}

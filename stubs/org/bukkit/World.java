// Bukkit API stand-in.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
	Map<List<Integer>, Block> blocks = new HashMap<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(List.of(x, y, z), k -> new Block(this, x, y, z));
	}

	/**
	 * Only prints the drop; Bukkit spawns an item entity and returns it.
	 */
	public void dropItem(Location l, ItemStack item) {
		String name = item.getItemMeta().hasDisplayName() ? " \"" + item.getItemMeta().getDisplayName() + "\"" : "";
		System.out.println("drop " + item.getType() + name + " at " + l.x() + " " + l.y() + " " + l.z());
	}
}

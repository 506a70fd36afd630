// Bukkit API stand-in.
package org.bukkit.block;

import java.util.*;
import org.bukkit.*;
import org.bukkit.metadata.MetadataValue;

public class Block {
	World world;
	int x, y, z;
	Material type = Material.AIR;
	int power;
	Map<String, List<MetadataValue>> metadata = new HashMap<>();

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public Material getType() { return type; }
	public int getTypeId() { return type.getId(); }
	public int getBlockPower() { return power; }
	public void setBlockPower(int power) { this.power = power; }
	/**
	 * Data and physics are ignored here, unlike Bukkit.
	 */
	public void setTypeIdAndData(int id, byte data, boolean applyPhysics) { type = Material.getMaterial(id); }
	public List<MetadataValue> getMetadata(String key) { return metadata.getOrDefault(key, List.of()); }
	/**
	 * Drops other plugins' values too, unlike Bukkit.
	 */
	public void setMetadata(String key, MetadataValue value) { metadata.put(key, List.of(value)); }
	public void removeMetadata(String key, Object plugin) { metadata.remove(key); }
}

// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	/**
	 * Only these seven materials exist here, unlike Bukkit's full list.
	 */
	AIR(0), PISTON_STICKY_BASE(29), PISTON_BASE(33), DIAMOND_BLOCK(57), COAL_BLOCK(173), COAL(263), DIAMOND(264);

	int id;

	Material(int id) { this.id = id; }

	public int getId() { return id; }

	public static Material getMaterial(int id) {
		for (Material m : values())
			if (m.id == id)
				return m;
		return null;
	}
}

// Bukkit API stand-in.
package org.bukkit;

public class Bukkit {
	static Server server;

	/**
	 * Recipes only reach a list here; no furnace uses them.
	 */
	public static boolean addRecipe(org.bukkit.inventory.FurnaceRecipe recipe) { return server.recipes.add(recipe); }
}

// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class FurnaceRecipe {
	ItemStack result;
	Material input;
	int data;

	public FurnaceRecipe(ItemStack result, Material input) {
		this.result = result;
		this.input = input;
	}

	public void setInput(Material input, int data) {
		this.input = input;
		this.data = data;
	}

	public ItemStack getResult() { return result; }
	/**
	 * Bukkit returns an ItemStack here, not a Material.
	 */
	public Material getInput() { return input; }
	public int getInputData() { return data; }
}

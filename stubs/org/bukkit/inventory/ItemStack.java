// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	Material type;
	ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) { this.type = type; }
	public ItemStack(int id) { this(Material.getMaterial(id)); }

	public Material getType() { return type; }
	public int getTypeId() { return type.getId(); }
	/**
	 * Returns the live meta; Bukkit returns a copy.
	 */
	public ItemMeta getItemMeta() { return meta; }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }
}

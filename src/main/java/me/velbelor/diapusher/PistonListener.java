/*
 * Turns pairs of coal blocks crushed between two pistons into an item drop, tracking each block's
 * compression state as "DP2" metadata holding an index into names. When a piston extends west, up
 * or south into exactly two coal blocks backed by a second piston with a powered neighbour, press
 * merges the pair into the next state. Placing and breaking named items carry that state between
 * item and block. main fills names and diaBlock from its config before registering this listener.
 */
package me.velbelor.diapusher;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;

public class PistonListener implements Listener {
	/**
	 * Owning plugin, used as the owner when setting and removing "DP2" metadata.
	 */
	main plugin;
	/**
	 * Set by main from the config; drop reads it to pick which item id it spawns.
	 */
	static boolean diaBlock = false;
	public PistonListener(main plugin) {
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	/**
	 * Spawns item id 57 when diaBlock is true, otherwise item id 264, at the given exact
	 * coordinates.
	 */
	public static void drop(World w, double x, double y, double z) {
		if (diaBlock) {
			w.dropItem(new Location(w, x, y, z), new ItemStack(57));
			return;
		}
		w.dropItem(new Location(w, x, y, z), new ItemStack(264));
	}
	/**
	 * A block's state is an index into this array, and the last index is the final state that
	 * press turns into a drop. main may replace the array from the config, which changes how many
	 * states there are.
	 */
	public static String[] names = new String[]{"§4Anthrazit", "§4Schungit", "§4Graphite - ABA", "§4Graphite - ABC"};
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		Block b = event.getBlock();
		// Only blocks that carry "DP2" metadata are handled here; any other block breaks normally.
		if (b.getTypeId() == 173) {
			List<MetadataValue> list = b.getMetadata("DP2");
			if (list.size() > 0) {
				ItemStack i = new ItemStack(173);
				ItemMeta m = i.getItemMeta();
				// The stored index must still be within names, or this lookup throws.
				m.setDisplayName(names[list.get(0).asByte()]);
				i.setItemMeta(m);
				b.getWorld().dropItem(new Location(b.getWorld(), b.getX(), b.getY(), b.getZ()), i);
				b.setTypeIdAndData(0, (byte) 0, false);
				b.removeMetadata("DP2", plugin);
				// The block is already set to air by hand, so cancelling stops the normal break
				// from producing a second drop.
				event.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) {
		if (event.getItemInHand().getTypeId() == 173) {
			ItemMeta m = event.getItemInHand().getItemMeta();
			// A state is only recorded when the held item's display name exactly matches an entry
			// in names and the game mode value is not 1.
			if (m.hasDisplayName() && event.getPlayer().getGameMode().getValue() != 1) {
				String s = m.getDisplayName();
				for (int i = 0; i<names.length; i++) {
					if (s.equals(names[i])) {
						// The index is stored as a byte, the same type press and onBlockBreak read
						// back with asByte.
						event.getBlock().setMetadata("DP2", new FixedMetadataValue(plugin, (byte) i));
						return;
					}
				}
			}
		}
	}
	
	@EventHandler
	public void onPistonExtend(BlockPistonExtendEvent event) {
		Block b = event.getBlock();
		int x = b.getX(), y = b.getY(), z = b.getZ();
		World w = b.getWorld();
		// Only extensions facing west, up or south are checked, so a piston facing east, down or
		// north never triggers a merge.
		if (event.getDirection() == BlockFace.WEST) {
			if (w.getBlockAt(x-1, y, z).getType() == Material.COAL_BLOCK &&
					w.getBlockAt(x-2, y, z).getType() == Material.COAL_BLOCK &&
					(w.getBlockAt(x-3, y, z).getType() == Material.PISTON_BASE || w.getBlockAt(x-3, y, z).getType() == Material.PISTON_STICKY_BASE)) {
					// The piston three blocks away must have a powered neighbour; otherwise
					// nothing happens.
					if (willBePowered(w, x-3, y, z))
						press(w, -1,0,0, x, y, z);
			}
		} else if (event.getDirection() == BlockFace.UP) {
			if (w.getBlockAt(x, y+1, z).getType() == Material.COAL_BLOCK &&
					w.getBlockAt(x, y+2, z).getType() == Material.COAL_BLOCK &&
					(w.getBlockAt(x, y+3, z).getType() == Material.PISTON_BASE || w.getBlockAt(x, y+3, z).getType() == Material.PISTON_STICKY_BASE)) {
				if (willBePowered(w, x, y+3, z))
					press(w, 0,1,0, x, y, z);
			}
		} else if (event.getDirection() == BlockFace.SOUTH) {
			if (w.getBlockAt(x, y, z+1).getType() == Material.COAL_BLOCK &&
					w.getBlockAt(x, y, z+2).getType() == Material.COAL_BLOCK &&
					(w.getBlockAt(x, y, z+3).getType() == Material.PISTON_BASE || w.getBlockAt(x, y, z+3).getType() == Material.PISTON_STICKY_BASE)) {
				if (willBePowered(w, x, y, z+3))
					press(w, 0,0,1, x, y, z);
			}
		}
	}
	// data: -1 = plain coal, -2 = the two blocks are in different states, otherwise the index into names
	void press(World w, int dx, int dy, int dz, int x, int y, int z) {
		List<MetadataValue> list = w.getBlockAt(x+dx, y+dy, z+dz).getMetadata("DP2");
		byte data;
		if (list.size() > 0) {
			data = list.get(0).asByte();
			List<MetadataValue> list2 = w.getBlockAt(x+2*dx, y+2*dy, z+2*dz).getMetadata("DP2");
			if (list2.size() == 0) {
				data = -2;
			} else if (list2.get(0).asByte() != data) {
				data = -2;
			}
		} else if (w.getBlockAt(x+2*dx, y+2*dy, z+2*dz).getMetadata("DP2").size() > 0) {
			data = -2;
		} else {
			data = -1;
		}
		// With the four default names, two blocks in state 3 give data 3, so both are removed and
		// an item drops halfway between them.
		if (data == names.length-1) {
			drop(w, x+dx*1.5, y + dy * 1.5, z + dz * 1.5);
			w.getBlockAt(x + dx, y + dy, z + dz).setTypeIdAndData(0, (byte) 0, false);
			w.getBlockAt(x + dx, y + dy, z + dz).removeMetadata("DP2", plugin);
			w.getBlockAt(x + dx*2, y + dy*2, z + dz*2).setTypeIdAndData(0, (byte) 0, false);
			w.getBlockAt(x + dx*2, y + dy*2, z + dz*2).removeMetadata("DP2", plugin);
			return;
		}
		// A data of -2 leaves both blocks untouched. Otherwise the nearer block moves to state
		// data+1 and the farther one becomes air; for example, two plain coal blocks (-1) become
		// one block in state 0.
		if (data != -2) {
			w.getBlockAt(x + dx, y + dy, z + dz).setMetadata("DP2",
					new FixedMetadataValue(plugin, data +1));
			w.getBlockAt(x + dx*2, y + dy*2, z + dz*2).removeMetadata("DP2", plugin);
			w.getBlockAt(x + dx*2, y + dy*2, z + dz*2).setTypeIdAndData(0, (byte) 0, false);
		}
	}
	/**
	 * Returns true when any of the six blocks sharing a face with the given position has a block
	 * power above zero.
	 */
	boolean willBePowered(World w, int x, int y, int z) {
		if (w.getBlockAt(x + 1, y, z)
				.getBlockPower() > 0 || w
				.getBlockAt(x - 1, y, z)
				.getBlockPower() > 0 || w
				.getBlockAt(x, y + 1, z)
				.getBlockPower() > 0 || w
				.getBlockAt(x, y - 1, z)
				.getBlockPower() > 0 || w
				.getBlockAt(x, y, z + 1)
				.getBlockPower() > 0 || w
				.getBlockAt(x, y, z - 1)
				.getBlockPower() > 0
				) {
			return true;
		}
		return false;
	}
}

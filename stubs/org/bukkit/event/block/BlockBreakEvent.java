// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.Block;

public class BlockBreakEvent {
	Block block;
	boolean cancelled;

	/**
	 * Takes no player, unlike Bukkit's.
	 */
	public BlockBreakEvent(Block block) { this.block = block; }

	public Block getBlock() { return block; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}

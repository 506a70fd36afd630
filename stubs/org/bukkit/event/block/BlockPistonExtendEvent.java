// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.block.*;

public record BlockPistonExtendEvent(Block getBlock, BlockFace getDirection) {}

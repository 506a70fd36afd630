// Bukkit API stand-in.
package org.bukkit.entity;

public record Player(org.bukkit.GameMode getGameMode) {}

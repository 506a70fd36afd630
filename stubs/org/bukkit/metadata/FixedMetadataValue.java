// Bukkit API stand-in.
package org.bukkit.metadata;

public record FixedMetadataValue(Object owningPlugin, Object value) implements MetadataValue {
	/**
	 * Non-numbers throw here; Bukkit converts them or gives 0.
	 */
	public byte asByte() { return ((Number) value).byteValue(); }
}

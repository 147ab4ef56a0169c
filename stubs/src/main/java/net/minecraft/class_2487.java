// Stand-in for Minecraft's CompoundTag.
package net.minecraft;

import net.kyori.adventure.nbt.CompoundBinaryTag;

/**
 * Adds no get or put methods of its own, unlike Minecraft's CompoundTag.
 */
public class class_2487 extends class_2520 {
	public class_2487(CompoundBinaryTag tag) {
		super(tag);
	}
}

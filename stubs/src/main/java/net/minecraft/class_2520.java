// Stand-in for Minecraft's Tag: one NBT value, held as an adventure-nbt tag.
package net.minecraft;

import net.kyori.adventure.nbt.BinaryTag;

public class class_2520 {
	public final BinaryTag tag;

	public class_2520(BinaryTag tag) {
		this.tag = tag;
	}

	@Override
	public String toString() {
		return tag.toString();
	}
}

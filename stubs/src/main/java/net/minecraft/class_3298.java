// Stand-in for Minecraft's Resource: one file of a resource pack.
package net.minecraft;

import java.nio.file.Path;

public record class_3298(Path path) {
}

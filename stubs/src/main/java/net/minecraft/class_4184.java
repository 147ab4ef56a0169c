// Stand-in for Minecraft's Camera: there is no renderer here.
package net.minecraft;

public interface class_4184 {
}

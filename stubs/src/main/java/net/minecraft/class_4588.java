// Stand-in for Minecraft's VertexConsumer: there is no renderer here.
package net.minecraft;

public interface class_4588 {
}

// Stand-in for Minecraft's TextureAtlasSprite: there is no art, so a sprite is only its texture id.
package net.minecraft;

public record class_1058(class_2960 name) {
	@Override
	public String toString() {
		return name.toString();
	}
}

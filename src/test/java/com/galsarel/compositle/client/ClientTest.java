/*
 * Drives the client end to end. Options arrive either as SNBT in a ParticlePayload or through the
 * particle type's codec and stream codec, as in the command route. Every check reads a particle's
 * state back from its toString text: show pulls out one key=value pair, spawn prepends BASE and
 * returns the newest particle, and shownOverTicks samples one value after each tick.
 */
package com.galsarel.compositle.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galsarel.compositle.Compositle;
import com.galsarel.compositle.client.particle.CompositleParticle;
import com.galsarel.compositle.client.particle.sprite.SpriteDisplay;
import com.galsarel.compositle.network.payload.ParticlePayload;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_243;
import net.minecraft.class_2509;
import net.minecraft.class_2522;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_6903;
import net.minecraft.class_7923;
import net.minecraft.class_9129;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientTest {
	/**
	 * These are the two keys every options text needs; spawn's text may name sprite or animation
	 * again, and the tests rely on the later key replacing BASE's.
	 */
	static final String BASE = "sprite: {type: \"compositle:random\"}, animation: {type: \"compositle:directional\"}";

	/**
	 * A value that the particle shows, e.g. "pos", "sprite" or "light".
	 */
	static String show(CompositleParticle particle, String key) {
		// \b stops the key from matching the tail of a longer name, and \S+ ends at whitespace, so
		// a shown value holds no spaces; a key that is not found fails the test with the key as
		// its message.
		Matcher matcher = Pattern.compile("\\b" + key + "=(\\S+)").matcher(particle.toString());
		assertTrue(matcher.find(), key);
		return matcher.group(1);
	}

	static double[] numbers(CompositleParticle particle, String key) {
		return Pattern.compile(",").splitAsStream(show(particle, key)).mapToDouble(Double::parseDouble).toArray();
	}

	static void send(class_310 client, String snbt, int count, class_243 pos) {
		class_9129 buf = new class_9129();
		class_2960.field_48267.encode(buf, ParticlePayload.TYPE.comp_2242());
		ParticlePayload.CODEC.encode(buf, new ParticlePayload(snbt, count, pos));
		client.receive(buf);
	}

	/**
	 * Spawns one particle at (0, y, 0) and gives it back.
	 */
	static CompositleParticle spawn(class_310 client, String snbt, double y) {
		// The particle is taken from the end of the list, so this relies on the send adding
		// exactly one particle, last.
		send(client, "{" + BASE + ", " + snbt + "}", 1, new class_243(0, y, 0));
		return (CompositleParticle) client.field_1713.particles.get(client.field_1713.particles.size() - 1);
	}

	/**
	 * Values are read after each tick, so index i holds the state after i + 1 ticks.
	 */
	static List<String> shownOverTicks(class_310 client, CompositleParticle particle, String key, int ticks) {
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < ticks; i++) {
			client.tick();
			shown.add(show(particle, key));
		}
		return shown;
	}

	@Test
	void payloadSpawnsCountParticlesAtItsPosition() {
		class_310 client = class_310.start();
		send(client, "{" + BASE + "}", 3, new class_243(1, 2, 3));
		assertEquals(3, client.field_1713.particles.size());
		client.field_1713.particles.forEach(particle -> assertEquals("1.000,2.000,3.000", show((CompositleParticle) particle, "pos")));
	}

	@Test
	void badOptionsSpawnNothingAndAreLogged() {
		class_310 client = class_310.start();
		PrintStream err = System.err;
		ByteArrayOutputStream logged = new ByteArrayOutputStream();
		System.setErr(new PrintStream(logged, true));
		try {
			// The first text breaks off inside the compound, and the second names a sprite set
			// that does not exist; each must log the failure once and add none of its two
			// particles.
			send(client, "{" + BASE + ", ", 2, new class_243(0, 0, 0));
			send(client, "{sprite: {type: \"compositle:age\", set: \"minecraft:nope\"}, animation: {type: \"compositle:directional\"}}", 2, new class_243(0, 0, 0));
		} finally {
			// System.err is restored in finally so that a failing send cannot leave it pointing at
			// the buffer for later tests.
			System.setErr(err);
		}
		assertEquals(0, client.field_1713.particles.size());
		// The limit -1 keeps trailing empty pieces, so pieces minus one counts the message even
		// when it ends the text.
		assertEquals(2, logged.toString().split("Failed to display compositle particle", -1).length - 1);
	}

	@Test
	void particleCommandRouteSpawns() throws Exception {
		class_310 client = class_310.start();
		@SuppressWarnings("unchecked")
		class_2396<class_2394> type = (class_2396<class_2394>) class_7923.field_41180.get(Compositle.id("particle"));
		class_2394 options = type.method_29138().codec().parse(class_6903.method_46632(class_2509.field_11560, client.player.method_56673()), class_2522.method_10718("{" + BASE + ", lifetime: 9}")).getOrThrow();
		class_9129 buf = new class_9129();
		type.method_56179().encode(buf, options);
		client.level.method_17452(type.method_56179().decode(buf), true, 0, 5, 0, 0, 0, 0);
		assertEquals("0/9", show((CompositleParticle) client.field_1713.particles.get(0), "age"));
	}

	@Test
	void particleRules() {
		class_310 client = class_310.start();
		// Spawning at y = 0.01 lets one tick of falling reach the ground.
		CompositleParticle particle = spawn(client, "animation: {type: \"compositle:directional\", x: 0.4f}, lifetime: 5, color: \"#80FF0000\", emissive: true, drag: 0.5f, gravity: 1f", 0.01);
		// 0x80 is 128, and 128 / 255 ≈ 0.502 is the alpha, shown after red, green and blue.
		assertEquals("1.000,0.000,0.000,0.502", show(particle, "color"));
		assertEquals("15728880", show(particle, "light"));
		client.tick();
		// Gravity pulled it onto the ground at y = 0; drag halved the velocity, and the ground took 30% more.
		assertEquals("0.400,0.000,0.000", show(particle, "pos"));
		assertEquals("true", show(particle, "ground"));
		assertEquals(0.4 * 0.5 * 0.7, particle.getVelocityX(), 1e-6);
		// Gravity 1 gives -0.04 and drag 0.5 halves it; the ground's 0.7 acted on x only.
		assertEquals(-0.02, particle.getVelocityY(), 1e-6);
		// With lifetime 5, the particle is still listed after the first tick and these four, and
		// the sixth tick removes it.
		shownOverTicks(client, particle, "age", 4);
		assertEquals(1, client.field_1713.particles.size());
		client.tick();
		assertEquals(0, client.field_1713.particles.size());

		// Without emissive, light is 0.
		CompositleParticle unlit = spawn(class_310.start(), "gravity: 1f", 5);
		CompositleParticle scaled = spawn(class_310.start(), "scale: 2f", 5);
		assertEquals("0", show(unlit, "light"));
		assertEquals(2 * numbers(unlit, "size")[0], numbers(scaled, "size")[0], 0.002);
		unlit.method_3070();
		// Gravity 1 gives -0.04, and 0.98 is the drag applied when the options name none.
		assertEquals(-0.04 * 0.98, unlit.getVelocityY(), 1e-6);
	}

	@Test
	void spriteDisplays() {
		class_310 client = class_310.start();
		CompositleParticle constant = spawn(client, "sprite: {type: \"compositle:random\"}, lifetime: 40", 5);
		// Without refresh_rate, the random sprite is picked once, so 20 ticks show one sprite.
		assertEquals(1, shownOverTicks(client, constant, "sprite", 20).stream().distinct().count());
		assertTrue(show(constant, "sprite").startsWith("minecraft:big_smoke_"));

		CompositleParticle refreshed = spawn(client, "sprite: {type: \"compositle:random\", refresh_rate: 4b}, lifetime: 40", 5);
		List<String> sprites = shownOverTicks(client, refreshed, "sprite", 32);
		// The sprite shown after tick i is that of age i + 1; it is picked again at ages 3, 7, 11...
		for (int i = 1; i < sprites.size(); i++) {
			// Ages 3, 7, 11 may show a new sprite and are skipped: i = 6 is age 7 and skipped,
			// while i = 7, age 8, must equal i = 6.
			if ((i + 1) % 4 != 3) {
				assertEquals(sprites.get(i - 1), sprites.get(i), "age " + (i + 1));
			}
		}
		assertTrue(sprites.stream().distinct().count() > 1);

		CompositleParticle aged = spawn(client, "sprite: {type: \"compositle:age\"}, lifetime: 14", 5);
		List<String> byAge = shownOverTicks(client, aged, "sprite", 14);
		// Index 6 is the sprite at age 7, and index 13 the one at age 14, the last age of lifetime
		// 14.
		assertEquals("minecraft:effect_3", byAge.get(6));
		assertEquals("minecraft:effect_7", byAge.get(13));

		CompositleParticle block = spawn(client, "sprite: {type: \"compositle:block\", sprite: \"minecraft:block/stone\"}", 5);
		assertEquals("minecraft:block/stone", show(block, "sprite"));
		assertEquals("TERRAIN_SHEET", show(block, "type"));
		// With no sprite named, a block sprite falls back to missingno:missing.
		assertEquals("missingno:missing", show(spawn(client, "sprite: {type: \"compositle:block\"}", 5), "sprite"));
	}

	@Test
	void animations() {
		class_310 client = class_310.start();
		// Speed pi/2 turns by one radian a tick.
		CompositleParticle spiral = spawn(client, "animation: {type: \"compositle:spiral\", radius: 2f, speed: 1.5707964f, y: 0.1f, angle: 0f}, drag: 0f", 5);
		client.tick();
		// After one tick, angle 0 puts x at the radius, 2, and y rises by 0.1; the next tick turns
		// one radian, giving x = 2 + 2·cos 1 ≈ 3.081, z = 2·sin 1 ≈ 1.683 and y = 5.2.
		assertEquals("2.000,5.100,0.000", show(spiral, "pos"));
		client.tick();
		assertEquals(2 + 2 * Math.cos(1), numbers(spiral, "pos")[0], 0.001);
		assertEquals(2 * Math.sin(1), numbers(spiral, "pos")[2], 0.001);
		assertEquals(5.2, numbers(spiral, "pos")[1], 0.001);

		CompositleParticle directional = spawn(client, "animation: {type: \"compositle:directional\", x: 0.5f, y: {value: 0.1f, continuous: true}}, gravity: 1f, drag: 0.5f", 5);
		client.tick();
		client.tick();
		// x was set once and decays; y is set again each tick, before gravity.
		assertEquals(0.5 + 0.25, numbers(directional, "pos")[0], 0.001);
		// y moves 0.06 on each of the two ticks, the continuous 0.1 less gravity's 0.04; x moved
		// 0.5, then 0.25 after drag 0.5.
		assertEquals(5 + 2 * 0.06, numbers(directional, "pos")[1], 0.001);
	}

	@Test
	void resourcePackDescribesNewSpriteSets(@TempDir Path pack) throws Exception {
		// Sprite sets are read from assets/<namespace>/particles/<name>.json in the pack, and
		// reload picks up edits and deletions.
		Path description = pack.resolve("assets/test/particles/glow.json");
		Files.createDirectories(description.getParent());
		Files.writeString(description, "{\"textures\": [\"test:glow_0\"]}");
		class_310 client = class_310.start(pack);
		assertEquals("test:glow_0", show(spawn(client, "sprite: {type: \"compositle:age\", set: \"test:glow\"}", 5), "sprite"));

		Files.writeString(description, "{\"textures\": [\"test:glow_1\"]}");
		client.reload();
		assertEquals("test:glow_1", show(spawn(client, "sprite: {type: \"compositle:age\", set: \"test:glow\"}", 5), "sprite"));

		Files.delete(description);
		client.reload();
		assertNull(SpriteDisplay.getSpriteSet(class_2960.method_60655("test", "glow")));
		assertNotEquals(null, SpriteDisplay.getSpriteSet(class_2960.method_60656("effect")));
	}
}

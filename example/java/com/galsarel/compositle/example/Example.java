/*
 * Reads SNBT particle options from the file named by the first argument and delivers them to a
 * client started on example/resourcepack, then ticks that client and prints its particles. The
 * payload route writes the payload id and a ParticlePayload into one buffer for client.receive.
 * The command route parses the text with the particle type's codec, passes it through that type's
 * stream codec, and adds the decoded options to the level count times.
 */
package com.galsarel.compositle.example;

import com.galsarel.compositle.Compositle;
import com.galsarel.compositle.network.payload.ParticlePayload;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_243;
import net.minecraft.class_2509;
import net.minecraft.class_2522;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_6903;
import net.minecraft.class_703;
import net.minecraft.class_7923;
import net.minecraft.class_9129;

/**
 * Plays the server and the game loop around the stand-in client: sends the particle options in the
 * file, then ticks and prints every particle.
 * Arguments: options.snbt [count] [ticks] [payload|command]
 */
public class Example {
	public static void main(String[] args) throws Exception {
		String options = Files.readString(Path.of(args[0]));
		// A missing count or ticks argument falls back to one particle and 20 ticks; a non-numeric
		// one throws NumberFormatException out of main.
		int count = args.length > 1 ? Integer.parseInt(args[1]) : 1;
		int ticks = args.length > 2 ? Integer.parseInt(args[2]) : 20;
		class_243 pos = new class_243(0.0, 2.0, 0.0);
		class_310 client = class_310.start(Path.of("example/resourcepack"));

		class_9129 buf = new class_9129();
		// With no fourth argument, or any word other than command, the payload route runs.
		if (args.length > 3 && args[3].equals("command")) {
			// As /particle does: the options read through the type's codec, sent through its stream codec.
			class_2396<?> type = class_7923.field_41180.get(Compositle.id("particle"));
			send(type, type.method_29138().codec().parse(class_6903.method_46632(class_2509.field_11560, client.player.method_56673()), class_2522.method_10718(options)).getOrThrow(), buf);
			// The options are decoded from the bytes just written, so the particles see only what
			// survives the stream codec.
			class_2394 received = type.method_56179().decode(buf);
			for (int i = 0; i < count; i++) {
				client.level.method_17452(received, true, pos.field_1352, pos.field_1351, pos.field_1350, 0.0, 0.0, 0.0);
			}
		} else {
			class_2960.field_48267.encode(buf, ParticlePayload.TYPE.comp_2242());
			ParticlePayload.CODEC.encode(buf, new ParticlePayload(options, count, pos));
			client.receive(buf);
		}

		// The emptiness check runs before each tick, so printing stops at the tick limit or once
		// no particle is left; with ticks 0 nothing prints.
		for (int tick = 1; tick <= ticks && !client.field_1713.particles.isEmpty(); tick++) {
			client.tick();
			System.out.println("tick " + tick + ": " + client.field_1713.particles.size() + " particles");
			for (class_703 particle : client.field_1713.particles) {
				System.out.println("  " + particle);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends class_2394> void send(class_2396<T> type, Object options, class_9129 buf) {
		// The unchecked cast holds because the options were parsed by this same type's codec.
		type.method_56179().encode(buf, (T) options);
	}
}

/*
 * Checks the option codecs without a client: SNBT read into option records with their defaults,
 * the [min, max] shorthand of int and float providers, and the forms a ForceProvider takes. It
 * also covers stream-codec round trips that must consume every byte, emitter types registered from
 * outside, and how sprite options override each other. read decodes whole options as the client
 * does; tag, parse and write move one value through NBT ops; sent encodes and then decodes through
 * one buffer.
 */
package com.galsarel.compositle.particle;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.galsarel.compositle.codec.CompositleCodecs;
import com.galsarel.compositle.network.payload.ParticlePayload;
import com.galsarel.compositle.particle.animation.DirectionalAnimationOptions;
import com.galsarel.compositle.particle.animation.DirectionalAnimationOptions.ForceProvider;
import com.galsarel.compositle.particle.animation.SpiralAnimationOptions;
import com.galsarel.compositle.particle.emitter.EmitterOptions;
import com.galsarel.compositle.particle.emitter.EmitterType;
import com.galsarel.compositle.particle.emitter.EmitterTypes;
import com.galsarel.compositle.particle.sprite.AgeSpriteOptions;
import com.galsarel.compositle.particle.sprite.BlockSpriteDisplayOptions;
import com.galsarel.compositle.particle.sprite.RandomSpriteDisplayOptions;
import com.galsarel.compositle.particle.sprite.SpriteDisplayTypes;
import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.class_243;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_2522;
import net.minecraft.class_2960;
import net.minecraft.class_5455;
import net.minecraft.class_5862;
import net.minecraft.class_5866;
import net.minecraft.class_6019;
import net.minecraft.class_6903;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.junit.jupiter.api.Test;

class OptionsCodecTest {
	/**
	 * As CompositleClient reads a payload's text.
	 */
	static CompositleParticleOptions read(String snbt) throws Exception {
		// getOrThrow turns any decode error into the IllegalStateException that the failure checks
		// below expect.
		return CompositleParticleOptions.CODEC.compressedDecode(class_6903.method_46632(class_2509.field_11560, new class_5455() {}), class_2522.method_10718(snbt)).getOrThrow();
	}

	static class_2520 tag(String snbt) throws Exception {
		// method_10718 is given a compound here, so a bare value such as 3 or [2, 5] is parsed as
		// key v of one and taken back out.
		return class_2509.field_11560.getMap(class_2522.method_10718("{v: " + snbt + "}")).getOrThrow().get("v");
	}

	static <T> T parse(Codec<T> codec, String snbt) throws Exception {
		return codec.parse(class_2509.field_11560, tag(snbt)).getOrThrow();
	}

	static <T> class_2520 write(Codec<T> codec, T value) {
		return codec.encodeStart(class_2509.field_11560, value).getOrThrow();
	}

	static <T> T sent(class_9139<? super class_9129, T> codec, T value) {
		class_9129 buf = new class_9129();
		codec.encode(buf, value);
		T read = codec.decode(buf);
		// No bytes left over shows that decode read exactly what encode wrote.
		assertEquals(0, buf.readableBytes());
		return read;
	}

	@Test
	void readsSnbtWithDefaults() throws Exception {
		CompositleParticleOptions options = read("{sprite: {type: \"compositle:age\"}, animation: {type: \"compositle:spiral\", radius: 2}, lifetime: 7}");
		assertEquals(new AgeSpriteOptions(Optional.empty()), options.sprite());
		// Given only radius 2, the other three fields take their defaults: constants 1 and 0, and
		// uniform 0 to 360.
		assertEquals(new SpiralAnimationOptions(class_5862.method_33908(2), class_5862.method_33908(1), class_5862.method_33908(0), class_5866.method_33934(0, 360)), options.animation());
		// The rest keep their defaults: 0xFFFFFFFF, false and empty optionals.
		assertEquals(new CompositleParticleOptions(options.sprite(), options.animation(), Optional.empty(), options.lifetime(), 0xFFFFFFFF, false, Optional.empty(), Optional.empty()), options);
		assertEquals(7, options.lifetime().orElseThrow().method_35008(null));
		// Color text is #AARRGGBB: alpha 80, then FF0000, read as the int 0x80FF0000.
		assertEquals(0x80FF0000, read("{sprite: {type: \"compositle:age\"}, animation: {type: \"compositle:directional\"}, color: \"#80FF0000\"}").color());

		// Each of these fails: no animation, an unknown sprite type, and a misspelled animation
		// type.
		assertThrows(IllegalStateException.class, () -> read("{sprite: {type: \"compositle:age\"}}"));
		assertThrows(IllegalStateException.class, () -> read("{sprite: {type: \"compositle:nope\"}, animation: {type: \"compositle:directional\"}}"));
		assertThrows(IllegalStateException.class, () -> read("{sprite: {type: \"compositle:age\"}, animation: {type: \"compositle:spirall\"}}"));
	}

	@Test
	void providerShorthandIsAMinMaxList() throws Exception {
		assertEquals(class_6019.method_35017(2, 5), parse(CompositleCodecs.INT_PROVIDER, "[2, 5]"));
		// Writing goes the other way: a uniform 2 to 5 becomes the list [2, 5], and a constant
		// becomes a bare number.
		assertEquals(tag("[2, 5]").tag, write(CompositleCodecs.INT_PROVIDER, class_6019.method_35017(2, 5)).tag);
		assertEquals(tag("3").tag, write(CompositleCodecs.INT_PROVIDER, parse(CompositleCodecs.INT_PROVIDER, "3")).tag);
		// A list must hold exactly two numbers.
		assertThrows(IllegalStateException.class, () -> parse(CompositleCodecs.INT_PROVIDER, "[2, 5, 8]"));

		// The full form with a type key is still read.
		assertEquals(class_5866.method_33934(0.5F, 1.5F), parse(CompositleCodecs.FLOAT_PROVIDER, "{type: \"minecraft:uniform\", min_inclusive: 0.5f, max_exclusive: 1.5f}"));
		assertEquals(tag("[0.5f, 1.5f]").tag, write(CompositleCodecs.FLOAT_PROVIDER, class_5866.method_33934(0.5F, 1.5F)).tag);
		assertEquals(tag("0.5f").tag, write(CompositleCodecs.FLOAT_PROVIDER, class_5862.method_33908(0.5F)).tag);
	}

	@Test
	void forceProviderForms() throws Exception {
		// A bare number or list reads as a force that is not continuous; a compound adds
		// continuous and holds either value or the provider's own keys.
		assertEquals(new ForceProvider(class_5862.method_33908(0.2F), false), parse(ForceProvider.CODEC, "0.2f"));
		assertEquals(new ForceProvider(class_5866.method_33934(0.1F, 0.3F), false), parse(ForceProvider.CODEC, "[0.1f, 0.3f]"));
		ForceProvider continuous = new ForceProvider(class_5862.method_33908(0.2F), true);
		assertEquals(continuous, parse(ForceProvider.CODEC, "{value: 0.2f, continuous: true}"));
		assertEquals(new ForceProvider(class_5866.method_33934(0.1F, 0.3F), true), parse(ForceProvider.CODEC, "{type: \"minecraft:uniform\", min_inclusive: 0.1f, max_exclusive: 0.3f, continuous: true}"));
		// A continuous force must write a form that reads back equal, while a plain one writes as
		// just its provider's shorthand.
		assertEquals(continuous, ForceProvider.CODEC.parse(class_2509.field_11560, write(ForceProvider.CODEC, continuous)).getOrThrow());
		assertEquals(tag("0.2f").tag, write(ForceProvider.CODEC, new ForceProvider(class_5862.method_33908(0.2F), false)).tag);
	}

	@Test
	void streamCodecsGiveBackWhatWentIn() {
		ForceProvider force = new ForceProvider(class_5866.method_33934(0.1F, 0.3F), true);
		// Between them, the three cover all three sprite types, both animation types, and optional
		// fields both present and empty.
		CompositleParticleOptions[] all = {
				new CompositleParticleOptions(new RandomSpriteDisplayOptions(Optional.of(class_2960.method_60656("effect")), Optional.empty()),
						new SpiralAnimationOptions(class_5862.method_33908(1), class_5866.method_33934(1, 2), class_5862.method_33908(0.1F), class_5862.method_33908(90)),
						Optional.of(class_5866.method_33934(1, 2)), Optional.of(class_6019.method_35017(5, 9)), 0x80FF0000, true, Optional.of(class_5862.method_33908(0.1F)), Optional.of(class_5862.method_33908(1))),
				new CompositleParticleOptions(new AgeSpriteOptions(Optional.empty()), new DirectionalAnimationOptions(Optional.of(force), Optional.empty(), Optional.of(new ForceProvider(class_5862.method_33908(2), false))),
						Optional.empty(), Optional.empty(), 0xFFFFFFFF, false, Optional.empty(), Optional.empty()),
				new CompositleParticleOptions(new BlockSpriteDisplayOptions(Optional.of(class_2960.method_60656("block/stone"))), new DirectionalAnimationOptions(Optional.empty(), Optional.empty(), Optional.empty()),
						Optional.empty(), Optional.empty(), 0, false, Optional.empty(), Optional.empty())
		};
		for (CompositleParticleOptions options : all) {
			assertEquals(options, sent(CompositleParticleOptions.STREAM_CODEC, options));
		}
		// A random sprite with only refresh_rate set also survives the sprite stream codec.
		assertEquals(new RandomSpriteDisplayOptions(Optional.empty(), Optional.of((byte) 4)), sent(SpriteDisplayTypes.STREAM_CODEC, new RandomSpriteDisplayOptions(Optional.empty(), Optional.of((byte) 4))));
		ParticlePayload payload = new ParticlePayload("{sprite: {}}", 3, new class_243(1.5, -2, 3));
		assertEquals(payload, sent(ParticlePayload.CODEC, payload));
	}

	record Burst(int rate) implements EmitterOptions {
		/**
		 * Registration runs when Burst is initialized, not before.
		 */
		static final EmitterType<Burst> TYPE = EmitterTypes.register(class_2960.method_60655("test", "burst"),
				Codec.INT.fieldOf("rate").xmap(Burst::new, Burst::rate), class_9135.field_48550.method_56432(Burst::new, Burst::rate).method_56430());

		public EmitterType<?> getType() {
			return TYPE;
		}
	}

	@Test
	void typesRegisteredFromOutsideAreDispatched() throws Exception {
		// The expected new Burst(3) is built before parse runs, which initializes Burst and
		// registers test:burst in time.
		assertEquals(new Burst(3), parse(EmitterTypes.CODEC, "{type: \"test:burst\", rate: 3}"));
		assertEquals(new Burst(3), sent(EmitterTypes.STREAM_CODEC, new Burst(3)));
		// An id that was never registered fails to dispatch.
		assertThrows(IllegalStateException.class, () -> parse(EmitterTypes.CODEC, "{type: \"test:nope\", rate: 3}"));
	}

	@Test
	void overridesKeepTheBaseFirst() {
		Optional<class_2960> a = Optional.of(class_2960.method_60656("a"));
		Optional<class_2960> b = Optional.of(class_2960.method_60656("b"));
		// override(base, other) keeps what the base has and fills only its empty fields from the
		// other: random keeps set a and gains refresh rate 2, age takes b, and block keeps a.
		assertEquals(new RandomSpriteDisplayOptions(a, Optional.of((byte) 2)), SpriteDisplayTypes.RANDOM.overrider().override(new RandomSpriteDisplayOptions(a, Optional.empty()), new RandomSpriteDisplayOptions(b, Optional.of((byte) 2))));
		assertEquals(new AgeSpriteOptions(b), SpriteDisplayTypes.AGE.overrider().override(new AgeSpriteOptions(Optional.empty()), new AgeSpriteOptions(b)));
		assertEquals(new BlockSpriteDisplayOptions(a), SpriteDisplayTypes.BLOCK.overrider().override(new BlockSpriteDisplayOptions(a), new BlockSpriteDisplayOptions(b)));
	}
}

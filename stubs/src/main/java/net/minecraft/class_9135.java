// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;

public interface class_9135 {
	class_9139<ByteBuf, Boolean> field_48547 = class_9139.of(ByteBuf::readBoolean, ByteBuf::writeBoolean);
	class_9139<ByteBuf, Byte> field_48548 = class_9139.of(ByteBuf::readByte, (buf, b) -> buf.writeByte(b));
	/**
	 * Seven bits a byte, low bits first; the high bit says that another byte follows.
	 */
	class_9139<ByteBuf, Integer> field_48550 = class_9139.of(buf -> {
		// In this stub bytes are read until one has its high bit clear, with no limit on their
		// count, unlike Minecraft's VarInt, which throws after five bytes.
		int value = 0;
		for (int shift = 0; ; shift += 7) {
			byte b = buf.readByte();
			value |= (b & 0x7F) << shift;
			if (b >= 0) {
				return value;
			}
		}
	}, (buf, value) -> {
		int rest = value;
		while ((rest & ~0x7F) != 0) {
			buf.writeByte(rest & 0x7F | 0x80);
			rest >>>= 7;
		}
		buf.writeByte(rest);
	});
	/**
	 * No length limit is checked in this stub, unlike Minecraft's UTF-8 string codec, which
	 * rejects strings longer than its maximum.
	 */
	class_9139<ByteBuf, String> field_48554 = class_9139.of(buf -> buf.readCharSequence(field_48550.decode(buf), StandardCharsets.UTF_8).toString(), (buf, s) -> {
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		field_48550.encode(buf, bytes.length);
		buf.writeBytes(bytes);
	});

	/**
	 * The value as the NBT tag the codec makes of it, in binary NBT.
	 */
	static <T> class_9139<ByteBuf, T> method_56368(Codec<T> codec) {
		return class_9139.of(buf -> {
			try {
				CompoundBinaryTag holder = BinaryTagIO.reader().read((DataInput) new ByteBufInputStream(buf));
				return codec.parse(class_2509.field_11560, new class_2520(holder.get("value"))).getOrThrow();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}, (buf, value) -> {
			try {
				class_2520 tag = codec.encodeStart(class_2509.field_11560, value).getOrThrow();
				BinaryTagIO.writer().write(CompoundBinaryTag.builder().put("value", tag.tag).build(), (DataOutput) new ByteBufOutputStream(buf));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}

	/**
	 * A boolean, then the value when present.
	 */
	static <B extends ByteBuf, V> class_9139<B, Optional<V>> method_56382(class_9139<B, V> codec) {
		return class_9139.of(buf -> buf.readBoolean() ? Optional.of(codec.decode(buf)) : Optional.empty(), (buf, value) -> {
			buf.writeBoolean(value.isPresent());
			value.ifPresent(v -> codec.encode(buf, v));
		});
	}
}

/*
 * Network payload carrying a string, a count and a position, identified by the mod's "particle"
 * id.
 */
package com.galsarel.compositle.network.payload;

import com.galsarel.compositle.Compositle;

import io.netty.buffer.ByteBuf;

import net.minecraft.class_243;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ParticlePayload(String string, int count, class_243 pos) implements class_8710 {

    /**
     * Fields go over the wire in the order string, count, pos. Both ends must use this same order,
     * or every field after a change is misread.
     */
    public static final class_9139<ByteBuf, ParticlePayload> CODEC = class_9139.method_56436(
            class_9135.field_48554, ParticlePayload::string,
            class_9135.field_48550, ParticlePayload::count,
            class_243.field_52694, ParticlePayload::pos,
            ParticlePayload::new
    );

    /**
     * Returned by method_56479 so the networking layer can identify this payload.
     */
    public static final class_8710.class_9154<ParticlePayload> TYPE = new class_8710.class_9154<>(Compositle.id("particle"));

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}

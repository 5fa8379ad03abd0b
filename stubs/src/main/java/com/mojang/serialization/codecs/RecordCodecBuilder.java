// Stand-in for DataFixerUpper's RecordCodecBuilder: a record field and its getter.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> codec, Function<O, F> getter) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }
    private F decode(JsonObject json) { return codec.decode(json); }
    private void encode(O value, JsonObject json) { codec.encode(getter.apply(value), json); }

    public static final class Instance<O> {
        /**
         * Only four-field groups exist here, while the library offers groups of one to sixteen
         * fields.
         */
        public <A, B, C, D> Group4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
            return new Group4<>(a, b, c, d);
        }
    }

    public interface Function4<A, B, C, D, R> {
        R apply(A a, B b, C c, D d);
    }

    public record Group4<O, A, B, C, D>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
        public MapCodec<O> apply(Instance<O> instance, Function4<A, B, C, D, O> constructor) {
            return new MapCodec<>() {
                public O decode(JsonObject json) { return constructor.apply(a.decode(json), b.decode(json), c.decode(json), d.decode(json)); }

                public void encode(O value, JsonObject json) {
                    a.encode(value, json);
                    b.encode(value, json);
                    c.encode(value, json);
                    d.encode(value, json);
                }
            };
        }
    }
}

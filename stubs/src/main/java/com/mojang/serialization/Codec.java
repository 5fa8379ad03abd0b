// Stand-in for DataFixerUpper's Codec, on Gson JSON.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.function.Function;

public interface Codec<A> {
    Codec<Boolean> BOOL = of(JsonElement::getAsBoolean, JsonPrimitive::new);
    A decode(JsonElement json);
    JsonElement encode(A value);

    static <A> Codec<A> of(Function<JsonElement, A> decoder, Function<A, JsonElement> encoder) {
        return new Codec<>() {
            public A decode(JsonElement json) { return decoder.apply(json); }

            public JsonElement encode(A value) { return encoder.apply(value); }
        };
    }

    /**
     * A missing field decodes to null here, where the library's fieldOf gives an error.
     */
    default MapCodec<A> fieldOf(String name) { return optionalFieldOf(name, null); }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>() {
            public A decode(JsonObject json) { return json.has(name) ? Codec.this.decode(json.get(name)) : defaultValue; }
            public void encode(A value, JsonObject json) { json.add(name, Codec.this.encode(value)); }
        };
    }
}

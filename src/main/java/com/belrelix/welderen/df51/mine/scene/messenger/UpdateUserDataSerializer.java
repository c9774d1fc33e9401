/*
 * Lets Gson serialize UpdateUserData by passing each object, its type and the context to
 * MineMessenger.serializeUserParams. Any other object reaching this serializer fails the cast with
 * ClassCastException.
 */
package com.belrelix.welderen.df51.mine.scene.messenger;

import com.belrelix.welderen.df51.mine.scene.message.UpdateUserData;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class UpdateUserDataSerializer implements JsonSerializer {
    @Override // com.google.gson.JsonSerializer
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
        return MineMessenger.serializeUserParams((UpdateUserData) obj, type, jsonSerializationContext);
    }
}

/*
 * Gson JsonSerializer that casts each value to UpdateCommunityData, hands the work of building the
 * JSON tree to a static CommunalMessenger method, and returns its element unchanged.
 */
package com.example.home_bbs_module.messenger;

import com.example.home_bbs_module.message.UpdateCommunityData;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
* JSON Serializer for UpdateCommunityData.
*/
public final class UpdateCommunityJsonSerializer implements JsonSerializer {
    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext jsonSerializationContext) {
        // A value of any other class throws ClassCastException here.
        return CommunalMessenger.serializeUpdateCommunityData((UpdateCommunityData) obj, type, jsonSerializationContext);
    }
}

/*
 * Writes a JsonPointer as a single JSON string holding its escaped path, for example tokens
 * ["a/b"] become "/a~1b".
 */
package so.plotline.insights.JsonPatch.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import so.plotline.insights.JsonPatch.JsonPointer;

public class JsonPointerSerializer implements JsonSerializer<JsonPointer> {
    @Override
    public JsonElement serialize(JsonPointer pointer, Type type, JsonSerializationContext jsonSerializationContext) {
        return new JsonPrimitive(pointer.toString());
    }
}

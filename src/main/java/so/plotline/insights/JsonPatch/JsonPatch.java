/*
 * Reads a JSON Patch array into a list of operations and applies them in order to a copy of a Gson
 * document. It supports replace, add, remove and move. Each operation reads and mutates a shared
 * PatchTarget, whose root is returned at the end, so a replace of the whole document is also
 * picked up. toString serialises the list back to JSON with the pointers written as strings.
 */
package so.plotline.insights.JsonPatch;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Iterator;
import java.util.LinkedList;

import so.plotline.insights.JsonPatch.gson.JsonPointerSerializer;
import so.plotline.insights.JsonPatch.operation.AddOperation;
import so.plotline.insights.JsonPatch.operation.MoveOperation;
import so.plotline.insights.JsonPatch.operation.PatchOperation;
import so.plotline.insights.JsonPatch.operation.PatchTarget;
import so.plotline.insights.JsonPatch.operation.RemoveOperation;
import so.plotline.insights.JsonPatch.operation.ReplaceOperation;

public class JsonPatch extends LinkedList<PatchOperation> {
    // Returns null if the patch cannot be parsed; unknown ops are skipped
    public static JsonPatch parse2(String patchString) {
        try {
            JsonPatch patch = new JsonPatch();
            // Each entry must be an object with string "op" and "path" members, and a move also
            // needs "from". Any missing member or a malformed array throws, and the whole parse
            // then returns null.
            for (JsonElement e : new JsonParser().parse(patchString).getAsJsonArray()) {
                String op = e.getAsJsonObject().getAsJsonPrimitive("op").getAsString();
                JsonPointer path = new JsonPointer(e.getAsJsonObject().getAsJsonPrimitive("path").getAsString());

                switch (op) {
                    case "replace":
                        JsonElement value = e.getAsJsonObject().get("value");
                        patch.add(new ReplaceOperation(path, value));
                        break;
                    case "add":
                        JsonElement value2 = e.getAsJsonObject().get("value");
                        patch.add(new AddOperation(path, value2));
                        break;
                    case "remove":
                        patch.add(new RemoveOperation(path));
                        break;
                    case "move":
                        JsonPointer from = new JsonPointer(e.getAsJsonObject().getAsJsonPrimitive("from").getAsString());
                        patch.add(new MoveOperation(from, path));
                        break;
                }
            }
            return patch;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public JsonElement apply(JsonElement json) {
        // The input is copied by printing and reparsing it, so the operations never change the
        // caller's element.
        JsonElement clone = new JsonParser().parse(json.toString());
        PatchTarget target = new PatchTarget(clone);
        Iterator<PatchOperation> iterator = iterator();
        // The operations run in list order, and each one sees the changes made by the ones before
        // it. An exception from any operation escapes this method.
        while (iterator.hasNext()) {
            PatchOperation operation = iterator.next();
            operation.apply(target);
        }

        // The root is read back from the target, not from the copy, because a replace can swap in
        // a different root.
        return target.getRoot();
    }

    @Override
    public String toString() {
        GsonBuilder builder = new GsonBuilder();
        // Without this adapter, Gson would write each pointer as an object with a token list
        // instead of its path string.
        builder.registerTypeAdapter(JsonPointer.class, new JsonPointerSerializer());
        Gson gson = builder.create();
        return gson.toJson(this);
    }
}

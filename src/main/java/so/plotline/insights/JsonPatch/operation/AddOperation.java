/*
 * Carries out an "add": it resolves the target's parent container and puts the value there by
 * member name, or inserts it into an array at an index or at the end for "-". When the parent is
 * neither an object nor an array, nothing changes.
 */
package so.plotline.insights.JsonPatch.operation;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import so.plotline.insights.JsonPatch.JsonPointer;

public class AddOperation extends PatchOperation {
    @SerializedName("value")
    public JsonElement value;

    public AddOperation(JsonPointer pointer, JsonElement value) {
        super();
        this.value = value;
        this.path = pointer;
    }

    @Override
    public String opName() {
        return "add";
    }

    @Override
    public void apply(PatchTarget target) {
        JsonElement root = target.getRoot();
        JsonElement parentTarget = path.parent().resolve(root);

        if (parentTarget.isJsonObject()) {
            // An existing member with this name is overwritten.
            parentTarget.getAsJsonObject().add(path.lastToken(), value);
        } else if (parentTarget.isJsonArray()) {
            JsonArray jsonArray = parentTarget.getAsJsonArray();
            // An index larger than the size makes temp.add below throw IndexOutOfBoundsException.
            int index = path.lastToken().equals("-")
                    ? jsonArray.size()
                    : Integer.valueOf(path.lastToken());

            List<JsonElement> temp = new ArrayList<>();

            // JsonArray has no insert, so the array is emptied and rebuilt with the new element
            Iterator<JsonElement> elements = jsonArray.iterator();

            // The same JsonArray instance is refilled and not replaced, so the parent still holds
            // it. For example, [a, b, c] with "/1" becomes [a, X, b, c].
            while (elements.hasNext()) {
                JsonElement element = elements.next();
                elements.remove();
                temp.add(element);
            }

            temp.add(index, value);

            for (JsonElement element : temp) {
                jsonArray.add(element);
            }
        }
    }
}

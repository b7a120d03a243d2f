/*
 * Carries out a "move": it resolves the value and both parent containers, removes the value at
 * "from", and then adds it at "path" the same way an add does. All three are resolved before the
 * removal, and because the removal mutates in place, an array index in "path" counts against the
 * array after the removal.
 */
package so.plotline.insights.JsonPatch.operation;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import so.plotline.insights.JsonPatch.JsonPointer;

public class MoveOperation extends PatchOperation {
    /**
     * The pointer is serialised under the name "c", as the annotation sets.
     */
    @SerializedName("c")
    public final JsonPointer from;

    public MoveOperation(JsonPointer from, JsonPointer pointer) {
        super();
        this.path = pointer;
        this.from = from;
    }

    @Override
    public String opName() {
        return "move";
    }

    @Override
    public void apply(PatchTarget target) {
        JsonElement root = target.getRoot();
        JsonElement valueToMove = this.from.resolve(root);
        JsonElement fromParent = this.from.parent().resolve(root);
        JsonElement toParent = this.path.parent().resolve(root);

        if (fromParent.isJsonObject()) {
            fromParent.getAsJsonObject().remove(this.from.lastToken());
        } else if (fromParent.isJsonArray()) {
            JsonArray array = fromParent.getAsJsonArray();
            int index = this.from.lastToken().equals("-")
                    ? array.size()
                    : Integer.valueOf(this.from.lastToken());
            array.remove(index);
        }

        if (toParent.isJsonObject()) {
            toParent.getAsJsonObject().add(this.path.lastToken(), valueToMove);
        } else if (toParent.isJsonArray()) {
            JsonArray array = toParent.getAsJsonArray();
            int index = this.path.lastToken().equals("-")
                    ? array.size()
                    : Integer.valueOf(this.path.lastToken());
            List<JsonElement> temp = new ArrayList<>();
            Iterator<JsonElement> elements = array.iterator();
            while (elements.hasNext()) {
                JsonElement element = elements.next();
                elements.remove();
                temp.add(element);
            }
            // For example, moving /0 to /2 in [a, b, c] removes a to give [b, c], then inserts it
            // at 2 to give [b, c, a].
            temp.add(index, valueToMove);
            for (JsonElement element : temp) {
                array.add(element);
            }
        }
    }
}

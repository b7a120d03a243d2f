/*
 * Carries out a "replace": it sets the member on a parent object, or sets or appends the element
 * on a parent array. For any other parent it swaps in the value as the new document root.
 */
package so.plotline.insights.JsonPatch.operation;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import so.plotline.insights.JsonPatch.JsonPointer;

public class ReplaceOperation extends PatchOperation {
    @SerializedName("value")
    public JsonElement value;

    public ReplaceOperation(JsonPointer pointer, JsonElement value) {
        super();
        this.path = pointer;
        this.value = value;
    }

    @Override
    public String opName() {
        return "replace";
    }

    @Override
    public void apply(PatchTarget target) {
        JsonElement root = target.getRoot();
        JsonElement parentTarget = this.path.parent().resolve(root);

        if (parentTarget.isJsonObject()) {
            // A missing member is created here, not rejected.
            parentTarget.getAsJsonObject().add(this.path.lastToken(), this.value);
        } else if (parentTarget.isJsonArray()) {
            JsonArray array = parentTarget.getAsJsonArray();
            int index = this.path.lastToken().equals("-")
                    ? array.size()
                    : Integer.valueOf(this.path.lastToken());
            // An index past the end, including "-", appends instead of failing. For example, [a,
            // b] with "/5" becomes [a, b, X].
            if (index < array.size()) {
                array.set(index, value);
            } else {
                array.add(value);
            }
        } else {
            // replacing a primitive parent replaces the whole document
            target.setRoot(value);
        }
    }
}

/*
 * Carries out a "remove": it deletes the last token's member from its parent object, or the
 * element at that index from its parent array. A parent of any other kind leaves the document
 * unchanged.
 */
package so.plotline.insights.JsonPatch.operation;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import so.plotline.insights.JsonPatch.JsonPointer;

public class RemoveOperation extends PatchOperation {

    public RemoveOperation(JsonPointer pointer) {
        super();
        this.path = pointer;
    }

    @Override
    public String opName() {
        return "remove";
    }

    @Override
    public void apply(PatchTarget target) {
        JsonElement root = target.getRoot();
        JsonElement parentTarget = this.path.parent().resolve(root);

        if (parentTarget.isJsonObject()) {
            parentTarget.getAsJsonObject().remove(this.path.lastToken());
        } else if (parentTarget.isJsonArray()) {
            JsonArray array = parentTarget.getAsJsonArray();
            int index = this.path.lastToken().equals("-")
                    ? array.size()
                    : Integer.valueOf(this.path.lastToken());
            // Removing by index shifts the later elements down by one.
            array.remove(index);
        }
    }
}

/*
 * Holds the document root that the operations share, so one of them can swap the whole root for
 * JsonPatch.apply to return.
 */
package so.plotline.insights.JsonPatch.operation;

import com.google.gson.JsonElement;

public class PatchTarget {
    public JsonElement root;

    public PatchTarget(JsonElement root) {
        this.root = root;
    }

    public JsonElement getRoot() {
        return this.root;
    }
    public void setRoot(JsonElement root) {
        this.root = root;
    }

}

/*
 * Base type for a patch step: it holds the operation name and the target pointer for
 * serialisation. Subclasses supply the name and the mutation applied to a PatchTarget.
 */
package so.plotline.insights.JsonPatch.operation;

import com.google.gson.annotations.SerializedName;

import so.plotline.insights.JsonPatch.JsonPointer;

public abstract class PatchOperation {
    @SerializedName("op")
    public String op;
    @SerializedName("b")
    public JsonPointer path;

    public PatchOperation() {
        // This call runs before the subclass constructor body, so opName must return a constant
        // and must not read subclass fields.
        this.op = opName();
    }

    public abstract String opName();

    public abstract void apply(PatchTarget target);
}

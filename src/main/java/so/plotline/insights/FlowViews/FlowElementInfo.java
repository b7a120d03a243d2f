/*
 * Describes one flow's target element: its page, fragment and element ids, an optional selector
 * and margin filter, plus active and hidden flags. Instances come from the full constructor or
 * from JSON, are identified by getUniqueKey, and serialize back through toJson.
 */
package so.plotline.insights.FlowViews;

import org.json.JSONArray;
import org.json.JSONObject;

import so.plotline.insights.Models.ClientElementSelector;

public class FlowElementInfo {

    public String flowId, clientPageId, clientFragmentId, clientElementId;
    public boolean isActiveFlow = false;
    public boolean isHiddenFlow = false;
    public JSONArray marginFilter;
    public ClientElementSelector elementSelector;

    public boolean isActive() {
        return isActiveFlow;
    }

    public boolean isHidden() { return isHiddenFlow; }

    public FlowElementInfo(String flowId, String clientPageId, String clientFragmentId, String clientElementId,
                           JSONArray elementMargins, ClientElementSelector elementSelector) {
        this.flowId = flowId;
        this.clientPageId = clientPageId;
        this.clientFragmentId = clientFragmentId;
        this.clientElementId = clientElementId;
        this.marginFilter = elementMargins;
        this.elementSelector = elementSelector;
    }

    /**
     * The parts are joined with colons. Without a valid selector the element id is used, e.g.
     * "f1:home:main:buy". With a valid selector, its text, type and query take the element id's
     * place.
     */
    public String getUniqueKey() {
        if (!ClientElementSelector.isValid(elementSelector)) {
            return flowId + ":" + clientPageId + ":" + clientFragmentId + ":" + clientElementId;
        } else {
            return flowId + ":" + clientPageId + ":" + clientFragmentId + ":" + elementSelector.text + ":"
                    + elementSelector.type + ":" + elementSelector.query;
        }
    }

    /**
     * Keys are read in order and reading stops at the first missing or mistyped one, because the
     * exception is caught. Later fields keep their defaults. The selector and hidden flag are not
     * read here, and marginFilter is optional.
     */
    public FlowElementInfo(JSONObject json) {
        try {
            flowId = json.getString("flowId");
            clientPageId = json.getString("clientPageId");
            clientFragmentId = json.getString("clientFragmentId");
            clientElementId = json.getString("clientElementId");
            isActiveFlow = json.getBoolean("isActiveFlow");

            if (json.has("marginFilter")) {
                marginFilter = json.getJSONArray("marginFilter");
            }
        } catch (Exception ex) { ex.printStackTrace(); }
    }

    public void setActive(boolean active) {
        this.isActiveFlow = active;
    }

    public void setHidden(boolean hidden) { isHiddenFlow = hidden; }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("flowId", flowId);
            json.put("clientPageId", clientPageId);
            json.put("clientFragmentId", clientFragmentId);
            json.put("clientElementId", clientElementId);
            json.put("isActiveFlow", isActiveFlow);
            // A null marginFilter removes the key instead of storing null, so the JSON
            // constructor's has check then skips it.
            json.put("marginFilter", marginFilter);
        } catch (Exception ex) { ex.printStackTrace(); }
        return json;
    }
}

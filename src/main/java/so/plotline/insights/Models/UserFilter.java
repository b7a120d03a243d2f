/*
 * Parses one targeting filter from JSON into nullable string fields plus an optional time range
 * and reference event. Every key is optional, and parseList builds a list of filters from a JSON
 * array.
 */
package so.plotline.insights.Models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserFilter {
    /**
     * Each of these stays null when its key is missing from the JSON.
     */
    public String type, key, aggregate, relation, value, operator, refEvent;
    public Long timeRange;

    public UserFilter(JSONObject filterObject) {
        super();
        // Keys are read one after another; an exception from any read stops parsing, and the
        // fields already set keep their values.
        try {
            if(filterObject.has("type")) {
                this.type = filterObject.getString("type");
            }

            if(filterObject.has("key")) {
                this.key = filterObject.getString("key");
            }

            if(filterObject.has("aggregate")) {
                this.aggregate = filterObject.getString("aggregate");
            }

            if(filterObject.has("relation")) {
                this.relation = filterObject.getString("relation");
            }

            if(filterObject.has("value")) {
                this.value = filterObject.getString("value");
            }

            if(filterObject.has("operator")) {
                this.operator = filterObject.getString("operator");
            }

            // The time range is skipped when its string form is the text "null", so timeRange
            // stays null rather than failing in getLong.
            if(filterObject.has("timerange") && !filterObject.getString("timerange").equals("null")) {
                this.timeRange = filterObject.getLong("timerange");
            }

            // refEvent is set only when the value is neither the text "null" nor empty.
            if(filterObject.has("refevent") && !filterObject.getString("refevent").equals("null") && !filterObject.getString("refevent").isEmpty()) {
                this.refEvent = filterObject.getString("refevent");
            }
        } catch (Exception e) {
            // Catches Exception, so a wrong-typed timerange that getLong cannot convert is logged
            // instead of aborting the list parse.
            e.printStackTrace();
        }
    }

    /**
     * Builds a filter directly; timeRange and refEvent are left null.
     */
    public UserFilter(String type, String key, String aggregate, String relation, String value, String operator) {
        super();
        this.type = type;
        this.key = key;
        this.aggregate = aggregate;
        this.relation = relation;
        this.value = value;
        this.operator = operator;
    }

    /**
     * Entries that are not JSON objects are skipped, and the result keeps the array order of the
     * rest.
     */
    public static List<UserFilter> parseList(JSONArray filterArray) {
        List<UserFilter> filterList = new ArrayList<>();
        for (int index = 0; index < filterArray.length(); index++) {
            try {
                UserFilter filter = new UserFilter(filterArray.getJSONObject(index));
                filterList.add(filter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return filterList;
    }
}

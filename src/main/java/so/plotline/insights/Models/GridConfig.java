/*
 * Reads the column count, row count and spacing of a grid from JSON. Keys are read in order, so a
 * missing key keeps its own default and the defaults of every key after it.
 */
package so.plotline.insights.Models;

import org.json.JSONException;
import org.json.JSONObject;

public class GridConfig {
    public int numCols = 0, numRows = 0, hSpacing = 8, vSpacing = 8;

    public GridConfig(JSONObject gridObject) {
        super();
        // For example, with hSpacing absent the grid keeps hSpacing 8 and also vSpacing 8, even
        // when vSpacing is present.
        try {
            this.numCols = gridObject.getInt("numCols");
            this.numRows = gridObject.getInt("numRows");
            this.hSpacing = gridObject.getInt("hSpacing");
            this.vSpacing = gridObject.getInt("vSpacing");
        } catch (JSONException ignored) {
        }
    }
    

    public GridConfig() {
        super();
    }
}

/*
 * Holds the application Context obtained from whichever Context is passed in.
 */
package so.plotline.insights.Models;

import android.content.Context;

public class AppContext {
    public Context context;

    public AppContext(Context context) {
        this.context = context.getApplicationContext();
    }
}

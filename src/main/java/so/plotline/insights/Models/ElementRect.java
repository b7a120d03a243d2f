/*
 * Holds a named rectangle with a Long time value, each set exactly as passed to the constructor.
 */
package so.plotline.insights.Models;

import android.graphics.RectF;

public class ElementRect {
    public String name;
    public RectF rect;
    public Long time;

    public ElementRect(String name, RectF rect, Long time) {
        super();
        this.name = name;
        this.rect = rect;
        this.time = time;
    }
}

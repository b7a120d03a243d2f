/*
 * Fills a triangle path with its own paint, so color, alpha and color filter calls change that
 * paint rather than the base ColorDrawable state. The path is rebuilt from the bounds whenever
 * they change, or on the first draw if no bounds change came first. Its points run from 0 to the
 * bounds' width and height, not from the bounds' left and top.
 */
package so.plotline.insights.FlowViews.TooltipViews;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.ColorInt;

// Triangle-shaped drawable; the shape value selects the side the tip points to
public class TriangleDrawable extends ColorDrawable {

  @ColorInt
  public final int backgroundColor = Color.TRANSPARENT;
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public Path path;
  public final int shape;

  public TriangleDrawable(@ColorInt int drawableColor, int shape) {
    this.paint.setColor(drawableColor);
    this.shape = shape;
  }

  @Override
  public void setColor(@ColorInt int color) {
    this.paint.setColor(color);
  }

  @Override
  public void setAlpha(int alpha) {
    this.paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    this.paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    // A color filter can alter alpha, so the result is reported as translucent without looking at
    // the color.
    if (this.paint.getColorFilter() != null) return PixelFormat.TRANSLUCENT;
    // The unsigned shift leaves only the alpha byte: 0x80FF0000 gives 128, which is translucent.
    switch (this.paint.getColor() >>> 24) {
      case 255:
        return PixelFormat.OPAQUE;
      case 0:
        return PixelFormat.TRANSPARENT;
      default:
        return PixelFormat.TRANSLUCENT;
    }
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    this.updatePath(bounds);
  }

  @Override
  public void draw(Canvas canvas) {
    canvas.drawColor(backgroundColor);
    // Draw can run before any bounds change, so the path is built from the current bounds here.
    if (this.path == null) {
      this.updatePath(getBounds());
    }
    canvas.drawPath(this.path, this.paint);
  }

  public final synchronized void updatePath(Rect bounds) {
    this.path = new Path();

    // Halves use integer division, so a height of 15 puts the tip at y 7. A shape outside 0 to 3
    // leaves the path empty, and nothing is drawn.
    switch (this.shape) {
      case 0: // LEFT
        this.path.moveTo(bounds.width(), bounds.height());
        this.path.lineTo(0f, bounds.height() / 2);
        this.path.lineTo(bounds.width(), 0);
        this.path.lineTo(bounds.width(), bounds.height());
        break;
      case 1: // UP
        this.path.moveTo(0, bounds.height());
        this.path.lineTo(bounds.width() / 2, 0);
        this.path.lineTo(bounds.width(), bounds.height());
        this.path.lineTo(0, bounds.height());
        break;
      case 2: // RIGHT
        this.path.moveTo(0, 0);
        this.path.lineTo(bounds.width(), bounds.height() / 2);
        this.path.lineTo(0, bounds.height());
        this.path.lineTo(0, 0);
        break;
      case 3: // DOWN
        this.path.moveTo(0, 0);
        this.path.lineTo(bounds.width() / 2, bounds.height());
        this.path.lineTo(bounds.width(), 0);
        this.path.lineTo(0, 0);
        break;
    }
    // Each case already returns to its start point, so closing adds no visible edge.
    this.path.close();
  }
}

/*
 * Draws a dimming overlay over its whole area with a transparent hole around a highlight
 * rectangle. buildMask renders the overlay once into an offscreen bitmap, and dispatchDraw copies
 * that bitmap to the canvas. The dirty flag is set at construction and on every layout, and it
 * tells dispatchDraw to rebuild the bitmap. The highlight arrives in window coordinates; it is
 * shifted into view coordinates and grown by padding, then cut as a rectangle, rounded rectangle
 * or oval.
 */
package so.plotline.insights.FlowViews.TooltipViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import so.plotline.insights.FlowViews.FlowViewUtils;
import so.plotline.insights.IntegerIds;

@SuppressLint("ViewConstructor")
public class SpotlightView extends View {
  public static final int overlayAlpha = IntegerIds.plotline_overlay_alpha;
  public RectF highlightRect;
  public final float padding;
  public final int shape;
  public final int overlayColor;
  public final float cornerRadius;
  /**
   * Starts true so the first draw builds the mask, and is cleared only after a bitmap has actually
   * been built.
   */
  public boolean dirty = true;
  public Bitmap bitmap;

  public SpotlightView(Context context, RectF rect, int shape, float padding, int overlayColor, float cornerRadius) {
    super(context);
    this.highlightRect = rect;
    this.padding = padding;
    this.shape = shape;
    this.overlayColor = overlayColor;
    this.cornerRadius = cornerRadius;
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Size or window position may have changed, so the hole is recomputed on the next draw.
    this.dirty = true;
  }

  public final void buildMask() { // fills bitmap with overlay and cuts out the highlight
    int width = this.getMeasuredWidth();
    int height = this.getMeasuredHeight();
    // Before measurement the size is zero, so nothing is built and dirty stays set, and every draw
    // retries.
    if (width > 0 && height > 0) {
      if (this.bitmap != null && !this.bitmap.isRecycled()) {
        // Frees the previous mask's pixel memory before a new bitmap replaces it.
        this.bitmap.recycle();
      }

      this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888); // fill with transparent
      Canvas mask = new Canvas(this.bitmap);
      RectF overlayRect = new RectF(0, 0, width, height);
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setColor(overlayColor);
      paint.setAntiAlias(true);
      paint.setAlpha(Color.alpha(overlayColor));
      mask.drawRect(overlayRect, paint);
      paint.setColor(Color.TRANSPARENT);
      // SRC_OUT gives source alpha times one minus destination alpha; with a transparent source
      // that is zero, so every pixel the shape covers is cleared.
      paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
      RectF mRect = this.highlightRect;
      RectF viewRect = FlowViewUtils.getRectInWindow(this);
      // Converts from window to view coordinates: a highlight left of 300 in a view at window x
      // 100 gives 200, and with padding 8 the hole starts at 192.
      float mLeft = mRect.left - viewRect.left;
      float mTop = mRect.top - viewRect.top;
      float left = mLeft - this.padding;
      float top = mTop - this.padding;
      // Local left plus the highlight's width plus padding: a highlight from 300 to 400 in that
      // view gives 200 + 100 + 8 = 308.
      float right = mLeft + mRect.right - mRect.left + this.padding;
      float bottom = mTop + mRect.bottom - mRect.top + this.padding;
      RectF holeRect = new RectF(left, top, right, bottom);
      if (this.shape == 1) { // rect
        mask.drawRect(holeRect, paint);
      } else if (this.shape == 2) { // round corners rect
        mask.drawRoundRect(holeRect, this.cornerRadius, this.cornerRadius, paint);
      } else { // default ellipse
        mask.drawOval(holeRect, paint);
      }
      this.dirty = false;
    }
  }

  @Override
  public void dispatchDraw(Canvas canvas) {
    if (this.dirty || this.bitmap == null || this.bitmap.isRecycled()) {
      this.buildMask();
    }

    if (this.bitmap != null && !this.bitmap.isRecycled()) {
      // A null paint copies the bitmap as is; this step is skipped when buildMask could not run
      // because the size was zero.
      canvas.drawBitmap(this.bitmap, 0, 0, null);
    }
  }

  @Override
  public boolean isInEditMode() {
    return true;
  }
}

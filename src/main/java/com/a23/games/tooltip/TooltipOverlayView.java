/*
 * Turns the overlay into a dimmed layer with holes cut where the anchor view and any extra views
 * sit. The layer is built into a bitmap only when needsRedraw is set, which happens at
 * construction, on every layout pass and on setAnchorView. dispatchDraw rebuilds the bitmap if
 * needed and then copies it onto the canvas. Hole positions come from window coordinates taken
 * through ViewUtils.getRectInWindow, shifted into this view's own coordinates.
 */
package com.a23.games.tooltip;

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

import com.example.games.DimenIds;
import com.example.games.IntegerResources;

import java.util.ArrayList;

/**
 * Draws semitransparent overlay over whole window and highlights {@link android.view.View} at
 * position of the specified anchor view.
 */
@SuppressLint("ViewConstructor")
public class TooltipOverlayView extends View {

    public static final int circleOffsetRes = DimenIds.simpletooltip_overlay_circle_offset;
    public static final int alphaRes = IntegerResources.simpletooltip_overlay_alpha;

    public View anchorView;
    public float highlightPadding = 0f;
    public ArrayList<View> extraViews;

    public TooltipOverlayView(Context context, View anchorView, boolean rectangular, ArrayList<View> extraViews) {
        super(context);

        this.anchorView = anchorView;
        // The dimension resource is read in pixels and widens the anchor hole by this much on
        // every side.
        this.highlightPadding = context.getResources().getDimension(circleOffsetRes);
        this.rectangular = rectangular;
        // A null list leaves extraViews null, and drawOverlay checks for that before looping.
        if(extraViews != null) this.extraViews = extraViews;
    }

    /**
     * Starts true so that the first dispatchDraw builds the bitmap.
     */
    public boolean needsRedraw=true;
    public boolean rectangular;
    public Bitmap bitmap;

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Size or position may have changed, so the cached bitmap no longer matches and must be
        // rebuilt on the next draw.
        needsRedraw=true;
    }

    public final void drawOverlay(){
        int width=getMeasuredWidth();
        int height=getMeasuredHeight();

        // Bitmap.createBitmap rejects zero sizes; skipping here leaves needsRedraw true, so the
        // build is retried on a later draw once the view is measured.
        if( width>0 && height>0){

            // The previous bitmap's pixel memory is released before a new one is allocated.
            if(bitmap!=null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
            bitmap=Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
            Canvas canvas=new Canvas(bitmap);
            RectF bitmapRect = new RectF(0, 0, width, height);
            Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            bitmapPaint.setColor(Color.BLACK);
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setAlpha(getResources().getInteger(alphaRes));
            canvas.drawRect(bitmapRect, bitmapPaint);

            bitmapPaint.setColor(Color.TRANSPARENT);
            // With a fully transparent paint colour, SRC_OUT gives zero alpha wherever a shape is
            // drawn, so each shape clears its area of the dark layer.
            bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            //draw transparent circle
            final RectF anchorRect = ViewUtils.getRectInWindow(anchorView);
            final RectF tooltipRect = ViewUtils.getRectInWindow(this);

            // Converts the anchor's window position into overlay coordinates; an anchor at
            // (200,300) with the overlay at (0,50) gives (200,250).
            float left = anchorRect.left - tooltipRect.left;
            float top = anchorRect.top - tooltipRect.top;

            // Calculate bounding box for view that will be surrounded by translucent view...
            RectF targetBoundingBoxRect = new RectF(left - highlightPadding, top - highlightPadding, left + anchorView.getMeasuredWidth() + highlightPadding, top + anchorView.getMeasuredHeight() + highlightPadding);

            // The same box gives either a rectangular hole or the oval inscribed in it.
            if(rectangular) canvas.drawRect(targetBoundingBoxRect, bitmapPaint);
            else canvas.drawOval(targetBoundingBoxRect, bitmapPaint);
            if(extraViews!=null&&extraViews.size()>0){
                for(int i=0;i<extraViews.size();i++){
                    View sideView = extraViews.get(i);
                    if(sideView!=null){
                        RectF sideViewRect = ViewUtils.getRectInWindow(sideView);
                        // Extra views get no padding and are always cut as rectangles, shifted
                        // into overlay coordinates in the same way as the anchor.
                        if(sideViewRect!=null) { sideViewRect.offset(-tooltipRect.left, -tooltipRect.top); canvas.drawRect(sideViewRect, bitmapPaint); }
                    }
                }
            }
            // Cleared only after a full build, so a throw part way through leaves the flag set for
            // a retry.
            needsRedraw=false;
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        try {
            // Any exception or OutOfMemoryError during the build or the copy is swallowed, and
            // that frame draws no overlay.
            if (needsRedraw) drawOverlay();
            // The bitmap is copied unscaled at the origin, matching the size it was built at.
            if (canvas != null && bitmap != null) canvas.drawBitmap(bitmap, 0, 0, null);
        }catch(Exception ex){ }
        catch (OutOfMemoryError e) {

        }
    }

    public View getAnchorView() {
        return anchorView;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        // The hole must move to the new anchor, so the cache is marked stale and a redraw is
        // requested.
        needsRedraw=true;
        invalidate();
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }
}

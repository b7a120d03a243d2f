/*
 * Draws a seek bar over a row of coloured segments and a progress fill. onDraw paints each segment
 * from where the previous one ended to its percent of the view width, and moves the first
 * segment's label and icon to that segment's end. It then paints a fill up to the current progress
 * and lets SeekBar draw on top. setSegments must supply a non-empty list first; with a null or
 * empty list onDraw paints nothing, not even the standard bar.
 */
package com.a23.games.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.RequiresApi;

import com.example.games.ColorResources;
import com.example.games.DimenIds;
import com.a23.games.activity.PlatformAddcashlimitV2;
import com.a23.games.common.AppHelper;

import java.util.ArrayList;

@SuppressLint("AppCompatCustomView")
public class CustomSeekBar extends SeekBar {

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Each percent marks where that segment ends as a share of the width, so the values are
     * cumulative positions, not lengths.
     */
    public ArrayList<PlatformAddcashlimitV2.SliderSegment> segments;

    public void setSegments(ArrayList<PlatformAddcashlimitV2.SliderSegment> segments) {
        this.segments = segments;
    }

    /**
     * Corner radius in pixels, used only when there is a single segment.
     */
    private final float customRadius = 25;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onDraw(Canvas canvas) {
        try {
            int width = 0;
            if (segments.size() > 0) {
                width = this.getWidth();
                int height = this.getHeight();
                RectF segment_rectF;
                int left = 0, right = 0;
                for (int seg_index = 0; seg_index < segments.size(); seg_index++) {
                    PlatformAddcashlimitV2.SliderSegment segmnet = segments.get(seg_index);
                    Paint Segment_paint = new Paint();
                    Segment_paint.setColor(getResources().getColor(segmnet.colorRes));

                    AppHelper.getInstance().logMessage("seekbar::" + 80);
                    // each segment starts where the previous one ended
                    left = right;
                    // Example: width 1000 with percents 30 then 100 gives spans 0 to 300 and 300
                    // to 1000.
                    right = (int) (segmnet.percent * width / 100.0f);
                    // Only the first segment moves the label to 3% left of its end and the icon to
                    // 0.5% right of it; for example, end 300 gives margins 291 and 301. Both views
                    // need RelativeLayout params, and the icon is touched only when a label
                    // exists.
                    if(seg_index == 0) {
                        try {
                            View currentLabel = segmnet.label;
                            ImageView currentIcon = segmnet.icon;
                            if (currentLabel != null) {
                                RelativeLayout.LayoutParams pram = (RelativeLayout.LayoutParams) currentLabel.getLayoutParams();
                                pram.leftMargin = (int) (right-(right*0.03f));
                                currentLabel.setLayoutParams(pram);

                                RelativeLayout.LayoutParams iconParam = (RelativeLayout.LayoutParams) currentIcon.getLayoutParams();
                                iconParam.leftMargin = (int) (right + (right * 0.005f));
                                currentIcon.setLayoutParams(iconParam);
                                currentIcon.setVisibility(VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (seg_index == (segments.size() - 1)) {// last index
                        // Stretches the last segment to the full width so that a final percent
                        // under 100, or rounding, leaves no gap at the end.
                        if (!(right == width)) {
                            right = width;
                        }
                    }
                    segment_rectF = new RectF();
                    final float metricsDpi = this.getContext().getResources().getDimension(DimenIds._25sdp);
                    // A lone segment is inset by 18% of the height at both ends and drawn in the
                    // band from 28% to 70% of the height.
                    if (segments.size() == 1)// single segment
                    {
                        segment_rectF.set(left + height * 0.18f, height * 0.28f, right - height * 0.18f, height - height * 0.3f);
                        canvas.drawRoundRect(segment_rectF, customRadius, customRadius, Segment_paint);
                    } else if (seg_index == 0) {// first index
                        Path path = new Path();
                        // Radii come in corner pairs starting top-left and going clockwise, so the
                        // first segment rounds only its left corners and later ones only their
                        // right corners.
                        float[] radii = new float[]{20, 20, 0, 0, 0, 0, 20, 20};
                        segment_rectF.set(left + height * 0.18f, height * 0.29f, right, height - height * 0.3f);
                        path.addRoundRect(segment_rectF, radii, Path.Direction.CW);
                        canvas.drawPath(path, Segment_paint);
                    } else {// remaining segments
                        Path path = new Path();
                        float[] radii = new float[]{0, 0, 20, 20, 20, 20, 0, 0};
                        // Every segment after the first ends 22% of the height short of its
                        // computed right edge.
                        segment_rectF.set(left, height * 0.29f, right - height * 0.22f, height - height * 0.3f);
                        path.addRoundRect(segment_rectF, radii, Path.Direction.CW);
                        canvas.drawPath(path, Segment_paint);
                    }

                }
                Paint mainSeekBar_paint = new Paint();
                mainSeekBar_paint.setColor(getResources().getColor(ColorResources.pf_PL_fill_slider));

                Path path = new Path();
                float[] radii = new float[]{20, 20, 0, 0, 0, 0, 20, 20};

                float max = this.getMax();
                float barWidth = this.getWidth() - height * 0.18f - height * 0.18f;
                float progress = this.getProgress();
                AppHelper.getInstance().logDebug("C_Progress", "max:" + max + ", width:" + barWidth + ",progress:" + progress);
                float startIndex = height * 0.18f;
                RectF rect = new RectF();
                // The fill runs from 18% of the height to progress/max of the inset width plus 9%
                // of the height. For example, width 1000, height 100, max 100 and progress 50 give
                // 964/100*50 + 9 = 491.
                rect.set(startIndex, height * 0.29f, (barWidth / max) * progress + (height * 0.18f) / 2, height - height * 0.3f);
                path.addRoundRect(rect, radii, Path.Direction.CW);
                canvas.drawPath(path, mainSeekBar_paint);
                // Called last so the stock track and thumb draw over the custom layers.
                super.onDraw(canvas);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}

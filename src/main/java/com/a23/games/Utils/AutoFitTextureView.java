/*
 * Measures a TextureView so its box keeps the ratioWidth:ratioHeight proportion. It keeps the
 * offered height and widens when the offered width is too narrow, and otherwise keeps the width
 * and derives the height. With either ratio term at zero it takes the offered size as is.
 */
package com.a23.games.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A {@link TextureView} that can be adjusted to a specified aspect ratio.
 */
public class AutoFitTextureView extends TextureView {

	public int ratioWidth = 0;
	public int ratioHeight = 0;

	public AutoFitTextureView(Context context) {
		this(context, null);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (0 == ratioWidth || 0 == ratioHeight) {
			setMeasuredDimension(width, height);
		} else {
			// Example: an offered 1080x1920 at 3:4 gives 1920*3/4 = 1440, which is more than 1080,
			// so the view measures 1440x1920, wider than offered.
			if (width < height * ratioWidth / ratioHeight) {
				setMeasuredDimension(height * ratioWidth / ratioHeight, height);
			} else {
				setMeasuredDimension(width, width * ratioHeight / ratioWidth);
			}
		}
	}

	public AutoFitTextureView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}

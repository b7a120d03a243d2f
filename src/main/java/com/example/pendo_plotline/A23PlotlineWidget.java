/*
 * Adds no behaviour to PlotlineWidget. Its two-argument constructor passes the context and XML
 * attributes to the superclass, which lets layouts inflate it.
 */
package com.example.pendo_plotline;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import so.plotline.insights.PlotlineWidget;

public class A23PlotlineWidget extends PlotlineWidget {
    public A23PlotlineWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}

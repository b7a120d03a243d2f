/*
 * Holds the attribute id array for SVGImageView, with css at index 0 and svg at 1.
 */
package com.caverock.androidsvg;

/**
 * Styleable attributes of SVGImageView.
 */
public final class f_2 {
    public static final int[] SVGImageView = {R.attr.css, R.attr.svg};
    public static final int SVGImageView_css = 0;
    public static final int SVGImageView_svg = 1;
}

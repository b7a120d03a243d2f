/*
 * Holds four font faces loaded from assets and hands them out by a 1-based type number. It applies
 * them to view trees, to text spans chosen by font weight, and to a static default field of
 * Typeface. Every slot stays null until loadTypefaces runs, so getTypeface and createTypefaceSpan
 * return null before then. Type N reads slot N-1, so types outside 1..4 throw.
 */
package com.a23.fonts

import android.content.Context
import android.graphics.Typeface
import android.text.style.TypefaceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.a23.logger.Logger

object TypefaceManager {
    /**
     * Slots 0 to 3 hold regular, medium, bold and regular italic, following the asset names in
     * loadTypefaces.
     */
    val typefaces = arrayOfNulls<Typeface>(4)


    fun applyTypefaceToViews(view: View, type: Int) {
        try {
            // An out-of-range type throws here and is logged by the catch below, so no view is
            // changed.
            val typeface = typefaces[type - 1]
            var childCount = 0
            if (view is ViewGroup) {
                childCount = view.childCount
            } else if (view is Button || view is TextView) {
                (view as TextView).setTypeface(typeface)
            }

            // A view that is not a ViewGroup leaves childCount at 0, so the loop is skipped.
            // Nested groups are handled by recursion.
            for (i in 0..<childCount) {
                val v = (view as ViewGroup).getChildAt(i)
                if (v is TextView || v is Button) {
                    (v as TextView).setTypeface(typeface)
                } else if (v is ViewGroup) {
                    applyTypefaceToViews(v, type)
                }
            }
        } catch (e: Exception) {
            Logger.logThrowableWithMessage(e)
        }
    }

    fun spanForWeight(weight: Int): TypefaceSpan? {
        // Types are 1-based: 1 regular, 2 medium, 3 bold
        val tf: Int
        // Any weight without an exact match is bucketed. For example, 300 maps to 1, 450 to 2 and
        // 800 to 3. No weight ever selects type 4, the italic face.
        when (weight) {
            400 -> tf = 1
            500 -> tf = 2
            700 -> tf = 3
            else -> if (weight < 400) {
                tf = 1
            } else if (weight < 700) {
                tf = 2
            } else {
                tf = 3
            }
        }
        return createTypefaceSpan(tf)
    }


    fun getTypeface(type: Int): Typeface? {
        return typefaces[type - 1]
    }

    fun createTypefaceSpan(type: Int): TypefaceSpan? {
        val typeface = getTypeface(type)
        if (typeface != null) {
            return A23TypefaceSpan("", typeface)
        }
        return null
    }


    fun overrideSystemTypeface(defaultFontNameToOverride: String) {
        try {
            val defaultFontTypefaceField =
                Typeface::class.java.getDeclaredField(defaultFontNameToOverride)
            defaultFontTypefaceField.setAccessible(true)
            // The field is static, so the receiver is null. Regular replaces the named default for
            // every later lookup of that field. If fonts have not loaded yet, null is stored.
            defaultFontTypefaceField.set(null, typefaces[0])
        } catch (e: Exception) {
            Logger.logThrowableWithMessage(e)
        }
    }

    /**
     * Runs on the calling thread and does not catch errors, so a missing asset throws out of this
     * method.
     */
    fun loadTypefaces(context: Context) {
        typefaces[0] =
            Typeface.createFromAsset(context.assets, "Conto-Regular.ttf")
        typefaces[1] =
            Typeface.createFromAsset(context.assets, "Conto-Medium.ttf")
        typefaces[2] =
            Typeface.createFromAsset(context.assets, "Conto-Bold.ttf")
        typefaces[3] =
            Typeface.createFromAsset(context.assets, "Conto-Regular-Italic.ttf")
    }
}

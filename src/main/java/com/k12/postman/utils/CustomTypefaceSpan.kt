/*
 * Text span that draws and measures with a given Typeface, faking any bold or italic the previous
 * typeface had but the new one lacks.
 */
package com.k12.postman.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(
    family: String,
    val newType: Typeface,
) : TypefaceSpan(family) {

    /**
     * Both draw and measure apply the same change, so laid-out widths match the drawn text.
     */
    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        val oldStyle = paint.typeface?.style ?: 0
        // Styles the old typeface had that the new one lacks are faked
        val fake = oldStyle and tf.style.inv()
        // Example: old BOLD_ITALIC (3) over new BOLD (1) gives fake 2, so only the italic skew is
        // set.
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }

}

/*
 * Builds styled text by laying typeface, pixel size and color spans over one string or over two
 * joined strings, so one TextView can show two styles. All spans go on a fresh
 * SpannableStringBuilder that is returned to the caller.
 */
package com.k12.postman.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

object SpannableUtils {
    fun applyFont(
        stringFirst: String,
        stringSecond: String,
        typeFaceFirst: Typeface,
        typeFaceSecond: Typeface,
        fontFirst: Int,
        fontSecond: Int,
        colorFirst: Int,
        colorSecond: Int,
    ): SpannableStringBuilder {
        // Example: "Hi " + "there" puts the first spans over 0..3 and the second over 3..8,
        // meeting at stringFirst.length.
        val combineString = stringFirst + stringSecond
        val spannableBuilder = SpannableStringBuilder(combineString)
        // The family is blank because CustomTypefaceSpan draws and measures with its Typeface
        // alone. EXCLUSIVE_INCLUSIVE lets text typed at a span's end take its style, but not text
        // typed at its start.
        spannableBuilder.setSpan(
            CustomTypefaceSpan("", typeFaceFirst),
            0,
            stringFirst.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableBuilder.setSpan(
            CustomTypefaceSpan("", typeFaceSecond),
            stringFirst.length,
            combineString.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The single-argument AbsoluteSizeSpan reads the size as pixels, not sp or dp.
        spannableBuilder.setSpan(
            AbsoluteSizeSpan(fontFirst),
            0,
            stringFirst.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableBuilder.setSpan(
            AbsoluteSizeSpan(fontSecond),
            stringFirst.length,
            combineString.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Colors use INCLUSIVE_INCLUSIVE, so text inserted at either edge also takes the color,
        // unlike the typeface and size spans.
        spannableBuilder.setSpan(
            ForegroundColorSpan(colorFirst),
            0,
            stringFirst.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableBuilder.setSpan(
            ForegroundColorSpan(colorSecond),
            stringFirst.length,
            combineString.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableBuilder
    }

    /**
     * Sets the same three spans as applyFont, with the same flags, over the whole of one string.
     */
    fun applyFontSingle(
        stringFirst: String,
        typeFaceFirst: Typeface,
        fontFirst: Int,
        colorFirst: Int,
    ): SpannableStringBuilder {
        val spannableBuilder = SpannableStringBuilder(stringFirst)
        spannableBuilder.setSpan(
            CustomTypefaceSpan("", typeFaceFirst),
            0,
            stringFirst.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableBuilder.setSpan(
            AbsoluteSizeSpan(fontFirst),
            0,
            stringFirst.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableBuilder.setSpan(
            ForegroundColorSpan(colorFirst),
            0,
            stringFirst.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableBuilder
    }
}

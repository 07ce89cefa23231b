/*
 * Subclasses the library PinEntryEditText with only the two-argument constructor, the one a layout
 * uses when it inflates the view.
 */
package com.k12.postman.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The OTP field of the layouts: the pinentryedittext library's widget under this app's name.
 */
public class PinEntryEditText extends com.alimuzaffar.lib.pin.PinEntryEditText {

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Text view that applies one font, loaded from the app's assets, to every instance. The typeface
 * is cached in a static field, so only the first view constructed reads the asset and later views
 * reuse the same object. Each of the three constructors follows this same load-once-then-apply
 * step.
 */
package com.raldalor.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RegularProximaTextView extends AppCompatTextView {

    /**
     * Public and static, so any code can replace the cached font, and views built afterwards pick
     * up the replacement.
     */
    public static Typeface FONT_NAME;

    public RegularProximaTextView(Context context) {
        super(context);

        if (FONT_NAME == null) {
            FONT_NAME = Typeface.createFromAsset(context.getAssets(), "fonts/Mark Simonson - Proxima Nova Regular.otf");
        }

        setTypeface(FONT_NAME);
    }

    public RegularProximaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (FONT_NAME == null) {
            FONT_NAME = Typeface.createFromAsset(context.getAssets(), "fonts/Mark Simonson - Proxima Nova Regular.otf");
        }


        setTypeface(FONT_NAME);
    }

    public RegularProximaTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs,defStyle
        );

        if (FONT_NAME==null){
            FONT_NAME = Typeface.createFromAsset(context.getAssets(),"fonts/Mark Simonson - Proxima Nova Regular.otf");
        }

        setTypeface(FONT_NAME);
    }
}

/*
 * Text view that takes its font from an asset path given as an XML attribute; when the attribute
 * is absent it keeps the default typeface.
 */
package com.raldalor.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.raldalor.R;

public class TypefacedTextView extends AppCompatTextView {

    public TypefacedTextView(Context context, AttributeSet attrs) {

        super(context, attrs);

        // In the layout editor preview the constructor stops here, so the asset font is never
        // loaded there.
        if (isInEditMode()) return;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TypefacedTextView);
        // index 2 holds the font asset path
        String customFont = a.getString(2);
        // The TypedArray is recycled as soon as the string has been read, since nothing else is
        // taken from it.
        a.recycle();

        if (customFont != null) {
            Typeface face = Typeface.createFromAsset(context.getAssets(), customFont);

            setTypeface(face);
        }

    }

}

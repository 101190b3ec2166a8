package com.galroNor.fontchangerprostyle.QoureCustome;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView drawn semi-bold with the system's medium sans-serif face.
 */
public class CustomSemiBoldTextView extends AppCompatTextView {

    public CustomSemiBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}

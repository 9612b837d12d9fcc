/*
 * Extends the base text view and, when built from XML, passes the attribute set to parseAttribute
 * after the superclass constructor has finished. The code-only constructor skips that call, and
 * parseAttribute does nothing with its input.
 */
package com.minoza.base.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Custom text view that parses its XML attributes.
 */
public class CustomTextView extends AbstractTextView implements ViewDecorator {

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs){
        super(context, attrs);
        parseAttribute(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        parseAttribute(context, attrs);
    }

    /**
     * Runs after TextView construction, so an override may read the attributes and apply them to
     * the already initialised view.
     */
    @Override
    public void parseAttribute(Context context, AttributeSet attrs) {
        //Do nothing
    }
}

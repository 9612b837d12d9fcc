/*
 * Defines a TextView subclass that adds nothing of its own; its three constructors pass the
 * context, XML attributes and default style straight to TextView for subclasses to build on.
 */
package com.minoza.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Base text view
 */
public class AbstractTextView extends TextView {

    public AbstractTextView(Context context) {
        super(context);
    }

    public AbstractTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

package com.minoza.base.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * View Decorator interface for applying common function
 */
public interface ViewDecorator {
    /***
     * Parse Xml attribute
     *
     * @param context
     * @param attributeSet
     */
    void parseAttribute(Context context, AttributeSet attributeSet);
}

/*
 * Subclasses AutoCompleteTextView with only the XML-inflation constructor, so it can be declared
 * in layouts but not built from a context alone.
 */
package com.minoza.base.views.autoCompleteText;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class CustomAutoCompleteTextView extends AutoCompleteTextView {

    public CustomAutoCompleteTextView(Context context,
                                      AttributeSet attrs) {
        super(context, attrs);
    }
}

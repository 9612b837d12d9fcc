package com.minoza.donate.category.NGOLocation;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner adapter of location names; the first entry is the "Select a ..." hint.
 */
public class Custom extends ArrayAdapter<String> {

    public Custom(Context context, int resource) {
        super(context, resource);
    }
}

// Compatibility copy of AndroidAnnotations' HasViews, compiled in place of the one in
// androidannotations-api 4.8.0. The processor's generated classes implement and call
// internalFindViewById; the four hand-written _ classes of src, written for the API before 4.3.1,
// implement and call findViewById. Each default reaches the other, so either one is enough.
package org.androidannotations.api.view;

import android.view.View;

public interface HasViews {

    @SuppressWarnings("unchecked")
    default <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    default <T extends View> T findViewById(int id) {
        return internalFindViewById(id);
    }
}

// Stand-in for the Smooch chat SDK (not served here): the chat screen needs no set-up.
package io.smooch.core;

import android.app.Application;

public class Smooch {

    public static void init(Application application, String appToken) {
    }
}

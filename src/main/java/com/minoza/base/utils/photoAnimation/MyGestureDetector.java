/*
 * Declares an empty class that holds no state and defines no behaviour.
 */
package com.minoza.base.utils.photoAnimation;

public class MyGestureDetector {
}

/*
 * Declares an empty utility class with no fields or methods.
 */
package com.minoza.base.views;

public class TypeFaceUtil {
}

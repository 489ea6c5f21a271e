/*
 * Declares a public class with no fields or methods.
 */
package com.melrodor.sdk.other;

public class EmptyHolder {
}

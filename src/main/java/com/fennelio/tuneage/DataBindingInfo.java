/*
 * Declares an empty public class with no fields or methods.
 */
package com.fennelio.tuneage;

public class DataBindingInfo {
}

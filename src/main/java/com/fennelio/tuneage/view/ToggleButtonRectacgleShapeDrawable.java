/*
 * ShapeDrawable subclass with no added members; behaves exactly like ShapeDrawable.
 */
package com.fennelio.tuneage.view;

import android.graphics.drawable.ShapeDrawable;

public class ToggleButtonRectacgleShapeDrawable extends ShapeDrawable {

}

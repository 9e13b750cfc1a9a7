/*
 * Integer IDs for data-binding variable names, which DataBinderMapperImpl maps back to their
 * names.
 */
package com.fennelio.tuneage;

public class BR {
  public static final int _all = 0;

  public static final int onClickEvent = 1;

  public static final int view = 2;

  public static final int viewmodel = 3;

  public static final int toggleButton = 4;
}

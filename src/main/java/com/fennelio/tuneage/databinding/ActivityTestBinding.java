/*
 * Base of the test screen's binding. It holds the 26 buttons of R.layout.activity_test as public
 * final fields, along with the viewmodel variable, and offers static inflate and bind factories.
 * Each factory ends in ViewDataBinding, which picks the concrete class through the data binding
 * mapper. ActivityTestBindingImpl then supplies the views to the constructor and implements
 * setViewmodel. Callers reach the buttons straight from the binding instead of through
 * findViewById.
 */
package com.fennelio.tuneage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennelio.tuneage.BleViewModel;
import com.fennelio.tuneage.R;

/**
 * Holds the command buttons of R.layout.activity_test and its viewmodel variable.
 */
public abstract class ActivityTestBinding extends ViewDataBinding {
  /**
   * Every view field is set once in the constructor, from the slot array ActivityTestBindingImpl
   * builds, and is never reassigned.
   */
  @NonNull
  public final Button btElectric1;

  @NonNull
  public final Button btElectric2;

  @NonNull
  public final Button btElectric3;

  @NonNull
  public final Button btElectric4;

  @NonNull
  public final Button btElectric5;

  @NonNull
  public final Button btElectric6;

  @NonNull
  public final Button btFW1;

  @NonNull
  public final Button btFW2;

  @NonNull
  public final Button btFWVersion;

  @NonNull
  public final Button btHeadInfo;

  @NonNull
  public final Button btLED1;

  @NonNull
  public final Button btLED2;

  @NonNull
  public final Button btLED3;

  @NonNull
  public final Button btLED4;

  @NonNull
  public final Button btMC1;

  @NonNull
  public final Button btMC2;

  @NonNull
  public final Button btMC3;

  @NonNull
  public final Button btMode1;

  @NonNull
  public final Button btMode2;

  @NonNull
  public final Button btMode3;

  @NonNull
  public final Button btMode4;

  @NonNull
  public final Button btVib1;

  @NonNull
  public final Button btVib2;

  @NonNull
  public final Button btVib3;

  @NonNull
  public final Button btVib4;

  @NonNull
  public final Button btVib5;

  /**
   * Written only by the subclass's setViewmodel; getViewmodel returns whatever was stored last,
   * and null before any call.
   */
  @Bindable
  protected BleViewModel mViewmodel;

  /**
   * Parameters come in alphabetical name order, not layout order, and the subclass maps each one
   * to its slot; for example, btHeadInfo is tenth here but is taken from slot 1.
   */
  protected ActivityTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btElectric1, Button btElectric2, Button btElectric3, Button btElectric4,
      Button btElectric5, Button btElectric6, Button btFW1, Button btFW2, Button btFWVersion,
      Button btHeadInfo, Button btLED1, Button btLED2, Button btLED3, Button btLED4, Button btMC1,
      Button btMC2, Button btMC3, Button btMode1, Button btMode2, Button btMode3, Button btMode4,
      Button btVib1, Button btVib2, Button btVib3, Button btVib4, Button btVib5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btElectric1 = btElectric1;
    this.btElectric2 = btElectric2;
    this.btElectric3 = btElectric3;
    this.btElectric4 = btElectric4;
    this.btElectric5 = btElectric5;
    this.btElectric6 = btElectric6;
    this.btFW1 = btFW1;
    this.btFW2 = btFW2;
    this.btFWVersion = btFWVersion;
    this.btHeadInfo = btHeadInfo;
    this.btLED1 = btLED1;
    this.btLED2 = btLED2;
    this.btLED3 = btLED3;
    this.btLED4 = btLED4;
    this.btMC1 = btMC1;
    this.btMC2 = btMC2;
    this.btMC3 = btMC3;
    this.btMode1 = btMode1;
    this.btMode2 = btMode2;
    this.btMode3 = btMode3;
    this.btMode4 = btMode4;
    this.btVib1 = btVib1;
    this.btVib2 = btVib2;
    this.btVib3 = btVib3;
    this.btVib4 = btVib4;
    this.btVib5 = btVib5;
  }

  /**
   * Implemented by ActivityTestBindingImpl, which stores the value without requesting a rebind.
   */
  public abstract void setViewmodel(@Nullable BleViewModel viewmodel);

  @Nullable
  public BleViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the inflated view gets no layout parameters from one and stays
    // detached.
    return ViewDataBinding.<ActivityTestBinding>inflateInternal(inflater, R.layout.activity_test, null, false, component);
  }

  public static ActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the binding by layout id; the cast holds only for a view inflated
    // from activity_test.
    return (ActivityTestBinding)bind(component, view, R.layout.activity_test);
  }
}

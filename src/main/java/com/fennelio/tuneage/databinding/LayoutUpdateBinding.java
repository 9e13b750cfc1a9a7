/*
 * Declares the typed handle for the layout_update layout. It exposes the btFwUpdate
 * IconToggleButton and holds two bindable values, a View.OnClickListener and a BleViewModel, whose
 * setters the subclass implements. Static factories either inflate R.layout.layout_update through
 * the library's inflateInternal or wrap an existing view through bind. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.fennelio.tuneage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennelio.tuneage.BleViewModel;
import com.fennelio.tuneage.R;
import com.fennelio.tuneage.view.IconToggleButton;

public abstract class LayoutUpdateBinding extends ViewDataBinding {
  /**
   * The button taken from the layout and handed in by the subclass constructor; it is final and
   * assigned once.
   */
  @NonNull
  public final IconToggleButton btFwUpdate;

  /**
   * Stored by the subclass's setOnClickEvent and exposed as BR.onClickEvent.
   */
  @Bindable
  protected View.OnClickListener mOnClickEvent;

  /**
   * Stored by the subclass's setViewmodel and exposed as BR.viewmodel.
   */
  @Bindable
  protected BleViewModel mViewmodel;

  protected LayoutUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconToggleButton btFwUpdate) {
    // _localFieldCount sets the number of observer slots available to the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.btFwUpdate = btFwUpdate;
  }

  public abstract void setOnClickEvent(@Nullable View.OnClickListener onClickEvent);

  @Nullable
  public View.OnClickListener getOnClickEvent() {
    return mOnClickEvent;
  }

  public abstract void setViewmodel(@Nullable BleViewModel viewmodel);

  @Nullable
  public BleViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root provides only layout parameters and does not receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUpdateBinding>inflateInternal(inflater, R.layout.layout_update, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUpdateBinding>inflateInternal(inflater, R.layout.layout_update, null, false, component);
  }

  @NonNull
  public static LayoutUpdateBinding bind(@NonNull View view) {
    // view should be the root of an inflated layout_update layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general ViewDataBinding result to this layout's type.
    return (LayoutUpdateBinding)bind(component, view, R.layout.layout_update);
  }
}

/*
 * Declares the typed handle for the layout_tabs_spot_head layout. It holds the bindable
 * BleViewModel and provides static factories that inflate that layout or wrap an existing view of
 * it. All factories finish in the library's inflateInternal or bind with
 * R.layout.layout_tabs_spot_head, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutTabsSpotHeadBinding extends ViewDataBinding {
  @Bindable
  protected BleViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observer slots the subclass can register for LiveData.
   */
  protected LayoutTabsSpotHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewmodel(@Nullable BleViewModel viewmodel);

  @Nullable
  public BleViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutTabsSpotHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters; the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutTabsSpotHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTabsSpotHeadBinding>inflateInternal(inflater, R.layout.layout_tabs_spot_head, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTabsSpotHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller places getRoot() into the hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutTabsSpotHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTabsSpotHeadBinding>inflateInternal(inflater, R.layout.layout_tabs_spot_head, null, false, component);
  }

  @NonNull
  public static LayoutTabsSpotHeadBinding bind(@NonNull View view) {
    // view should be the root of an inflated layout_tabs_spot_head layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutTabsSpotHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general ViewDataBinding result from the library to this layout's type.
    return (LayoutTabsSpotHeadBinding)bind(component, view, R.layout.layout_tabs_spot_head);
  }
}

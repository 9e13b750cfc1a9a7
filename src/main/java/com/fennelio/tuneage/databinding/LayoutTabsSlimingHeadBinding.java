/*
 * Declares the typed handle for the layout_tabs_sliming_head layout. It holds the bindable
 * BleViewModel and offers static factories that either inflate that layout or wrap a view already
 * inflated from it. Every factory ends in the library's inflateInternal or bind with
 * R.layout.layout_tabs_sliming_head. The overloads without a component argument pass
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

public abstract class LayoutTabsSlimingHeadBinding extends ViewDataBinding {
  @Bindable
  protected BleViewModel mViewmodel;

  /**
   * _localFieldCount sets how many observer slots the subclass may register for the LiveData it
   * reads.
   */
  protected LayoutTabsSlimingHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewmodel(@Nullable BleViewModel viewmodel);

  @Nullable
  public BleViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static LayoutTabsSlimingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutTabsSlimingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTabsSlimingHeadBinding>inflateInternal(inflater, R.layout.layout_tabs_sliming_head, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTabsSlimingHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller has to attach getRoot() wherever it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutTabsSlimingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTabsSlimingHeadBinding>inflateInternal(inflater, R.layout.layout_tabs_sliming_head, null, false, component);
  }

  @NonNull
  public static LayoutTabsSlimingHeadBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated layout_tabs_sliming_head layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutTabsSlimingHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general ViewDataBinding result to this layout's type.
    return (LayoutTabsSlimingHeadBinding)bind(component, view, R.layout.layout_tabs_sliming_head);
  }
}

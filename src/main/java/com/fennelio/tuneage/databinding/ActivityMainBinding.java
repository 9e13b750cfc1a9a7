/*
 * Binds the activity_main layout to typed view references and to a bindable BleViewModel. Each
 * public final field holds a view from that layout and is assigned once in the constructor. The
 * static inflate and bind methods create an instance for that layout resource or attach one to it.
 * A concrete subclass supplies setViewmodel.
 */
package com.fennelio.tuneage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennelio.tuneage.BleViewModel;
import com.fennelio.tuneage.NonSwipeableViewPager;
import com.fennelio.tuneage.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btFw;

  @NonNull
  public final ImageButton btSetting;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivHeadInfo;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ConstraintLayout layoutHeadInfo;

  @NonNull
  public final ConstraintLayout layoutTabs;

  @NonNull
  public final ConstraintLayout layoutTopFunctions;

  @NonNull
  public final ConstraintLayout layoutViewPager;

  @NonNull
  public final ConstraintLayout popupLayout;

  @NonNull
  public final Space spProduct;

  @NonNull
  public final TextView tvHeadTitle1;

  @NonNull
  public final TextView tvHeadTitle2;

  @NonNull
  public final TextView tvNoConnectionTitle1;

  @NonNull
  public final TextView tvNoConnectionTitle2;

  @NonNull
  public final TextView tvNoConnectionTitle3;

  @NonNull
  public final View vDimm;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  /**
   * Only getViewmodel reads this model here, and it stays null until something assigns it;
   * assigning it is left to the setViewmodel implementation.
   */
  @Bindable
  protected BleViewModel mViewmodel;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btFw, ImageButton btSetting, ImageView ivHeadBg, ImageView ivHeadInfo,
      ImageView ivPower, ImageView ivProduct, ConstraintLayout layoutHeadInfo,
      ConstraintLayout layoutTabs, ConstraintLayout layoutTopFunctions,
      ConstraintLayout layoutViewPager, ConstraintLayout popupLayout, Space spProduct,
      TextView tvHeadTitle1, TextView tvHeadTitle2, TextView tvNoConnectionTitle1,
      TextView tvNoConnectionTitle2, TextView tvNoConnectionTitle3, View vDimm,
      NonSwipeableViewPager viewPager) {
    // The superclass receives the binding component, the root view and the count of locally
    // observed fields; each view argument is then stored in the final field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.btFw = btFw;
    this.btSetting = btSetting;
    this.ivHeadBg = ivHeadBg;
    this.ivHeadInfo = ivHeadInfo;
    this.ivPower = ivPower;
    this.ivProduct = ivProduct;
    this.layoutHeadInfo = layoutHeadInfo;
    this.layoutTabs = layoutTabs;
    this.layoutTopFunctions = layoutTopFunctions;
    this.layoutViewPager = layoutViewPager;
    this.popupLayout = popupLayout;
    this.spProduct = spProduct;
    this.tvHeadTitle1 = tvHeadTitle1;
    this.tvHeadTitle2 = tvHeadTitle2;
    this.tvNoConnectionTitle1 = tvNoConnectionTitle1;
    this.tvNoConnectionTitle2 = tvNoConnectionTitle2;
    this.tvNoConnectionTitle3 = tvNoConnectionTitle3;
    this.vDimm = vDimm;
    this.viewPager = viewPager;
  }

  /**
   * The concrete subclass implements this, and it accepts null.
   */
  public abstract void setViewmodel(@Nullable BleViewModel viewmodel);

  @Nullable
  public BleViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes the default binding component from DataBindingUtil and delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_main for the given root. With attachToRoot false, the view gets
    // root's layout params but is not added to it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same default component, routed to the overload that takes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so the view is inflated standalone without
    // parent layout params.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_main, using the default component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, with activity_main given as the
    // expected layout id.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}

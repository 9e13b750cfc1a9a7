/*
 * Declares the views and bindable variables of the settings layout: a button, four
 * ConstraintLayout rows, five text views and four dividers. It also provides static factories that
 * inflate or bind R.layout.layout_setting. The setters for the click listener and view model are
 * abstract, so the subclass decides how a change reaches the views, while the getters only return
 * the stored fields. Factory overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.fennelio.tuneage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennelio.tuneage.BleViewModel;
import com.fennelio.tuneage.R;

public abstract class LayoutSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btSetting;

  @NonNull
  public final ConstraintLayout layoutFwReset;

  @NonNull
  public final ConstraintLayout layoutSettingAppInfo;

  @NonNull
  public final ConstraintLayout layoutSourceLicense;

  @NonNull
  public final ConstraintLayout layoutTerms;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAppInfo;

  @NonNull
  public final TextView tvAppInfoTitle;

  @NonNull
  public final TextView tvOpenSourceLicense;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View vDivider3;

  @NonNull
  public final View vDivider4;

  /**
   * Written only through setOnClickEvent in the subclass; null until that is called, and
   * getOnClickEvent returns it as stored.
   */
  @Bindable
  protected View.OnClickListener mOnClickEvent;

  /**
   * Null until setViewmodel is called; getViewmodel reports it as stored.
   */
  @Bindable
  protected BleViewModel mViewmodel;

  /**
   * Each view argument is kept as given, with the subclass passing them cast from its bindings
   * array; _localFieldCount tells the base class how many observed fields to track.
   */
  protected LayoutSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btSetting, ConstraintLayout layoutFwReset, ConstraintLayout layoutSettingAppInfo,
      ConstraintLayout layoutSourceLicense, ConstraintLayout layoutTerms, TextView textView,
      TextView tvAppInfo, TextView tvAppInfoTitle, TextView tvOpenSourceLicense, TextView tvTerm,
      View vDivider1, View vDivider2, View vDivider3, View vDivider4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSetting = btSetting;
    this.layoutFwReset = layoutFwReset;
    this.layoutSettingAppInfo = layoutSettingAppInfo;
    this.layoutSourceLicense = layoutSourceLicense;
    this.layoutTerms = layoutTerms;
    this.textView = textView;
    this.tvAppInfo = tvAppInfo;
    this.tvAppInfoTitle = tvAppInfoTitle;
    this.tvOpenSourceLicense = tvOpenSourceLicense;
    this.tvTerm = tvTerm;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.vDivider3 = vDivider3;
    this.vDivider4 = vDivider4;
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

  /**
   * Inflates under the given parent; attachToRoot decides whether the root view is also added to
   * it.
   */
  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is forwarded unchanged to ViewDataBinding.inflateInternal along with the layout id,
   * which selects the binding to create.
   */
  @NonNull
  @Deprecated
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSettingBinding>inflateInternal(inflater, R.layout.layout_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSettingBinding>inflateInternal(inflater, R.layout.layout_setting, null, false, component);
  }

  /**
   * Binds to a view already inflated from layout_setting rather than inflating a new one.
   */
  public static LayoutSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from layout_setting.
    return (LayoutSettingBinding)bind(component, view, R.layout.layout_setting);
  }
}

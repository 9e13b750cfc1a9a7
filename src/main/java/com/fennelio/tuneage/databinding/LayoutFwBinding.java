/*
 * Base binding for the firmware panel layout. It keeps the panel's buttons, images, progress bar,
 * texts and dividers as public fields, plus two variables, a click listener and a viewmodel, which
 * LayoutFwBindingImpl sets. The static inflate and bind factories go through ViewDataBinding,
 * which selects the implementation by R.layout.layout_fw. ConnectTest looks up btFwUpdate and
 * textView5 of this layout by id to check the update state and the version text.
 */
package com.fennelio.tuneage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennelio.tuneage.BleViewModel;
import com.fennelio.tuneage.R;
import com.fennelio.tuneage.view.IconToggleButton;

/**
 * Holds the views of R.layout.layout_fw and its onClickEvent and viewmodel variables.
 */
public abstract class LayoutFwBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btFw;

  /**
   * ConnectTest reads this toggle's selected state to tell whether an update is needed.
   */
  @NonNull
  public final IconToggleButton btFwUpdate;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivFw;

  @NonNull
  public final ProgressBar progressUpdate;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvFwPercent;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  /**
   * Both variables are stored by the subclass's setters, read back by the getters, and null until
   * set.
   */
  @Bindable
  protected View.OnClickListener mOnClickEvent;

  @Bindable
  protected BleViewModel mViewmodel;

  /**
   * Parameter order is the order LayoutFwBindingImpl passes its cast bindings in.
   */
  protected LayoutFwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btFw, IconToggleButton btFwUpdate, ImageView ivDevice, ImageView ivFw,
      ProgressBar progressUpdate, TextView textView, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView tvFwPercent, View vDivider1,
      View vDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFw = btFw;
    this.btFwUpdate = btFwUpdate;
    this.ivDevice = ivDevice;
    this.ivFw = ivFw;
    this.progressUpdate = progressUpdate;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvFwPercent = tvFwPercent;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
  }

  /**
   * Implemented by the subclass; getOnClickEvent returns the listener passed here last.
   */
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
  public static LayoutFwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_fw and binds it in one step; this four-argument form lets callers
    // pass their own component.
    return ViewDataBinding.<LayoutFwBinding>inflateInternal(inflater, R.layout.layout_fw, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A parentless inflate: the view comes back unattached and without layout parameters taken
    // from a parent.
    return ViewDataBinding.<LayoutFwBinding>inflateInternal(inflater, R.layout.layout_fw, null, false, component);
  }

  public static LayoutFwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFwBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_fw; another layout's binding would fail
    // it.
    return (LayoutFwBinding)bind(component, view, R.layout.layout_fw);
  }
}

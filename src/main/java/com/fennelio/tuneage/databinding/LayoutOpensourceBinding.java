/*
 * Declares the views and bindable variables of the open-source notice layout, plus static
 * factories that inflate or bind it; a subclass supplies the setters and the binding logic. Every
 * factory path ends in ViewDataBinding.inflateInternal or bind with R.layout.layout_opensource,
 * and overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.fennelio.tuneage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennelio.tuneage.BleViewModel;
import com.fennelio.tuneage.R;

public abstract class LayoutOpensourceBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Listener and model are written through the abstract setters; the getters below return these
   * fields as stored.
   */
  @Bindable
  protected View.OnClickListener mOnClickEvent;

  @Bindable
  protected BleViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observed LiveData slots the subclass reserves; the views
   * come in already cast.
   */
  protected LayoutOpensourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btClose, TextView tvTerms, TextView tvTitle, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btClose = btClose;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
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
  public static LayoutOpensourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOpensourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOpensourceBinding>inflateInternal(inflater, R.layout.layout_opensource, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static LayoutOpensourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOpensourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOpensourceBinding>inflateInternal(inflater, R.layout.layout_opensource, null, false, component);
  }

  /**
   * Binds to a view already inflated from layout_opensource instead of inflating a new one.
   */
  public static LayoutOpensourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOpensourceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout.
    return (LayoutOpensourceBinding)bind(component, view, R.layout.layout_opensource);
  }
}

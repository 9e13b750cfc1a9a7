/*
 * Declares the binding type for the layout_tab_high_freqency layout. It exposes sixteen of its
 * views as public final fields, holds the two bindable variables, and offers static factories. A
 * subclass passes the views in through the protected constructor and implements the two abstract
 * setters. The getters only return the stored fields. Each inflate overload without a component,
 * and bind without one, forwards to its component overload with DataBindingUtil's default
 * component. Those overloads call inflateInternal or bind with this layout's id.
 */
package com.fennelio.tuneage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennelio.tuneage.BleViewModel;
import com.fennelio.tuneage.R;
import com.fennelio.tuneage.view.IconToggleButton;

public abstract class LayoutTabHighFreqencyBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btElecMinus;

  @NonNull
  public final ImageButton btElecPlus;

  @NonNull
  public final ImageButton btLEDOnOff;

  @NonNull
  public final IconToggleButton btVib1;

  @NonNull
  public final IconToggleButton btVib2;

  @NonNull
  public final ImageButton btVibMinus;

  @NonNull
  public final ImageButton btVibPlus;

  @NonNull
  public final ImageView ivLedDot;

  @NonNull
  public final ConstraintLayout layoutElectric;

  @NonNull
  public final ConstraintLayout layoutLED;

  @NonNull
  public final ConstraintLayout layoutVib;

  @NonNull
  public final SeekBar sbElec;

  @NonNull
  public final SeekBar sbVib;

  @NonNull
  public final TextView tvTitleElectric;

  @NonNull
  public final TextView tvTitleLED;

  @NonNull
  public final TextView tvTitleVib;

  /**
   * Protected so the subclass setter can assign it directly. getViewmodel returns whatever was
   * last stored, possibly null.
   */
  @Bindable
  protected BleViewModel mViewmodel;

  /**
   * The subclass shown in the document stores this value but never reads it when binding.
   */
  @Bindable
  protected IconToggleButton mToggleButton;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The view
   * arguments must arrive in exactly this parameter order, because each is assigned to the field
   * of the same name.
   */
  protected LayoutTabHighFreqencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btElecMinus, ImageButton btElecPlus, ImageButton btLEDOnOff,
      IconToggleButton btVib1, IconToggleButton btVib2, ImageButton btVibMinus,
      ImageButton btVibPlus, ImageView ivLedDot, ConstraintLayout layoutElectric,
      ConstraintLayout layoutLED, ConstraintLayout layoutVib, SeekBar sbElec, SeekBar sbVib,
      TextView tvTitleElectric, TextView tvTitleLED, TextView tvTitleVib) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btElecMinus = btElecMinus;
    this.btElecPlus = btElecPlus;
    this.btLEDOnOff = btLEDOnOff;
    this.btVib1 = btVib1;
    this.btVib2 = btVib2;
    this.btVibMinus = btVibMinus;
    this.btVibPlus = btVibPlus;
    this.ivLedDot = ivLedDot;
    this.layoutElectric = layoutElectric;
    this.layoutLED = layoutLED;
    this.layoutVib = layoutVib;
    this.sbElec = sbElec;
    this.sbVib = sbVib;
    this.tvTitleElectric = tvTitleElectric;
    this.tvTitleLED = tvTitleLED;
    this.tvTitleVib = tvTitleVib;
  }

  /**
   * LayoutTabHighFreqencyBindingImpl implements this by marking its view-model bit and requesting
   * a rebind.
   */
  public abstract void setViewmodel(@Nullable BleViewModel viewmodel);

  @Nullable
  public BleViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * LayoutTabHighFreqencyBindingImpl implements this by only storing the value, with no dirty bit
   * or rebind.
   */
  public abstract void setToggleButton(@Nullable IconToggleButton toggleButton);

  @Nullable
  public IconToggleButton getToggleButton() {
    return mToggleButton;
  }

  @NonNull
  public static LayoutTabHighFreqencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTabHighFreqencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root. Otherwise root is only used
    // for layout parameters.
    return ViewDataBinding.<LayoutTabHighFreqencyBinding>inflateInternal(inflater, R.layout.layout_tab_high_freqency, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTabHighFreqencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTabHighFreqencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated views come back detached.
    return ViewDataBinding.<LayoutTabHighFreqencyBinding>inflateInternal(inflater, R.layout.layout_tab_high_freqency, null, false, component);
  }

  @NonNull
  public static LayoutTabHighFreqencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTabHighFreqencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_tab_high_freqency.
    return (LayoutTabHighFreqencyBinding)bind(component, view, R.layout.layout_tab_high_freqency);
  }
}

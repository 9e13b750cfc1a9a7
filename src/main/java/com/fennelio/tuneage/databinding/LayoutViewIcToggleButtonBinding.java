/*
 * Abstract binding for the toggle-button layout. It holds final references to the icon image, the
 * two spacers and the title text, plus an `IconToggleButton` layout variable. Its static `inflate`
 * and `bind` factories resolve `R.layout.layout_view_ic_toggle_button` through `ViewDataBinding`.
 * The overloads without a component pass `DataBindingUtil`'s default component. A concrete
 * subclass supplies `setView`.
 */
package com.fennelio.tuneage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennelio.tuneage.R;
import com.fennelio.tuneage.view.IconToggleButton;

public abstract class LayoutViewIcToggleButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final Space sp1;

  @NonNull
  public final Space sp2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Layout variable read back by `getView`; only the subclass's `setView` writes it.
   */
  @Bindable
  protected IconToggleButton mView;

  /**
   * The views are stored exactly as passed, so the caller must supply them in the order `ivIcon`,
   * `sp1`, `sp2`, `tvTitle`; `_localFieldCount` goes to the base class, which sizes its
   * observed-field tracking from it.
   */
  protected LayoutViewIcToggleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, Space sp1, Space sp2, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable IconToggleButton view);

  @Nullable
  public IconToggleButton getView() {
    return mView;
  }

  @NonNull
  public static LayoutViewIcToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewIcToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates the layout into `root`, attaching it only when `attachToRoot` is
    // true, and returns the binding for the new views.
    return ViewDataBinding.<LayoutViewIcToggleButtonBinding>inflateInternal(inflater, R.layout.layout_view_ic_toggle_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutViewIcToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutViewIcToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<LayoutViewIcToggleButtonBinding>inflateInternal(inflater, R.layout.layout_view_ic_toggle_button, null, false, component);
  }

  public static LayoutViewIcToggleButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutViewIcToggleButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the cast
    // holds because the layout id selects this binding type.
    return (LayoutViewIcToggleButtonBinding)bind(component, view, R.layout.layout_view_ic_toggle_button);
  }
}

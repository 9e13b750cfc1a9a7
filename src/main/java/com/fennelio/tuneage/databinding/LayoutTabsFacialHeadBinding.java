/*
 * Exposes the three tab text views of the facial head layout and a BleViewModel variable, with
 * static inflate and bind helpers for R.layout.layout_tabs_facial_head. A concrete subclass
 * implements setViewmodel, and getViewmodel returns the model it stored.
 */
package com.fennelio.tuneage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennelio.tuneage.BleViewModel;
import com.fennelio.tuneage.R;

public abstract class LayoutTabsFacialHeadBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTab1;
    @NonNull
    public final TextView tvTab2;
    @NonNull
    public final TextView tvTab3;
    /**
     * Null until the subclass setter stores a model.
     */
    @Bindable
    protected BleViewModel mViewmodel;

    /**
     * Keeps the three tab views passed in by the subclass after the base class records the root
     * and observable field count.
     */
    protected LayoutTabsFacialHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          TextView tvTab1, TextView tvTab2, TextView tvTab3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab3 = tvTab3;
    }

    public abstract void setViewmodel(@Nullable BleViewModel Viewmodel);
    @Nullable
    public BleViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * With attachToRoot false, root still supplies layout parameters for the inflated views.
     */
    @NonNull
    public static LayoutTabsFacialHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTabsFacialHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot,
                                                      @Nullable Object component) {
        return (LayoutTabsFacialHeadBinding)ViewDataBinding.<LayoutTabsFacialHeadBinding>inflateInternal(inflater, R.layout.layout_tabs_facial_head, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutTabsFacialHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTabsFacialHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // Passing a null parent and false inflates a detached view tree.
        return (LayoutTabsFacialHeadBinding)ViewDataBinding.<LayoutTabsFacialHeadBinding>inflateInternal(inflater, R.layout.layout_tabs_facial_head, null, false, component);
    }

    @NonNull
    public static LayoutTabsFacialHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTabsFacialHeadBinding bind(@NonNull View view,
                                                   @Nullable Object component) {
        // Binds to views already inflated from this layout; the result is cast from the general
        // binding type.
        return (LayoutTabsFacialHeadBinding)bind(component, view, R.layout.layout_tabs_facial_head);
    }
}

/*
 * Declares the typed view fields and variables of the whitening tab layout and the static ways to
 * get a binding for it. inflate creates the views from R.layout.layout_tab_whitening and returns a
 * binding already wired to them, while bind wraps views that were inflated elsewhere. A concrete
 * subclass supplies setToggleButton and setViewmodel, and the getters here read the protected
 * fields those setters fill.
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

public abstract class LayoutTabWhiteningBinding extends ViewDataBinding {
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
     * Holds the layout's toggleButton variable; getToggleButton returns whatever was last set,
     * null until then.
     */
    @Bindable
    protected IconToggleButton mToggleButton;
    /**
     * The model the subclass reads state and listeners from; null until setViewmodel is called.
     */
    @Bindable
    protected BleViewModel mViewmodel;

    /**
     * Only stores the views handed in by the subclass; _localFieldCount tells the base class how
     * many observable fields it may track.
     */
    protected LayoutTabWhiteningBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ImageButton btElecMinus, ImageButton btElecPlus, ImageButton btLEDOnOff,
                                        IconToggleButton btVib1, IconToggleButton btVib2,
                                        ImageButton btVibMinus, ImageButton btVibPlus, ImageView ivLedDot,
                                        ConstraintLayout layoutElectric, ConstraintLayout layoutLED,
                                        ConstraintLayout layoutVib, SeekBar sbElec, SeekBar sbVib,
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

    public abstract void setToggleButton(@Nullable IconToggleButton ToggleButton);
    @Nullable
    public IconToggleButton getToggleButton() {
        return mToggleButton;
    }

    /**
     * The subclass stores the model in mViewmodel and requests a rebind so the views follow it.
     */
    public abstract void setViewmodel(@Nullable BleViewModel Viewmodel);
    @Nullable
    public BleViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * Uses the default binding component; with attachToRoot true the views are added to root,
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static LayoutTabWhiteningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTabWhiteningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot,
                                                    @Nullable Object component) {
        return (LayoutTabWhiteningBinding)ViewDataBinding.<LayoutTabWhiteningBinding>inflateInternal(inflater, R.layout.layout_tab_whitening, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container.
     */
    @NonNull
    public static LayoutTabWhiteningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTabWhiteningBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        return (LayoutTabWhiteningBinding)ViewDataBinding.<LayoutTabWhiteningBinding>inflateInternal(inflater, R.layout.layout_tab_whitening, null, false, component);
    }

    /**
     * view must be the root of an already inflated layout_tab_whitening layout; the binding maps
     * its children without inflating anything.
     */
    @NonNull
    public static LayoutTabWhiteningBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTabWhiteningBinding bind(@NonNull View view,
                                                 @Nullable Object component) {
        // The base bind returns a general ViewDataBinding, hence the cast.
        return (LayoutTabWhiteningBinding)bind(component, view, R.layout.layout_tab_whitening);
    }
}

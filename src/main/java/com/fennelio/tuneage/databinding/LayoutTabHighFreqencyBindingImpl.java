/*
 * Connects the high-frequency tab to a BleViewModel. Seven buttons get a listener that forwards
 * clicks to the view model's onClick, and two seek bars get the view model's seek bar listeners.
 * Values read from the mode1 LiveData set the LED button's check state, which of the two vibration
 * toggles is selected, and both seek bars' progress. setViewmodel and the mode1 change callback
 * set bits in mDirtyFlags. executeBindings takes and clears them, then redoes the listener group
 * only when the view model itself changed. setToggleButton only stores its value and never
 * triggers a pass.
 */
package com.fennelio.tuneage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennelio.tuneage.BleViewModel;
import com.fennelio.tuneage.BR;
import com.fennelio.tuneage.R;

public class LayoutTabHighFreqencyBindingImpl extends LayoutTabHighFreqencyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 16 hold views reached only by id and never updated. Slots 0 to 9 are the
        // bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutElectric, 10);
        sViewsWithIds.put(R.id.tvTitleElectric, 11);
        sViewsWithIds.put(R.id.layoutVib, 12);
        sViewsWithIds.put(R.id.tvTitleVib, 13);
        sViewsWithIds.put(R.id.layoutLED, 14);
        sViewsWithIds.put(R.id.tvTitleLED, 15);
        sViewsWithIds.put(R.id.ivLedDot, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;

    public LayoutTabHighFreqencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the highest slot, 16, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutTabHighFreqencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observer slot, used for mode1 as slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[9]
            , (com.fennelio.tuneage.view.IconToggleButton) bindings[5]
            , (com.fennelio.tuneage.view.IconToggleButton) bindings[6]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.SeekBar) bindings[1]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags on the ten bound views in slots 0 to 9 once mapBindings has found them.
        this.btElecMinus.setTag(null);
        this.btElecPlus.setTag(null);
        this.btLEDOnOff.setTag(null);
        this.btVib1.setTag(null);
        this.btVib2.setTag(null);
        this.btVibMinus.setTag(null);
        this.btVibPlus.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.sbElec.setTag(null);
        this.sbVib.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks used in executeBindings (0xd and 0xc), so the next
                // pass refreshes everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.toggleButton == variableId) {
            // Only these two ids are accepted. A value of the wrong type throws ClassCastException
            // at the cast.
            setToggleButton((com.fennelio.tuneage.view.IconToggleButton) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((BleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToggleButton(@Nullable com.fennelio.tuneage.view.IconToggleButton ToggleButton) {
        // Sets no dirty bit and sends no change notification, and executeBindings never reads this
        // field, so the views stay as they are.
        this.mToggleButton = ToggleButton;
    }
    public void setViewmodel(@Nullable BleViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is in both 0xc and 0xd, so a new view model refreshes the listeners and
            // re-reads mode1.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered LiveData, mode1.
                return onChangeViewmodelMode1((androidx.lifecycle.LiveData<com.fennelio.tuneage.ble.ModeStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMode1(androidx.lifecycle.LiveData<com.fennelio.tuneage.ble.ModeStatus> ViewmodelMode1, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Any other id returns false without scheduling a pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps a change that arrives mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.fennelio.tuneage.ble.ModeStatus> viewmodelMode1 = null;
        com.fennelio.tuneage.ble.ModeStatus viewmodelMode1GetValue = null;
        OnClickListenerImpl viewmodelOnClickAndroidViewViewOnClickListener = null;
        android.widget.SeekBar.OnSeekBarChangeListener viewmodelElecSeekbarListener = null;
        android.widget.SeekBar.OnSeekBarChangeListener viewmodelVibSeekbarListener = null;
        int viewmodelModeCurrent = 0;
        int viewmodelModeMotorSpeed = 0;
        int viewmodelModeLed = 0;
        int viewmodelModeMotorMode = 0;
        int viewmodelModeMotorSpeedDivision2 = 0;
        boolean viewmodelModeLedNotZero = false;
        boolean viewmodelModeMotorModeEqualsOne = false;
        boolean viewmodelModeMotorModeEqualsTwo = false;
        com.fennelio.tuneage.BleViewModel viewmodel = mViewmodel;

        // 0xd is mode1, view model and full refresh. A mode1-only change (0x1) passes this gate
        // but skips the 0xc listener reads below.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    // One OnClickListenerImpl is created lazily and reused across passes. setValue
                    // returns null for a null view model, which clears the seven click listeners.
                    if (viewmodel != null) {
                        // read viewmodel::onClick
                        viewmodelOnClickAndroidViewViewOnClickListener = (((mViewmodelOnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                        // read viewmodel.elecSeekbarListener
                        viewmodelElecSeekbarListener = viewmodel.getElecSeekbarListener();
                        // read viewmodel.vibSeekbarListener
                        viewmodelVibSeekbarListener = viewmodel.getVibSeekbarListener();
                    }
            }

                    // Runs for any bit in 0xd, because the progress and selection values must be
                    // recomputed whether mode1's value or the view model changed.
                    if (viewmodel != null) {
                        // read viewmodel.mode1
                        viewmodelMode1 = viewmodel.getMode1();
                    }
                    // Registering even null replaces the previous observation, so an old view
                    // model's mode1 no longer causes rebinds.
                    updateLiveDataRegistration(0, viewmodelMode1);


                    if (viewmodelMode1 != null) {
                        // read viewmodel.mode1.getValue()
                        viewmodelMode1GetValue = viewmodelMode1.getValue();
                    }


                    // A missing ModeStatus leaves current, motorSpeed, led and motorMode at 0, so
                    // both bars show 0, the LED is off and neither toggle is selected. The vib bar
                    // uses integer division: a motorSpeed of 7 gives 3.
                    if (viewmodelMode1GetValue != null) {
                        // read viewmodel.mode1.getValue().current
                        viewmodelModeCurrent = viewmodelMode1GetValue.getCurrent();
                        // read viewmodel.mode1.getValue().motorSpeed
                        viewmodelModeMotorSpeed = viewmodelMode1GetValue.getMotorSpeed();
                        // read viewmodel.mode1.getValue().led
                        viewmodelModeLed = viewmodelMode1GetValue.getLed();
                        // read viewmodel.mode1.getValue().motorMode
                        viewmodelModeMotorMode = viewmodelMode1GetValue.getMotorMode();
                    }


                    // read viewmodel.mode1.getValue().motorSpeed / 2
                    viewmodelModeMotorSpeedDivision2 = viewmodelModeMotorSpeed / 2;
                    // read viewmodel.mode1.getValue().led != 0
                    viewmodelModeLedNotZero = viewmodelModeLed != 0;
                    // read viewmodel.mode1.getValue().motorMode == 2
                    viewmodelModeMotorModeEqualsTwo = viewmodelModeMotorMode == 2;
                    // read viewmodel.mode1.getValue().motorMode == 1
                    viewmodelModeMotorModeEqualsOne = viewmodelModeMotorMode == 1;
        }
        // Only 0x4 or 0x8 reach here, so mode1 updates never reassign the listeners.
        if ((dirtyFlags & 0xcL) != 0) {

            this.btElecMinus.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.btElecPlus.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.btLEDOnOff.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.btVib1.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.btVib2.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.btVibMinus.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.btVibPlus.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            // Passes the view model's listeners, which are null when there is no view model.
            com.fennelio.tuneage.BindingAdapterUtil.setOnSeekBarChanged(this.sbElec, viewmodelElecSeekbarListener);
            com.fennelio.tuneage.BindingAdapterUtil.setOnSeekBarChanged(this.sbVib, viewmodelVibSeekbarListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Any nonzero led counts as on; 0 counts as off.
            com.fennelio.tuneage.BleViewModel.BindingModel.ledChecked(this.btLEDOnOff, viewmodelModeLedNotZero);
            // motorMode 1 selects btVib1, 2 selects btVib2, and any other value deselects both.
            // For example, 2 gives btVib1 false and btVib2 true.
            this.btVib1.setSelected(viewmodelModeMotorModeEqualsOne);
            this.btVib2.setSelected(viewmodelModeMotorModeEqualsTwo);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbElec, viewmodelModeCurrent);
            // sbVib shows half of motorSpeed. A speed of 10 sets progress 5, while sbElec takes
            // current unchanged.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbVib, viewmodelModeMotorSpeedDivision2);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model this listener forwards to, replaced by each call to setValue.
         */
        private com.fennelio.tuneage.BleViewModel value;
        public OnClickListenerImpl setValue(com.fennelio.tuneage.BleViewModel value) {
            this.value = value;
            // Returning null for a null value keeps views from holding a listener whose onClick
            // would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so the one onClick handles all seven buttons.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewmodel.mode1
        0x4L: viewmodel
        0x8L: null
    flag mapping end*/
}

/*
 * Binds the whitening tab's views to a BleViewModel. One click listener object forwards the seven
 * buttons to the model, two seek bars get the model's listeners, and the mode2 LiveData sets the
 * LED button state, vibration button selection and seek-bar progress. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later reads and
 * clears those bits under the object's lock and recomputes only what they cover: 0x1 for a new
 * mode2 value, 0x4 for a new model and 0x8 for a full refresh; the toggle-button variable is
 * stored without setting any bit.
 */
package com.fennelio.tuneage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennelio.tuneage.BR;
import com.fennelio.tuneage.R;

public class LayoutTabWhiteningBindingImpl extends LayoutTabWhiteningBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 16 of the bindings array are reserved for these views, found by id; no
        // binding writes to any of them.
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

    public LayoutTabWhiteningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 passed to mapBindings is the array length, one slot for each view in slots 0 to
        // 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private LayoutTabWhiteningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, the mode2 LiveData.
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
        // Clears the tags that mapBindings used to find these views.
        this.btElecMinus.setTag(null);
        this.btElecPlus.setTag(null);
        this.btLEDOnOff.setTag(null);
        this.btVib1.setTag(null);
        this.btVib2.setTag(null);
        this.btVibMinus.setTag(null);
        this.btVibPlus.setTag(null);
        // The ScrollView in slot 0 is the layout's root view.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.sbElec.setTag(null);
        this.sbVib.setTag(null);
        setRootTag(root);
        // Requests the first pass so listeners and state are set right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them; 0x8 matches both the 0xc and the 0xd
            // checks, so the next pass does all the work.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the writers use, so a bit set on another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Other ids return false.
        if (BR.toggleButton == variableId) {
            setToggleButton((com.fennelio.tuneage.view.IconToggleButton) variable);
        } else if (BR.viewmodel == variableId) {
            setViewmodel((com.fennelio.tuneage.BleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only assigns the field: no dirty bit, notification or rebind follows, and executeBindings
     * never reads it.
     */
    public void setToggleButton(@Nullable com.fennelio.tuneage.view.IconToggleButton ToggleButton) {
        this.mToggleButton = ToggleButton;
    }

    /**
     * The next pass picks up the new model through bit 0x4; notifyPropertyChanged tells any
     * callbacks registered on this binding that viewmodel changed.
     */
    public void setViewmodel(@Nullable com.fennelio.tuneage.BleViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; other ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewmodelMode2((androidx.lifecycle.LiveData<com.fennelio.tuneage.ble.ModeStatus>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewmodelMode2(
            androidx.lifecycle.LiveData<com.fennelio.tuneage.ble.ModeStatus> ViewmodelMode2,
            int fieldId
    ) {
        // A fieldId of 0 means the LiveData delivered a new value; bit 0x1 then refreshes only
        // view state, not the listeners.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together keeps a concurrent change from being cleared
            // without a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelMode2MotorModeEqualsMOTORMODE2 = false;
        boolean viewmodelMode2LedNotZero = false;
        int viewmodelMode2MotorMode = 0;
        android.widget.SeekBar.OnSeekBarChangeListener viewmodelVibSeekbarListener = null;
        int viewmodelMode2MotorSpeed = 0;
        com.fennelio.tuneage.ble.ModeStatus viewmodelMode2Value = null;
        int viewmodelMode2MotorSpeedDiv2 = 0;
        androidx.lifecycle.LiveData<com.fennelio.tuneage.ble.ModeStatus> viewmodelMode2 = null;
        com.fennelio.tuneage.BleViewModel viewmodel = mViewmodel;
        android.widget.SeekBar.OnSeekBarChangeListener viewmodelElecSeekbarListener = null;
        OnClickListenerImpl viewmodelOnClickAndroidViewViewOnClickListener = null;
        boolean viewmodelMode2MotorModeEqualsMOTORMODE1 = false;
        int viewmodelMode2Led = 0;
        int viewmodelMode2Current = 0;

        // Mask 0xd covers all three bits. A call to setViewmodel gives 0x4, so this block and the
        // nested 0xc block both run; a new mode2 value alone gives 0x1, and 0x1 & 0xc is 0, so the
        // listeners are not fetched again.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel::onClick
                    if (mViewmodelOnClickAndroidViewViewOnClickListener == null) {
                        mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The one reused listener is repointed at the current model; setValue returns
                    // null only for a null model, which this branch excludes.
                    viewmodelOnClickAndroidViewViewOnClickListener = mViewmodelOnClickAndroidViewViewOnClickListener.setValue(viewmodel);
                    // read viewmodel::getElecSeekbarListener
                    viewmodelElecSeekbarListener = viewmodel.getElecSeekbarListener();
                    // read viewmodel::getVibSeekbarListener
                    viewmodelVibSeekbarListener = viewmodel.getVibSeekbarListener();
                }
            }
            if (viewmodel != null) {
                // read viewmodel::getMode2()
                viewmodelMode2 = viewmodel.getMode2();
            }
            // Runs on every state pass, so switching models moves the observer from the old mode2
            // LiveData to the new one; null removes it.
            updateLiveDataRegistration(0, viewmodelMode2);

            if (viewmodelMode2 != null) {
                // read viewmodel.mode2.getValue()
                viewmodelMode2Value = viewmodelMode2.getValue();
            }

            // No model, or a LiveData without a value, leaves all four reads at 0, giving LED off,
            // neither vibration button selected and both seek bars at 0.
            if (viewmodelMode2Value != null) {
                // read viewmodel.mode2.getValue().getLed()
                viewmodelMode2Led = viewmodelMode2Value.getLed();
                // read viewmodel.mode2.getValue().getMotorSpeed()
                viewmodelMode2MotorSpeed = viewmodelMode2Value.getMotorSpeed();
                // read viewmodel.mode2.getValue().getMotorMode()
                viewmodelMode2MotorMode = viewmodelMode2Value.getMotorMode();
                // read viewmodel.mode2.getValue().getCurrent()
                viewmodelMode2Current = viewmodelMode2Value.getCurrent();
            }

            // read viewmodel.mode2.getValue().getLed() != 0
            viewmodelMode2LedNotZero = (viewmodelMode2Led) != (0);
            // read viewmodel.mode2.getValue().getMotorSpeed() / 2
            viewmodelMode2MotorSpeedDiv2 = (viewmodelMode2MotorSpeed) / (2);
            // read viewmodel.mode2.getValue().getMotorMode() == 1
            viewmodelMode2MotorModeEqualsMOTORMODE1 = (viewmodelMode2MotorMode) == (1);
            // read viewmodel.mode2.getValue().getMotorMode() == 2
            viewmodelMode2MotorModeEqualsMOTORMODE2 = (viewmodelMode2MotorMode) == (2);
        }
        // Only a new model or a full refresh touches the listeners; all seven buttons share one
        // listener.
        if ((dirtyFlags & 0xcL) != 0) {
            this.btElecMinus.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.btElecPlus.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.btLEDOnOff.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.btVib1.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.btVib2.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.btVibMinus.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            this.btVibPlus.setOnClickListener(viewmodelOnClickAndroidViewViewOnClickListener);
            com.fennelio.tuneage.BindingAdapterUtil.setOnSeekBarChanged(this.sbElec, viewmodelElecSeekbarListener);
            com.fennelio.tuneage.BindingAdapterUtil.setOnSeekBarChanged(this.sbVib, viewmodelVibSeekbarListener);
        }
        // Worked example: led 3, motor mode 2, current 12 and motor speed 7 give LED checked,
        // btVib2 selected and btVib1 not, sbElec at 12 and sbVib at 3, since 7 / 2 truncates.
        if ((dirtyFlags & 0xdL) != 0) {
            com.fennelio.tuneage.BleViewModel.BindingModel.ledChecked(this.btLEDOnOff, viewmodelMode2LedNotZero);
            this.btVib1.setSelected(viewmodelMode2MotorModeEqualsMOTORMODE1);
            this.btVib2.setSelected(viewmodelMode2MotorModeEqualsMOTORMODE2);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbElec, viewmodelMode2Current);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbVib, viewmodelMode2MotorSpeedDiv2);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The model that clicks are forwarded to, set by setValue in each pass that reattaches
         * listeners.
         */
        private com.fennelio.tuneage.BleViewModel value;

        public OnClickListenerImpl setValue(com.fennelio.tuneage.BleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the model's onClick.
            this.value.onClick(arg0);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}

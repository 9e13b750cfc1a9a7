/*
 * Keeps the views of a scroll-rooted tab in step with a BleViewModel. The model's click handler
 * and two seek-bar listeners go onto the buttons and seek bars, and the model's mode3 LiveData
 * sets the LED button state, which of two vibration buttons is selected, and both seek-bar
 * positions. Setters and LiveData callbacks only set bits in mDirtyFlags under this object's lock
 * and ask for a rebind. executeBindings later takes and clears those bits and redoes only the work
 * they name: 0x1 for a new mode3 value, 0x4 for a new view model and 0x8 for a full refresh, while
 * setToggleButton sets no bit.
 */
package com.fennelio.tuneage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennelio.tuneage.BR;
import com.fennelio.tuneage.R;

public class LayoutTabIonMoistureBindingImpl extends LayoutTabIonMoistureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression get fixed slots 10 to 16 in the 17-slot
        // array built by mapBindings; slots 0 to 9 hold the views the bindings write to.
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

    public LayoutTabIonMoistureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 17-entry array indexed by the slots
        // above, which the private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutTabIonMoistureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; its only slot, 0, is the mode3 LiveData
        // registered in executeBindings.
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
        // The bound views were found through their tags, so each tag is cleared once the view is
        // held in a field.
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
        // Field initializers have already set every dirty bit, but invalidateAll narrows that to
        // 0x8 and schedules the first pass, so all views are written once even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks tested in executeBindings (0xc and 0xd), so the next
                // pass reattaches listeners and rewrites view state.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added while a pass is running, means another pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, meaning the variable is not part of this layout.
        if (BR.toggleButton == variableId) {
            setToggleButton((com.fennelio.tuneage.view.IconToggleButton) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.fennelio.tuneage.BleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setToggleButton(@Nullable com.fennelio.tuneage.view.IconToggleButton ToggleButton) {
        this.mToggleButton = ToggleButton;
    }

    /**
     * Setting the model, even to null or to the same object, sets bit 0x4 and requests a rebind;
     * with null the next pass clears every listener and shows LED off, no vibration button
     * selected and both seek bars at 0.
     */
    public void setViewmodel(@Nullable com.fennelio.tuneage.BleViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other id is ignored and reported as no
                // change.
                return onChangeViewmodelMode3((androidx.lifecycle.LiveData<com.fennelio.tuneage.ble.ModeStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMode3(androidx.lifecycle.LiveData<com.fennelio.tuneage.ble.ModeStatus> ViewmodelMode3, int fieldId) {
        // Field id 0 stands for the LiveData value itself; only then is bit 0x1 set and true
        // returned so the binding schedules a pass.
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
            // Flags are copied and zeroed under the lock, so a change arriving during this pass
            // sets fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelMode3Current = 0;
        int viewmodelMode3Led = 0;
        boolean viewmodelMode3MotorModeEqualsMOTORMODE1 = false;
        com.fennelio.tuneage.ble.ModeStatus viewmodelMode3Value = null;
        int viewmodelMode3MotorMode = 0;
        androidx.lifecycle.LiveData<com.fennelio.tuneage.ble.ModeStatus> viewmodelMode3 = null;
        com.fennelio.tuneage.BleViewModel viewmodel = mViewmodel;
        int viewmodelMode3MotorSpeed = 0;
        android.widget.SeekBar.OnSeekBarChangeListener viewmodelElecSeekbarListener = null;
        android.widget.SeekBar.OnSeekBarChangeListener viewmodelVibSeekbarListener = null;
        OnClickListenerImpl viewmodelOnClickAndroidViewViewOnClickListener = null;
        int viewmodelMode3MotorSpeedDiv2 = 0;
        boolean viewmodelMode3LedNotZero = false;
        boolean viewmodelMode3MotorModeEqualsMOTORMODE2 = false;

        // 0xd is 0x1 | 0x4 | 0x8: a new mode3 value, a new model or a full refresh. For example,
        // after only a mode3 change dirtyFlags is 0x1, so this block runs but the nested 0xc block
        // does not, and the listeners stay as they were.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel::onClick
                    if (mViewmodelOnClickAndroidViewViewOnClickListener == null) {
                        // One listener object is kept and reused across passes; setValue repoints
                        // it at the current model.
                        mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewmodelOnClickAndroidViewViewOnClickListener = mViewmodelOnClickAndroidViewViewOnClickListener.setValue(viewmodel);
                    // read viewmodel::getElecSeekbarListener
                    viewmodelElecSeekbarListener = viewmodel.getElecSeekbarListener();
                    // read viewmodel::getVibSeekbarListener
                    viewmodelVibSeekbarListener = viewmodel.getVibSeekbarListener();
                }
            }
            if (viewmodel != null) {
                // read viewmodel::getMode3()
                viewmodelMode3 = viewmodel.getMode3();
            }
            // Moves observer slot 0 onto the current mode3 LiveData, dropping any earlier one;
            // with a null model it passes null and nothing is observed.
            updateLiveDataRegistration(0, viewmodelMode3);

            if (viewmodelMode3 != null) {
                // read viewmodel.mode3.getValue()
                viewmodelMode3Value = viewmodelMode3.getValue();
            }

            // With no model, or a LiveData holding no value yet, every read keeps its 0 default.
            if (viewmodelMode3Value != null) {
                // read viewmodel.mode3.getValue().getLed()
                viewmodelMode3Led = viewmodelMode3Value.getLed();
                // read viewmodel.mode3.getValue().getCurrent()
                viewmodelMode3Current = viewmodelMode3Value.getCurrent();
                // read viewmodel.mode3.getValue().getMotorMode()
                viewmodelMode3MotorMode = viewmodelMode3Value.getMotorMode();
                // read viewmodel.mode3.getValue().getMotorSpeed()
                viewmodelMode3MotorSpeed = viewmodelMode3Value.getMotorSpeed();
            }

            // read viewmodel.mode3.getValue().getLed() != 0
            viewmodelMode3LedNotZero = (viewmodelMode3Led) != (0);
            // read viewmodel.mode3.getValue().getMotorMode() == 1
            viewmodelMode3MotorModeEqualsMOTORMODE1 = (viewmodelMode3MotorMode) == (1);
            // read viewmodel.mode3.getValue().getMotorMode() == 2
            viewmodelMode3MotorModeEqualsMOTORMODE2 = (viewmodelMode3MotorMode) == (2);
            // read viewmodel.mode3.getValue().getMotorSpeed() / 2
            viewmodelMode3MotorSpeedDiv2 = (viewmodelMode3MotorSpeed) / (2);
        }
        // Listeners change only with the model itself (0x4) or a full refresh (0x8); a null model
        // leaves every listener null, detaching the views.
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
        // Derived state is written when any of 0x1, 0x4 or 0x8 is set: LED on for any nonzero led
        // value, btVib1 selected only for motor mode 1 and btVib2 only for mode 2, sbElec at the
        // current value and sbVib at half the motor speed by integer division, so a speed of 9
        // shows as 4.
        if ((dirtyFlags & 0xdL) != 0) {
            com.fennelio.tuneage.BleViewModel.BindingModel.ledChecked(this.btLEDOnOff, viewmodelMode3LedNotZero);
            this.btVib1.setSelected(viewmodelMode3MotorModeEqualsMOTORMODE1);
            this.btVib2.setSelected(viewmodelMode3MotorModeEqualsMOTORMODE2);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbElec, viewmodelMode3Current);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sbVib, viewmodelMode3MotorSpeedDiv2);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fennelio.tuneage.BleViewModel value;
        public OnClickListenerImpl setValue(com.fennelio.tuneage.BleViewModel value) {
            this.value = value;
            // Returning null for a null model means the views get no listener at all rather than
            // one with nothing to call.
            return value == null ? null : this;        }
        @Override
        public void onClick(View arg0) {
            // One model method receives clicks from all seven buttons, with the clicked view as
            // its argument.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the settings screen to a BleViewModel and one shared click listener, and updates each
 * group of views only when its dirty bits are set. The two setters and the two LiveData change
 * callbacks OR bits into mDirtyFlags under the instance lock and ask for a rebind. executeBindings
 * then takes and clears those bits, reads debugMode and activated from the view model, and
 * re-registers observers for them in slots 0 and 1. It pushes the results to the text view in slot
 * 4 and sets the listener on five click targets.
 */
package com.fennelio.tuneage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennelio.tuneage.BleViewModel;
import com.fennelio.tuneage.BR;
import com.fennelio.tuneage.R;

public class LayoutSettingBindingImpl extends LayoutSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 7 to 15 are views reached only by id
        // and never updated. Slots 0 to 6 are the views the constructor takes as bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.vDivider1, 8);
        sViewsWithIds.put(R.id.tvAppInfoTitle, 9);
        sViewsWithIds.put(R.id.vDivider2, 10);
        sViewsWithIds.put(R.id.tvAppInfo, 11);
        sViewsWithIds.put(R.id.vDivider3, 12);
        sViewsWithIds.put(R.id.tvTerm, 13);
        sViewsWithIds.put(R.id.vDivider4, 14);
        sViewsWithIds.put(R.id.tvOpenSourceLicense, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The text view in slot 4. Only executeBindings touches it, setting its activated text and its
     * debug visibility.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public LayoutSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the highest slot used, 15, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData observer slots, matching localFieldId 0 and 1 in
        // onFieldChange. The casts must follow the base constructor's parameter order, not slot
        // order; for example, slot 6 comes before slot 5.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            );
        // Clears the tags on the seven bound views once mapBindings has found them.
        this.btSetting.setTag(null);
        this.layoutFwReset.setTag(null);
        this.layoutSettingAppInfo.setTag(null);
        this.layoutSourceLicense.setTag(null);
        this.layoutTerms.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links this binding to the root so a later bind on that view can find it. invalidateAll
        // then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x1b, 0x19, 0x1a, 0x14), so
                // assigning it alone makes the next pass refresh every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones and is zeroed only when executeBindings takes the bits,
            // so any unprocessed change reads as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The casts throw ClassCastException if a variable of the wrong type is passed under a
        // known id.
        boolean variableSet = true;
        if (BR.onClickEvent == variableId) {
            setOnClickEvent((View.OnClickListener) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((BleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickEvent(@Nullable View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
            // Bit 0x4 matches only the listener mask 0x14, so a new listener leaves the text view
            // untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onClickEvent);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable BleViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is in both 0x19 and 0x1a, so a new view model re-reads both LiveData values
            // but does not reapply the click listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for debugMode, 1 for
        // activated. Returning true marks the binding for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelDebugMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelActivated((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelDebugMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelDebugMode, int fieldId) {
        // Only fieldId 0 sets the debugMode bit. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelActivated(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelActivated, int fieldId) {
        // Only fieldId 0 sets the activated bit 0x2. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDebugMode = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelActivated = null;
        java.lang.Boolean viewmodelDebugModeGetValue = null;
        int viewmodelDebugModeUnboxBooleanViewViewVisibleViewViewGone = 0;
        android.view.View.OnClickListener onClickEvent = mOnClickEvent;
        int viewmodelActivatedUnboxIntegerValue = 0;
        java.lang.Integer viewmodelActivatedGetValue = null;
        com.fennelio.tuneage.BleViewModel viewmodel = mViewmodel;

        // 0x1b joins both LiveData bits, the view model bit and the full-refresh bit, so nothing
        // is read when only the listener changed.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.debugMode
                        viewmodelDebugMode = viewmodel.getDebugMode();
                    }
                    // Registering even a null LiveData replaces whatever slot 0 observed before,
                    // so a discarded view model's debugMode stops triggering rebinds.
                    updateLiveDataRegistration(0, viewmodelDebugMode);


                    // A null view model, LiveData or value unboxes to false, which gives GONE.
                    // With no view model, the slot 4 text view is hidden.
                    if (viewmodelDebugMode != null) {
                        // read viewmodel.debugMode.getValue()
                        viewmodelDebugModeGetValue = viewmodelDebugMode.getValue();
                    }


                    // read ViewmodelDebugMode.getValue() ? View.VISIBLE : View.GONE
                    viewmodelDebugModeUnboxBooleanViewViewVisibleViewViewGone = ((androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDebugModeGetValue))) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.activated
                        viewmodelActivated = viewmodel.getActivated();
                    }
                    // Same re-registration for slot 1 with activated.
                    updateLiveDataRegistration(1, viewmodelActivated);


                    // A missing Integer unboxes to 0, so setActivatedText receives 0 when there is
                    // no view model or value.
                    if (viewmodelActivated != null) {
                        // read viewmodel.activated.getValue()
                        viewmodelActivatedGetValue = viewmodelActivated.getValue();
                    }


                    // read safeUnbox(ViewmodelActivated.getValue())
                    viewmodelActivatedUnboxIntegerValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelActivatedGetValue);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The same listener goes to all five targets. A null listener clears clicks on all of
            // them.
            this.btSetting.setOnClickListener(onClickEvent);
            this.layoutFwReset.setOnClickListener(onClickEvent);
            this.layoutSettingAppInfo.setOnClickListener(onClickEvent);
            this.layoutSourceLicense.setOnClickListener(onClickEvent);
            this.layoutTerms.setOnClickListener(onClickEvent);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Bits 0x2, 0x8 or 0x10 trigger this update. The text itself comes from the static
            // adapter in BleViewModel.BindingModel.
            com.fennelio.tuneage.BleViewModel.BindingModel.setActivatedText(this.mboundView4, viewmodelActivatedUnboxIntegerValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Bits 0x1, 0x8 or 0x10 trigger this update, applying VISIBLE or GONE as computed
            // above.
            this.mboundView4.setVisibility(viewmodelDebugModeUnboxBooleanViewViewVisibleViewViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewmodel.debugMode
        0x2L: viewmodel.activated
        0x4L: onClickEvent
        0x8L: viewmodel
        0x10L: null
    flag mapping end*/
}

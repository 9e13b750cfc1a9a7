/*
 * Shows or hides the root of the layout_tabs_sliming_head layout from a BleViewModel. The
 * ConstraintLayout is VISIBLE only while currentHead holds 3, and GONE otherwise, including when
 * the view model or its value is null. setViewmodel, the currentHead callback and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings copies and clears those bits,
 * re-registers observer slot 0 on currentHead, and applies the visibility.
 */
package com.fennelio.tuneage.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennelio.tuneage.BR;

public class LayoutTabsSlimingHeadBindingImpl extends LayoutTabsSlimingHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

    public LayoutTabsSlimingHeadBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Only the root is tracked, so the one-slot array holds it at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutTabsSlimingHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // One observer slot, used for the currentHead LiveData.
        super(bindingComponent, root, 1
            );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the inflation marker before setRootTag links this binding to the root view;
        // invalidateAll then queues the first bind.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and mask 0x7 contains it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has taken and cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.fennelio.tuneage.BleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.fennelio.tuneage.BleViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 lies in mask 0x7, so currentHead is read again from the new view model on
            // the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable java.lang.Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so every other id returns false.
                return onChangeViewmodelCurrentHead((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentHead(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelCurrentHead, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored.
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
            // Copying and clearing under the lock means a change during the pass sets fresh bits
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelCurrentHead = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentHead = 0;
        boolean viewmodelCurrentHeadEqualsInt3 = false;
        com.fennelio.tuneage.BleViewModel viewmodel = mViewmodel;

        // Every bit this class sets (0x1, 0x2, 0x4) lies inside 0x7, so any pending change reruns
        // the whole computation; the inner check repeats the same mask.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    // read viewmodel != null ? viewmodel.currentHead : null
                    viewmodelCurrentHead = (viewmodel != null) ? viewmodel.getCurrentHead() : null;

                    // This re-points slot 0 at the current LiveData, or drops it when null, so a
                    // replaced view model stops affecting visibility.
                    updateLiveDataRegistration(0, viewmodelCurrentHead);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.currentHead.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentHead = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCurrentHead != null ? viewmodelCurrentHead.getValue() : null);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.currentHead.getValue()) == 3
                    viewmodelCurrentHeadEqualsInt3 = (androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentHead) == (3);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewmodelCurrentHeadEqualsInt3) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.currentHead.getValue()) == 3 ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentHead = ((viewmodelCurrentHeadEqualsInt3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, currentHead = 3 gives VISIBLE, while 2, 0 or a null view model gives
            // GONE.
            this.layoutRoot.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentHead);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.currentHead
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.currentHead.getValue()) == 3 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.currentHead.getValue()) == 3 ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Drives the open-source notice panel. btClose receives the listener passed to setOnClickEvent,
 * and the root layout is shown or hidden from the view model's isShowOpensource LiveData. Setters
 * and the LiveData callback set bits in mDirtyFlags under synchronized(this). executeBindings
 * copies and clears those bits, re-reads and registers the LiveData as local slot 0 when the model
 * or its value changed, and then applies the results following the flag mapping at the end.
 */
package com.fennelio.tuneage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennelio.tuneage.BR;
import com.fennelio.tuneage.R;

public class LayoutOpensourceBindingImpl extends LayoutOpensourceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tvTitle, vDivider and tvTerms are found by id, in slots 2 to 4; slot 0 is the root and
     * slot 1 is btClose.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.vDivider, 3);
        sViewsWithIds.put(R.id.tvTerms, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with all bits set; invalidateAll in the constructor replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    /**
     * Five slots, 0 to 4, one for each view this binding holds.
     */
    public LayoutOpensourceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutOpensourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 1 reserves a single LiveData slot, the one onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Clears the lookup tags on the two views reached by position rather than id.
        this.btClose.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 is part of both masks tested in executeBindings, 0xd and 0xa, so the next pass redoes
     * both the visibility and the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the onClickEvent and viewmodel ids; any other id returns false, and a value of
     * the wrong type fails its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onClickEvent == variableId) {
            setOnClickEvent((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.fennelio.tuneage.BleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listener has its own bit 0x2, which is in mask 0xa but not 0xd, so a change only
     * re-applies btClose's listener without re-reading the LiveData.
     */
    public void setOnClickEvent(@Nullable android.view.View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickEvent);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in mask 0xd, so a new model re-reads and re-registers isShowOpensource and
     * recomputes the visibility.
     */
    public void setViewmodel(@Nullable com.fennelio.tuneage.BleViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered LiveData; fieldId 0 means its value changed, which sets bit
     * 0x1, and returning true requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsShowOpensource((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowOpensource(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsShowOpensource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are snapshotted and cleared under the lock so changes made during the pass set new
     * bits for a later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickEvent = mOnClickEvent;
        int viewmodelIsShowOpensourceViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewmodelIsShowOpensource = null;
        com.fennelio.tuneage.BleViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsShowOpensource1 = null;

        // 0xd covers the LiveData bit 0x1, the model bit 0x4 and invalidateAll 0x8.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.isShowOpensource
                    viewmodelIsShowOpensource1 = viewmodel.isShowOpensource();
                }
                // Registering under slot 0 links later changes of this LiveData to onFieldChange
                // case 0.
                updateLiveDataRegistration(0, viewmodelIsShowOpensource1);


                if (viewmodelIsShowOpensource1 != null) {
                    // read viewmodel.isShowOpensource.getValue()
                    viewmodelIsShowOpensource = viewmodelIsShowOpensource1.getValue();
                }


            if ((dirtyFlags & 0xdL) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsShowOpensource)) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isShowOpensource.getValue()) ? View.VISIBLE : View.GONE
            viewmodelIsShowOpensourceViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsShowOpensource)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa covers the listener bit 0x2 and invalidateAll 0x8; a null listener clears btClose's
        // click handler.
        if ((dirtyFlags & 0xaL) != 0) {

            this.btClose.setOnClickListener(onClickEvent);
        }
        // safeUnbox maps a missing model, missing LiveData or null value to false, so the panel is
        // GONE unless the value is true, which gives VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView0.setVisibility(viewmodelIsShowOpensourceViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.isShowOpensource
        flag 1 (0x2L): onClickEvent
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}

/*
 * Connects the layout_update layout to a BleViewModel by giving btFwUpdate a click listener that
 * forwards to the view model's onClick; with no view model, the listener is cleared. No LiveData
 * is observed: zero observer slots are reserved and onFieldChange always returns false. As a
 * result, only setViewmodel and invalidateAll lead to a rebind, and executeBindings reapplies the
 * listener whenever the view model or full-rebind bit is in its snapshot.
 */
package com.fennelio.tuneage.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennelio.tuneage.BR;

public class LayoutUpdateBindingImpl extends LayoutUpdateBinding {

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
    // OnClickListener
    private OnClickListenerImpl viewmodelOnClickListener;

    public LayoutUpdateBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // The two-slot array holds the ConstraintLayout root at index 0 and btFwUpdate at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // 0 observer slots, because this layout reads no LiveData.
        super(bindingComponent, root, 0
            , (com.fennelio.tuneage.view.IconToggleButton) bindings[1]
            );
        // Clearing both inflation markers lets setRootTag tie this binding to root; invalidateAll
        // then queues the first bind.
        this.btFwUpdate.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and it lies inside mask 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has consumed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false.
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

    public void setOnClickEvent(@Nullable android.view.View.OnClickListener OnClickEvent) {
        this.mOnClickEvent = OnClickEvent;
    }
    public void setViewmodel(@Nullable com.fennelio.tuneage.BleViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 lies in mask 0x6, so the next pass rebuilds btFwUpdate's listener from this
            // view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable java.lang.Object object, int fieldId) {
        // Nothing is observed, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps changes made during the pass for a later
            // pass.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl viewmodelOnClick = null;
        com.fennelio.tuneage.BleViewModel viewmodel = mViewmodel;

        // Mask 0x6 covers a new view model (0x2) and a full rebind (0x4). The reused
        // OnClickListenerImpl is bound only when a view model is present.
        if (((dirtyFlags & 0x6L) != 0) && (viewmodel != null)) {
                    // read (viewmodel::onClick)
                    viewmodelOnClick = (((viewmodelOnClickListener == null) ? (viewmodelOnClickListener = new OnClickListenerImpl()) : viewmodelOnClickListener).setValue(viewmodel));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // viewmodelOnClick is null when there is no view model, which removes any listener set
            // earlier.
            this.btFwUpdate.setOnClickListener(viewmodelOnClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The view model this listener forwards to; the same instance is reused on later rebinds.
         */
        private com.fennelio.tuneage.BleViewModel value;
        public OnClickListenerImpl setValue(com.fennelio.tuneage.BleViewModel value) {
            // Returns null for a null view model, so no listener holding null is ever installed.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // setValue is called only with a non-null view model, so value is set whenever this
            // listener is attached.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickEvent
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}

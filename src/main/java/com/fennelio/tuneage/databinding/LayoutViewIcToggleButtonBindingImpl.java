/*
 * Concrete binding for the toggle-button layout. `mapBindings` collects the root
 * `ConstraintLayout` into slot 0 and the four id'd children into slots 1 to 4, and the private
 * constructor hands those slots to the base class. Pending work is tracked in `mDirtyFlags`, which
 * is always read and written under `synchronized(this)`. `invalidateAll` sets it and requests a
 * rebind; `executeBindings` takes and clears it. No view is written from `mView` in that pass.
 */
package com.fennelio.tuneage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennelio.tuneage.BR;
import com.fennelio.tuneage.R;

public class LayoutViewIcToggleButtonBindingImpl extends LayoutViewIcToggleButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view id maps to its index in the bindings array, so the view with id `ivIcon` lands in
     * `bindings[1]` and `tvTitle` in `bindings[4]`.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.sp1, 2);
        sViewsWithIds.put(R.id.sp2, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutViewIcToggleButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root plus the four id'd views; a null `sIncludes` means the layout
        // has no included sub-layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutViewIcToggleButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why `onFieldChange` has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Space) bindings[2]
            , (android.widget.Space) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout placed on the root after `mapBindings` has read it;
        // `setRootTag` then records this binding on the root so a later `bind` can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first frame after construction runs a rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than OR-ing them, so any earlier bits are replaced
                // by the single bit `0x2`.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from `invalidateAll` until `executeBindings` resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the `view` variable belongs to this layout; any other id returns false so the
        // caller knows it was not accepted.
        if (BR.view == variableId) {
            setView((com.fennelio.tuneage.view.IconToggleButton) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setView(@Nullable com.fennelio.tuneage.view.IconToggleButton View) {
        // Only stores the reference; this method requests no rebind.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Always false, since no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share one lock, so an `invalidateAll` arriving after this
            // point leaves a fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * The field starts all ones, but the constructor's `invalidateAll` immediately replaces it
     * with `0x2`.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the test screen. The static map gives each button id a slot, mapBindings
 * walks the inflated tree once to fill a 27-slot array, and the private constructor casts those
 * slots into ActivityTestBinding's fields. The root ScrollView stays here as mboundView0. The
 * dirty flags are tracked as usual, but because no view reads the viewmodel, executeBindings has
 * nothing to apply.
 */
package com.fennelio.tuneage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennelio.tuneage.BR;
import com.fennelio.tuneage.R;

public class ActivityTestBindingImpl extends ActivityTestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The buttons only have ids (android:onClick is no binding expression): slots 1 to 26 in
        // layout order, slot 0 being the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btHeadInfo, 1);
        sViewsWithIds.put(R.id.btFWVersion, 2);
        sViewsWithIds.put(R.id.btMode1, 3);
        sViewsWithIds.put(R.id.btMode2, 4);
        sViewsWithIds.put(R.id.btMode3, 5);
        sViewsWithIds.put(R.id.btMode4, 6);
        sViewsWithIds.put(R.id.btElectric1, 7);
        sViewsWithIds.put(R.id.btElectric2, 8);
        sViewsWithIds.put(R.id.btElectric3, 9);
        sViewsWithIds.put(R.id.btElectric4, 10);
        sViewsWithIds.put(R.id.btElectric5, 11);
        sViewsWithIds.put(R.id.btElectric6, 12);
        sViewsWithIds.put(R.id.btLED1, 13);
        sViewsWithIds.put(R.id.btLED2, 14);
        sViewsWithIds.put(R.id.btLED3, 15);
        sViewsWithIds.put(R.id.btLED4, 16);
        sViewsWithIds.put(R.id.btVib1, 17);
        sViewsWithIds.put(R.id.btVib2, 18);
        sViewsWithIds.put(R.id.btVib3, 19);
        sViewsWithIds.put(R.id.btVib4, 20);
        sViewsWithIds.put(R.id.btVib5, 21);
        sViewsWithIds.put(R.id.btMC1, 22);
        sViewsWithIds.put(R.id.btMC2, 23);
        sViewsWithIds.put(R.id.btMC3, 24);
        sViewsWithIds.put(R.id.btFW1, 25);
        sViewsWithIds.put(R.id.btFW2, 26);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 27 slots hold the root in slot 0 and the 26 buttons in slots 1 to 26; any slot whose
        // view is missing stays null, and its cast passes the null on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Argument order follows the base constructor's alphabetical parameters, so the slots are
        // picked out of order: bindings[7] is btElectric1, bindings[25] is btFW1, bindings[2] is
        // btFWVersion and bindings[1] is btHeadInfo. Swapping two entries would still compile but
        // would silently give fields the wrong buttons.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[21]
            );
        // The layout's root must be a ScrollView, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, so the first scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with flag 1 alone, which the mapping below
                // labels null and which means rebind everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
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
            // Any other variable id is refused, so a caller setting a variable this layout lacks
            // gets false back.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.fennelio.tuneage.BleViewModel Viewmodel) {
        // No expression reads the viewmodel, so it is only stored.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no case to switch on, and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock makes the read and the clear one step with respect to invalidateAll, which
        // writes the same field under it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}

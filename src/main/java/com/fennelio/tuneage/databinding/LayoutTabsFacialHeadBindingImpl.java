/*
 * Keeps a header row of three tab labels in step with a BleViewModel. The root is visible only
 * while the view model's currentHead LiveData holds 1. Each label is highlighted and checked when
 * currentTab equals its index (0, 1 or 2), and all three labels forward clicks to the view model's
 * onClick. Setters, LiveData callbacks and invalidateAll only OR bits into mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock, and updates only the
 * views whose inputs changed. Observer slot 0 tracks currentHead and slot 1 tracks currentTab,
 * which matches the count of 2 given to the superclass.
 */
package com.fennelio.tuneage.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennelio.tuneage.BR;

public class LayoutTabsFacialHeadBindingImpl extends LayoutTabsFacialHeadBinding {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so
     * mapBindings collects just the views it tags.
     */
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

    public LayoutTabsFacialHeadBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // mapBindings fills a four-slot array from the tagged views. Slot 0 is the
        // ConstraintLayout root and slots 1 to 3 are the tab labels, which the private constructor
        // casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutTabsFacialHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The 2 reserves two observer slots, one for each LiveData read in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers left by inflation. setRootTag then links
        // this binding to root, and invalidateAll queues the first full bind.
        this.layoutRoot.setTag(null);
        this.tvTab1.setTag(null);
        this.tvTab2.setTag(null);
        this.tvTab3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and every mask tested in executeBindings (0xd, 0xc,
                // 0xe) includes it, so all views are rebound. It is assigned rather than ORed
                // because it already covers every finer bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the moment a bit is set until executeBindings has taken and cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is ignored and reported as not set.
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
            // Bit 0x4 marks a new or null view model. It falls inside all three masks, so both
            // LiveData fields, the click listener and every value derived from them are read
            // again.
            mDirtyFlags |= 0x4L;
        }
        // requestRebind only schedules executeBindings; it does not run it immediately, so several
        // setter calls in a row collapse into one pass.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable java.lang.Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for currentHead and 1
        // for currentTab. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCurrentHead((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelCurrentTab((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentHead(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelCurrentHead, int fieldId) {
        // LiveData observers report a change with fieldId 0, which stands for the whole object;
        // any other id leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies only in mask 0xd, so a head change reruns the visibility branch
                    // and leaves the tab styling and listeners untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentTab(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelCurrentTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies only in mask 0xe, so a tab change restyles the three labels
                    // without touching root visibility or listeners.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelCurrentHead = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentHead = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentTabInt2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentTabInt0 = false;
        int viewmodelCurrentHeadGetValue1 = 0;
        boolean viewmodelCurrentHeadEqualsInt1 = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelCurrentTab = null;
        java.lang.Integer viewmodelCurrentTabGetValue = null;
        boolean viewmodelCurrentTabEqualsInt2 = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentTabInt1 = 0;
        OnClickListenerImpl viewmodelOnClick = null;
        // The view model is read once, so the whole pass works against a single instance even if
        // setViewmodel runs at the same time.
        com.fennelio.tuneage.BleViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd means currentHead, view model or full rebind. A null view model or a null
            // value unboxes to 0, which gives GONE. For example, currentHead = 1 gives VISIBLE and
            // 3 gives GONE.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewmodel != null ? viewmodel.currentHead : null
                    viewmodelCurrentHead = (viewmodel != null) ? viewmodel.getCurrentHead() : null;

                    // This re-points observer slot 0 at the current LiveData, or drops it when
                    // null, so a replaced view model no longer drives this view. LiveData changes
                    // only reach onFieldChange once a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, viewmodelCurrentHead);


                    // read viewmodel.currentHead.getValue()
                    viewmodelCurrentHeadGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCurrentHead != null ? viewmodelCurrentHead.getValue() : null);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.currentHead.getValue()) == 1
                    viewmodelCurrentHeadEqualsInt1 = (viewmodelCurrentHeadGetValue1) == (1);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewmodelCurrentHeadEqualsInt1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.currentHead.getValue()) == 1 ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentHead = ((viewmodelCurrentHeadEqualsInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xc means view model or full rebind. Only a non-null view model is wrapped in
            // the reused OnClickListenerImpl; otherwise viewmodelOnClick stays null and the
            // labels' listeners are cleared below.
            if (((dirtyFlags & 0xcL) != 0) && (viewmodel != null)) {
                    // read (viewmodel::onClick)
                    viewmodelOnClick = (((viewmodelOnClickListener == null) ? (viewmodelOnClickListener = new OnClickListenerImpl()) : viewmodelOnClickListener).setValue(viewmodel));
            }
            // A null tab value unboxes to 0, so tvTab1 is selected by default. For example,
            // currentTab = 2 gives false, false, true for tvTab1, tvTab2 and tvTab3.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewmodel != null ? viewmodel.currentTab : null
                    viewmodelCurrentTab = (viewmodel != null) ? viewmodel.getCurrentTab() : null;

                    // Slot 1 follows whichever currentTab LiveData the current view model returns.
                    updateLiveDataRegistration(1, viewmodelCurrentTab);


                    // read viewmodel.currentTab.getValue()
                    viewmodelCurrentTabGetValue = (viewmodelCurrentTab != null) ? viewmodelCurrentTab.getValue() : null
                    ;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.currentTab.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentTabInt1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCurrentTabGetValue);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.currentTab.getValue()) == 0
                androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentTabInt0 = (androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentTabInt1) == (0);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.currentTab.getValue()) == 2
                androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentTabInt2 = (androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentTabInt1) == (2);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.currentTab.getValue()) == 1
                viewmodelCurrentTabEqualsInt2 = (androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentTabInt1) == (1);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs only when a head-related bit was in the snapshot; otherwise the root keeps its
            // last visibility.
            this.layoutRoot.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentHead);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // One listener instance serves all three labels, and the clicked view is passed
            // through to onClick.
            this.tvTab1.setOnClickListener(viewmodelOnClick);
            this.tvTab2.setOnClickListener(viewmodelOnClick);
            this.tvTab3.setOnClickListener(viewmodelOnClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Each label passes the same boolean to both adapters: tvTab1 uses currentTab == 0,
            // tvTab2 uses viewmodelCurrentTabEqualsInt2 (currentTab == 1), and tvTab3 uses
            // currentTab == 2.
            com.fennelio.tuneage.BleViewModel.BindingModel.textColorHighlight(this.tvTab1, androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentTabInt0);
            com.fennelio.tuneage.BleViewModel.BindingModel.tabChecked(this.tvTab1, androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentTabInt0);
            com.fennelio.tuneage.BleViewModel.BindingModel.textColorHighlight(this.tvTab2, viewmodelCurrentTabEqualsInt2);
            com.fennelio.tuneage.BleViewModel.BindingModel.tabChecked(this.tvTab2, viewmodelCurrentTabEqualsInt2);
            com.fennelio.tuneage.BleViewModel.BindingModel.textColorHighlight(this.tvTab3, androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentTabInt2);
            com.fennelio.tuneage.BleViewModel.BindingModel.tabChecked(this.tvTab3, androidxDatabindingViewDataBindingSafeUnboxViewmodelCurrentTabInt2);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Set by setValue and read on each click; this instance is reused across rebinds.
         */
        private com.fennelio.tuneage.BleViewModel value;
        /**
         * Returns null for a null view model, so the caller installs no listener rather than one
         * holding null.
         */
        public OnClickListenerImpl setValue(com.fennelio.tuneage.BleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Callers invoke setValue only with a non-null view model, so value is set whenever
            // this listener is installed.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.currentHead
        flag 1 (0x2L): viewmodel.currentTab
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.currentHead.getValue()) == 1 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.currentHead.getValue()) == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}

/*
 * Binds the main activity layout to a BleViewModel, turning its LiveData fields into view
 * visibility, header text and image, and click handling, and passes the view model and a shared
 * click listener to six included layout bindings. A new view model or a LiveData change only sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits,
 * reads just the LiveData whose bits (or the view model or invalidate-all bits) are set,
 * re-registers the observers under local ids 0 to 8, and then writes the results to the views.
 * Invalidation, pending checks, the lifecycle owner and binding execution are all passed on to the
 * six included bindings.
 */
package com.fennelio.tuneage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennelio.tuneage.BR;
import com.fennelio.tuneage.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 28 slots, the same as the bindings array that mapBindings fills in the
        // constructor, so every index used below must stay under 28.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The layout_opensource include sits inside the view at index 0 (the root), and its
        // binding object is stored at index 19.
        sIncludes.setIncludes(0, 
            new String[] {"layout_opensource"},
            new int[] {19},
            new int[] {com.fennelio.tuneage.R.layout.layout_opensource});
        // Three header includes sit inside the view at index 10, and their bindings are stored at
        // indexes 14, 15 and 16 in the order listed.
        sIncludes.setIncludes(10, 
            new String[] {"layout_tabs_facial_head", "layout_tabs_spot_head", "layout_tabs_sliming_head"},
            new int[] {14, 15, 16},
            new int[] {com.fennelio.tuneage.R.layout.layout_tabs_facial_head,
                com.fennelio.tuneage.R.layout.layout_tabs_spot_head,
                com.fennelio.tuneage.R.layout.layout_tabs_sliming_head});
        // The settings and update includes sit inside the view at index 13, and their bindings are
        // stored at indexes 17 and 18.
        sIncludes.setIncludes(13, 
            new String[] {"layout_setting", "layout_update"},
            new int[] {17, 18},
            new int[] {com.fennelio.tuneage.R.layout.layout_setting,
                com.fennelio.tuneage.R.layout.layout_update});
        // These ids are views with no binding expression, found by id and placed at indexes 20 to
        // 27 so the superclass constructor can expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutTopFunctions, 20);
        sViewsWithIds.put(R.id.iv_product, 21);
        sViewsWithIds.put(R.id.spProduct, 22);
        sViewsWithIds.put(R.id.iv_power, 23);
        sViewsWithIds.put(R.id.tvNoConnectionTitle1, 24);
        sViewsWithIds.put(R.id.tvNoConnectionTitle2, 25);
        sViewsWithIds.put(R.id.ivHeadBg, 26);
        sViewsWithIds.put(R.id.viewPager, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each included binding is kept as a field so that invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings can reach it by name.
     */
    @NonNull
    private final com.fennelio.tuneage.databinding.LayoutOpensourceBinding mboundView01;
    @NonNull
    private final com.fennelio.tuneage.databinding.LayoutTabsFacialHeadBinding mboundView10;
    @NonNull
    private final com.fennelio.tuneage.databinding.LayoutTabsSpotHeadBinding mboundView101;
    @NonNull
    private final com.fennelio.tuneage.databinding.LayoutTabsSlimingHeadBinding mboundView102;
    @NonNull
    private final com.fennelio.tuneage.databinding.LayoutSettingBinding mboundView13;
    @NonNull
    private final com.fennelio.tuneage.databinding.LayoutUpdateBinding mboundView131;
    /**
     * The layouts at indexes 3 and 9 have no public field; only their visibility is bound, from
     * the connected state.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewmodelOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated root tree and returns the 28-slot array, with views and
     * included bindings at the indexes set up in the static block.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 9 local fields matches the LiveData observer ids 0 to 8 that
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 9
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.Space) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            , (com.fennelio.tuneage.NonSwipeableViewPager) bindings[27]
            );
        // The tags that mapBindings matched on are cleared once each view has been captured.
        this.btFw.setTag(null);
        this.btSetting.setTag(null);
        this.ivHeadInfo.setTag(null);
        this.layoutHeadInfo.setTag(null);
        this.layoutTabs.setTag(null);
        this.layoutViewPager.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.fennelio.tuneage.databinding.LayoutOpensourceBinding) bindings[19];
        // Registering the included binding as contained makes its rebind requests go through this
        // parent binding.
        setContainedBinding(this.mboundView01);
        this.mboundView10 = (com.fennelio.tuneage.databinding.LayoutTabsFacialHeadBinding) bindings[14];
        setContainedBinding(this.mboundView10);
        this.mboundView101 = (com.fennelio.tuneage.databinding.LayoutTabsSpotHeadBinding) bindings[15];
        setContainedBinding(this.mboundView101);
        this.mboundView102 = (com.fennelio.tuneage.databinding.LayoutTabsSlimingHeadBinding) bindings[16];
        setContainedBinding(this.mboundView102);
        this.mboundView13 = (com.fennelio.tuneage.databinding.LayoutSettingBinding) bindings[17];
        setContainedBinding(this.mboundView13);
        this.mboundView131 = (com.fennelio.tuneage.databinding.LayoutUpdateBinding) bindings[18];
        setContainedBinding(this.mboundView131);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.popupLayout.setTag(null);
        this.tvHeadTitle1.setTag(null);
        this.tvHeadTitle2.setTag(null);
        this.tvNoConnectionTitle3.setTag(null);
        this.vDimm.setTag(null);
        // Storing the binding on the root view lets the binding be looked up from the view later.
        setRootTag(root);
        // This schedules the first full bind. Field initialisers have already set mDirtyFlags to
        // all ones, and this call replaces that with the single invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x400 (0x600, 0x601, 0x780, 0x7ff
                // and so on), so this one bit is enough to make the next pass reread every value.
                mDirtyFlags = 0x400L;
        }
        mboundView10.invalidateAll();
        mboundView101.invalidateAll();
        mboundView102.invalidateAll();
        mboundView13.invalidateAll();
        mboundView131.invalidateAll();
        mboundView01.invalidateAll();
        // Only schedules executeBindings; no view is updated inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means either this binding's own bits are set or any included binding still
            // has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        if (mboundView101.hasPendingBindings()) {
            return true;
        }
        if (mboundView102.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView131.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares only one variable, the view model.
        boolean variableSet = true;
        // Any other id returns false, meaning this layout has no such variable.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.fennelio.tuneage.BleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.fennelio.tuneage.BleViewModel Viewmodel) {
        // Bit 0x200 is part of every branch mask, so a new view model rereads all nine LiveData
        // fields and moves every observer registration over to the new instance.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Observers of the @Bindable viewmodel getter are told of the change, separately from the
        // view rebind that follows.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData-backed bindings update only while a lifecycle owner is set. Each included
        // binding gets the same owner so that its own LiveData reads stay live too.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
        mboundView101.setLifecycleOwner(lifecycleOwner);
        mboundView102.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView131.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, and each one maps to the
        // dirty bit 1 << id. For example, id 3 (headImage) sets 0x8. A true return tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHeadTitle1((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelDelayedConnection((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelConnected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelHeadImage((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewmodelHeadTitle2((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelIsNeedAppUpdate((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelIsNeedFwUpdate((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewmodelSettingVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewmodelFwVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * For a LiveData observer, fieldId 0 means the value itself changed, so only that case marks
     * the bit; any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewmodelHeadTitle1(androidx.lifecycle.LiveData<java.lang.String> ViewmodelHeadTitle1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDelayedConnection(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelDelayedConnection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelConnected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHeadImage(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelHeadImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHeadTitle2(androidx.lifecycle.LiveData<java.lang.String> ViewmodelHeadTitle2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsNeedAppUpdate(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsNeedAppUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsNeedFwUpdate(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsNeedFwUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSettingVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelSettingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFwVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelFwVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving while the views
            // are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local so that the whole pass uses one instance even
        // if setViewmodel runs at the same time.
        com.fennelio.tuneage.BleViewModel viewmodel = mViewmodel;
        OnClickListenerImpl viewmodelOnClickListener = null;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelHeadTitle1 = null;
        java.lang.String viewmodelHeadTitle1GetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDelayedConnection = null;
        boolean viewmodelDelayedConnectionGetValue = false;
        int viewmodelDelayedConnectionViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelConnected = null;
        boolean viewmodelConnectedGetValue = false;
        int viewmodelConnectedViewVISIBLEViewINVISIBLE = 0;
        int viewmodelConnectedViewGONEViewVISIBLE = 0;
        int viewmodelConnectedViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelHeadImage = null;
        int viewmodelHeadImageGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelHeadTitle2 = null;
        java.lang.String viewmodelHeadTitle2GetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsNeedAppUpdate = null;
        boolean viewmodelIsNeedAppUpdateGetValue = false;
        int viewmodelIsNeedAppUpdateViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsNeedFwUpdate = null;
        boolean viewmodelIsNeedFwUpdateGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelSettingVisible = null;
        boolean viewmodelSettingVisibleGetValue = false;
        int viewmodelSettingVisibleViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelFwVisible = null;
        boolean viewmodelSettingVisibleViewmodelFwVisible = false;
        int viewmodelSettingVisibleViewmodelFwVisibleViewVISIBLEViewGONE = 0;

        // 0x7ff covers the nine LiveData bits plus the view model and invalidate bits.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // One OnClickListenerImpl is created lazily and then reused on every rebind. When
                // the view model is null this step is skipped, the local stays null, and the
                // listeners set below are cleared.
                if ((dirtyFlags & 0x600L) != 0 && viewmodel != null) {
                    // read viewmodel::onClick
                    viewmodelOnClickListener = (((mViewmodelOnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                }
                // 0x601 is the headTitle1 bit plus the view model and invalidate bits, so the
                // title is reread when it changes, when the view model is swapped, or on
                // invalidateAll.
                if ((dirtyFlags & 0x601L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.headTitle1
                        viewmodelHeadTitle1 = viewmodel.getHeadTitle1();
                    }
                    // This registers an observer on the current LiveData under id 0, replacing any
                    // earlier one; a null LiveData leaves nothing observed under that id.
                    updateLiveDataRegistration(0, viewmodelHeadTitle1);


                    // read viewmodel.headTitle1.getValue()
                    viewmodelHeadTitle1GetValue = viewmodelHeadTitle1 != null ? viewmodelHeadTitle1.getValue() : null;
                }
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value makes tvNoConnectionTitle3 GONE.
                if ((dirtyFlags & 0x602L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.delayedConnection
                        viewmodelDelayedConnection = viewmodel.getDelayedConnection();
                    }
                    updateLiveDataRegistration(1, viewmodelDelayedConnection);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.delayedConnection.getValue())
                    viewmodelDelayedConnectionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDelayedConnection != null ? viewmodelDelayedConnection.getValue() : null);
                    // These extra bits above 0x7ff only record which branch was taken, in the
                    // local copy; mDirtyFlags is not touched.
                    if((dirtyFlags & 0x602L) != 0) {
                        if(viewmodelDelayedConnectionGetValue) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.delayedConnection.getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
                    viewmodelDelayedConnectionViewVISIBLEViewGONE = ((viewmodelDelayedConnectionGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // One connected value gives three visibility mappings. For example, with true,
                // btFw and btSetting are VISIBLE, the head info, view pager and layout 9 are
                // VISIBLE, and layout 3 is GONE. With false, the buttons become INVISIBLE, so they
                // keep their space, while the others become GONE.
                if ((dirtyFlags & 0x604L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.connected
                        viewmodelConnected = viewmodel.getConnected();
                    }
                    updateLiveDataRegistration(2, viewmodelConnected);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.connected.getValue())
                    viewmodelConnectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelConnected != null ? viewmodelConnected.getValue() : null);
                    if((dirtyFlags & 0x604L) != 0) {
                        if(viewmodelConnectedGetValue) {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x2000000L;
                        }
                    }


                    // read viewmodel.connected.getValue() ? android.view.View.VISIBLE : android.view.View.INVISIBLE
                    viewmodelConnectedViewVISIBLEViewINVISIBLE = ((viewmodelConnectedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewmodel.connected.getValue() ? android.view.View.GONE : android.view.View.VISIBLE
                    viewmodelConnectedViewGONEViewVISIBLE = ((viewmodelConnectedGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewmodel.connected.getValue() ? android.view.View.VISIBLE : android.view.View.GONE
                    viewmodelConnectedViewVISIBLEViewGONE = ((viewmodelConnectedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // A null image LiveData or value unboxes to 0, and that 0 is passed as is to
                // setHeadImageResource.
                if ((dirtyFlags & 0x608L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.headImage
                        viewmodelHeadImage = viewmodel.getHeadImage();
                    }
                    updateLiveDataRegistration(3, viewmodelHeadImage);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.headImage.getValue())
                    viewmodelHeadImageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHeadImage != null ? viewmodelHeadImage.getValue() : null);
                }
                if ((dirtyFlags & 0x610L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.headTitle2
                        viewmodelHeadTitle2 = viewmodel.getHeadTitle2();
                    }
                    updateLiveDataRegistration(4, viewmodelHeadTitle2);


                    // read viewmodel.headTitle2.getValue()
                    viewmodelHeadTitle2GetValue = viewmodelHeadTitle2 != null ? viewmodelHeadTitle2.getValue() : null;
                }
                // A single flag shows or hides both the layout_opensource and layout_update
                // included roots together.
                if ((dirtyFlags & 0x620L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isNeedAppUpdate
                        viewmodelIsNeedAppUpdate = viewmodel.isNeedAppUpdate();
                    }
                    updateLiveDataRegistration(5, viewmodelIsNeedAppUpdate);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isNeedAppUpdate.getValue())
                    viewmodelIsNeedAppUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsNeedAppUpdate != null ? viewmodelIsNeedAppUpdate.getValue() : null);
                    if((dirtyFlags & 0x620L) != 0) {
                        if(viewmodelIsNeedAppUpdateGetValue) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isNeedAppUpdate.getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
                    viewmodelIsNeedAppUpdateViewVISIBLEViewGONE = ((viewmodelIsNeedAppUpdateGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The Boolean goes to BindingModel.newFwExist on btFw rather than to a visibility
                // mapping.
                if ((dirtyFlags & 0x640L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isNeedFwUpdate
                        viewmodelIsNeedFwUpdate = viewmodel.isNeedFwUpdate();
                    }
                    updateLiveDataRegistration(6, viewmodelIsNeedFwUpdate);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isNeedFwUpdate.getValue())
                    viewmodelIsNeedFwUpdateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsNeedFwUpdate != null ? viewmodelIsNeedFwUpdate.getValue() : null);
                }
                // The 0x780 mask also includes the fwVisible bit 0x100, because vDimm depends on
                // settingVisible || fwVisible, so a change to fwVisible forces settingVisible to
                // be reread to recompute the OR.
                if ((dirtyFlags & 0x780L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.settingVisible
                        viewmodelSettingVisible = viewmodel.getSettingVisible();
                    }
                    updateLiveDataRegistration(7, viewmodelSettingVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.settingVisible.getValue())
                    viewmodelSettingVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSettingVisible != null ? viewmodelSettingVisible.getValue() : null);
                    if((dirtyFlags & 0x780L) != 0) {
                        if(viewmodelSettingVisibleGetValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                // Bit 0x800 is set only when settingVisible is false, and it is
                                // what enables the fwVisible read further down.
                                dirtyFlags |= 0x800L;
                        }
                    }
                    // 0x680 leaves out the fwVisible bit, so the settings panel visibility is
                    // recomputed only for a settingVisible, view model or invalidate change.
                    if((dirtyFlags & 0x680L) != 0) {
                        if(viewmodelSettingVisibleGetValue) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                    if ((dirtyFlags & 0x680L) != 0) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.settingVisible.getValue()) ? android.view.View.VISIBLE : android.view.View.GONE
                        viewmodelSettingVisibleViewVISIBLEViewGONE = ((viewmodelSettingVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
        }

        // fwVisible is only read while the setting panel is hidden
        if ((dirtyFlags & 0x800L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.fwVisible
                viewmodelFwVisible = viewmodel.getFwVisible();
            }
            // Because this block runs only when settingVisible is false, a pass where
            // settingVisible is true leaves the id 8 registration as it was.
            updateLiveDataRegistration(8, viewmodelFwVisible);


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.fwVisible.getValue())
            viewmodelSettingVisibleViewmodelFwVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelFwVisible != null ? viewmodelFwVisible.getValue() : null);
        }
        // Example: with settingVisible false and fwVisible true, the OR is true and vDimm is
        // VISIBLE. With settingVisible true, the result is true without fwVisible being read. With
        // both false, vDimm is GONE.
        if ((dirtyFlags & 0x780L) != 0) {

                // read settingVisible || fwVisible
                if (viewmodelSettingVisibleGetValue) {
                    viewmodelSettingVisibleViewmodelFwVisible = true;
                }
                if((dirtyFlags & 0x780L) != 0) {
                    if(viewmodelSettingVisibleViewmodelFwVisible) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            // read (settingVisible || fwVisible) ? android.view.View.VISIBLE : android.view.View.GONE
            viewmodelSettingVisibleViewmodelFwVisibleViewVISIBLEViewGONE = ((viewmodelSettingVisibleViewmodelFwVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // On a new view model or invalidateAll, the shared listener is attached to the buttons,
        // the dim view and the included click events, and the view model is pushed into every
        // included binding.
        if ((dirtyFlags & 0x600L) != 0) {

            this.btFw.setOnClickListener(viewmodelOnClickListener);
            this.btSetting.setOnClickListener(viewmodelOnClickListener);
            this.mboundView01.setOnClickEvent(viewmodelOnClickListener);
            this.mboundView01.setViewmodel(viewmodel);
            this.mboundView10.setViewmodel(viewmodel);
            this.mboundView101.setViewmodel(viewmodel);
            this.mboundView102.setViewmodel(viewmodel);
            this.mboundView13.setOnClickEvent(viewmodelOnClickListener);
            this.mboundView13.setViewmodel(viewmodel);
            this.mboundView131.setOnClickEvent(viewmodelOnClickListener);
            this.mboundView131.setViewmodel(viewmodel);
            this.vDimm.setOnClickListener(viewmodelOnClickListener);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // BindingModel.newFwExist receives btFw and the unboxed firmware-update flag.
            com.fennelio.tuneage.BleViewModel.BindingModel.newFwExist(this.btFw, viewmodelIsNeedFwUpdateGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // The visibility values were all computed in the 0x604 block above from one read of
            // connected.
            this.btFw.setVisibility(viewmodelConnectedViewVISIBLEViewINVISIBLE);
            this.btSetting.setVisibility(viewmodelConnectedViewVISIBLEViewINVISIBLE);
            this.layoutHeadInfo.setVisibility(viewmodelConnectedViewVISIBLEViewGONE);
            this.layoutViewPager.setVisibility(viewmodelConnectedViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewmodelConnectedViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(viewmodelConnectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            com.fennelio.tuneage.BleViewModel.BindingModel.setHeadImageResource(this.ivHeadInfo, viewmodelHeadImageGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // getRoot is used because the visibility applies to the included layout's root view,
            // not to a view inside it.
            this.mboundView01.getRoot().setVisibility(viewmodelIsNeedAppUpdateViewVISIBLEViewGONE);
            this.mboundView131.getRoot().setVisibility(viewmodelIsNeedAppUpdateViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The settings include is shown or hidden only by settingVisible; the fwVisible part
            // of the OR affects only vDimm.
            this.mboundView13.getRoot().setVisibility(viewmodelSettingVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The title is passed to the standard text binding adapter as is; a null value is
            // passed unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeadTitle1, viewmodelHeadTitle1GetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeadTitle2, viewmodelHeadTitle2GetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.tvNoConnectionTitle3.setVisibility(viewmodelDelayedConnectionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x780L) != 0) {

            // The dim view follows settingVisible || fwVisible, computed above.
            this.vDimm.setVisibility(viewmodelSettingVisibleViewmodelFwVisibleViewVISIBLEViewGONE);
        }
        // Included bindings run after this binding has pushed the new view model and listener into
        // them, so they bind with the current values in the same pass.
        executeBindingsOn(mboundView10);
        executeBindingsOn(mboundView101);
        executeBindingsOn(mboundView102);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView131);
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that every click is forwarded to; it is replaced through setValue on each
         * rebind.
         */
        private com.fennelio.tuneage.BleViewModel value;
        /**
         * Returns null for a null view model, so executeBindings never installs a listener whose
         * onClick would call through a null value.
         */
        public OnClickListenerImpl setValue(com.fennelio.tuneage.BleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Clicks from btFw, btSetting, vDimm and the included layouts all arrive at the one
            // view model onClick, with the clicked view passed along to tell them apart.
            this.value.onClick(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewmodel.headTitle1
        0x2L: viewmodel.delayedConnection
        0x4L: viewmodel.connected
        0x8L: viewmodel.headImage
        0x10L: viewmodel.headTitle2
        0x20L: viewmodel.isNeedAppUpdate
        0x40L: viewmodel.isNeedFwUpdate
        0x80L: viewmodel.settingVisible
        0x100L: viewmodel.fwVisible
        0x200L: viewmodel
        0x400L: invalidate all
    flag mapping end*/
}

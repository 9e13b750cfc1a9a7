/*
 * Keeps the firmware panel's views in step with a BleViewModel. setViewmodel stores the model and
 * marks a dirty bit, and onFieldChange marks one bit per observed LiveData. executeBindings reads
 * those bits, re-reads only the affected LiveData values and pushes them into the views. All
 * pending work lives in the mDirtyFlags mask, guarded by synchronized(this), with bit meanings
 * listed in the flag mapping at the bottom. executeBindings registers each LiveData under a fixed
 * local id from 0 to 3, and onFieldChange later receives that same id, so the two must stay
 * matched.
 */
package com.fennelio.tuneage.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennelio.tuneage.BleViewModel;
import com.fennelio.tuneage.BR;
import com.fennelio.tuneage.R;

public class LayoutFwBindingImpl extends LayoutFwBinding  {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views reached by id; they take slots 8 to
     * 14, leaving 0 to 7 for the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_device, 8);
        sViewsWithIds.put(R.id.textView, 9);
        sViewsWithIds.put(R.id.textView2, 10);
        sViewsWithIds.put(R.id.textView3, 11);
        sViewsWithIds.put(R.id.textView4, 12);
        sViewsWithIds.put(R.id.vDivider1, 13);
        sViewsWithIds.put(R.id.vDivider2, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Unnamed TextView in slot 7, held only so executeBindings can switch its visibility along
     * with the firmware node state.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewmodelOnClickListener;

    /**
     * Pending-work bitmask; the constructor's invalidateAll replaces this starting value with 0x40
     * before any binding runs. Every read and write happens under synchronized(this) because
     * setters and change callbacks mark bits that executeBindings reads and clears.
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects the layout's views into a 15-element array, slots 0 to 14, which the private
     * constructor then casts into fields.
     */
    public LayoutFwBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 passed up is the number of LiveData slots, matching ids 0 to 3 in
     * updateLiveDataRegistration and onFieldChange; each cast must agree with the slot numbers in
     * sViewsWithIds and the layout.
     */
    private LayoutFwBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[1]
            , (com.fennelio.tuneage.view.IconToggleButton) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Clears the lookup tags that let mapBindings place these views by position.
        this.btFw.setTag(null);
        this.btFwUpdate.setTag(null);
        this.ivFw.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.progressUpdate.setTag(null);
        this.textView5.setTag(null);
        this.tvFwPercent.setTag(null);
        // Marks the root view as belonging to this binding; invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x40, but every mask tested in executeBindings includes 0x40, so the next pass
     * refreshes every view; plain assignment instead of OR loses nothing for the same reason.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit from a setter, a LiveData change or invalidateAll is still
     * waiting for executeBindings.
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
     * Lets generic code set a variable by its BR id; a value of the wrong type fails its cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only these two belong to this layout. Returning false tells the caller that the variable
        // was not applied.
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
    /**
     * Bit 0x20 is in every mask in executeBindings, so a new model re-reads all four LiveData,
     * registers observers on the new ones and rebuilds the click listener. notifyPropertyChanged
     * tells observers of this binding's viewmodel property before the rebind is requested.
     */
    public void setViewmodel(@Nullable com.fennelio.tuneage.BleViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered by executeBindings changes; localFieldId is the slot it
     * was registered under (0 node, 1 version, 2 connected, 3 update flag). Returning true asks
     * the base class for a rebind; any other id returns false and nothing is redrawn.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFwUpdateConnectedNode((androidx.lifecycle.LiveData<com.st.blueSTSDK.Node>) object, fieldId);
            case 1 :
                return onChangeViewmodelFwVersionCurrent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelConnected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsNeedFwUpdate((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData's value changed; that sets bit 0x1 so the next pass recomputes
     * the visibilities. Other fieldIds are ignored.
     */
    private boolean onChangeViewmodelFwUpdateConnectedNode(androidx.lifecycle.LiveData<com.st.blueSTSDK.Node> ViewmodelFwUpdateConnectedNode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the version text, bit 0x2.
     */
    private boolean onChangeViewmodelFwVersionCurrent(androidx.lifecycle.LiveData<java.lang.String> ViewmodelFwVersionCurrent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the connection state, bit 0x4, which drives the animation flag of
     * btFwUpdate.
     */
    private boolean onChangeViewmodelConnected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the update flag, bit 0x8, which drives btFw and the selected state of
     * btFwUpdate.
     */
    private boolean onChangeViewmodelIsNeedFwUpdate(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelIsNeedFwUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: read the values the set bits call for, then apply them to views under
     * matching masks. The flags are copied and cleared under the lock first, so a change arriving
     * during the pass sets a fresh bit for a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model field once so the whole pass uses the same instance.
        com.fennelio.tuneage.BleViewModel viewmodel = mViewmodel;
        boolean viewmodelFwUpdateConnectedNodeIsNull = false;
        java.lang.String viewmodelFwVersionCurrent = null;
        java.lang.Boolean viewmodelIsNeedFwUpdate = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsNeedFwUpdate = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsNeedFwUpdateBoolean = false;
        com.st.blueSTSDK.Node viewmodelFwUpdateConnectedNode = null;
        androidx.lifecycle.LiveData<com.st.blueSTSDK.Node> viewmodelFwUpdateConnectedNode1 = null;
        java.lang.Boolean viewmodelConnected = null;
        int viewmodelFwUpdateConnectedNodeIsNullInt0Int4 = 0;
        int viewmodelFwUpdateConnectedNodeIsNullInt4Int0 = 0;
        int viewmodelFwUpdateConnectedNodeIsNullInt8Int0 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelConnectedBoolean = false;
        androidx.lifecycle.LiveData<java.lang.String> viewmodelFwVersionCurrent1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelConnected1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelIsNeedFwUpdate1 = null;
        android.view.View.OnClickListener ViewmodelViewmodelOnClickListener = null;

        // 0x6f joins the node bit 0x1, version 0x2, connected 0x4, update flag 0x8, model 0x20 and
        // invalidateAll 0x40; the inner test 0x61 limits the node read to its own bit, a new model
        // or a full refresh.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.fwUpdateConnectedNode
                        viewmodelFwUpdateConnectedNode1 = viewmodel.getFwUpdateConnectedNode();
                    }
                    // Registers whatever LiveData was found, null when there is no model, under
                    // slot 0 so its later changes arrive at onFieldChange case 0.
                    updateLiveDataRegistration(0, viewmodelFwUpdateConnectedNode1);


                    if (viewmodelFwUpdateConnectedNode1 != null) {
                        // read viewmodel.fwUpdateConnectedNode.getValue()
                        viewmodelFwUpdateConnectedNode = viewmodelFwUpdateConnectedNode1.getValue();
                    }


                    // read viewmodel.fwUpdateConnectedNode.getValue() == null
                    viewmodelFwUpdateConnectedNodeIsNull = (viewmodelFwUpdateConnectedNode) == (null);
                if ((dirtyFlags & 0x61L) != 0) {
                    if(viewmodelFwUpdateConnectedNodeIsNull) {
                            dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // read viewmodel.fwUpdateConnectedNode.getValue() == null ? 8 : 0
                viewmodelFwUpdateConnectedNodeIsNullInt8Int0 = ((viewmodelFwUpdateConnectedNodeIsNull) ? (8) : (0));
                // read viewmodel.fwUpdateConnectedNode.getValue() == null ? 0 : 4
                viewmodelFwUpdateConnectedNodeIsNullInt0Int4 = ((viewmodelFwUpdateConnectedNodeIsNull) ? (0) : (4));
                // read viewmodel.fwUpdateConnectedNode.getValue() == null ? 4 : 0
                viewmodelFwUpdateConnectedNodeIsNullInt4Int0 = ((viewmodelFwUpdateConnectedNodeIsNull) ? (4) : (0));
            }
        }
        // Only a new model or a full refresh rebuilds the listener. One OnClickListenerImpl is
        // created lazily and reused, just repointed at the current model; with no model the result
        // is null, which clears the click handler on both buttons.
        if ((dirtyFlags & 0x60L) != 0) {

                // read viewmodel == null ? null : viewmodel::onClick
                ViewmodelViewmodelOnClickListener = ((viewmodel == null) ? (null) : (mViewmodelOnClickListener == null ? (mViewmodelOnClickListener = new OnClickListenerImpl()) : mViewmodelOnClickListener).setValue(viewmodel));
        }
        // Version text: with no model, no LiveData or no value, the string stays null and is
        // passed to the TextView as is.
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.fwVersionCurrent
                    viewmodelFwVersionCurrent1 = viewmodel.getFwVersionCurrent();
                }
                updateLiveDataRegistration(1, viewmodelFwVersionCurrent1);


                if (viewmodelFwVersionCurrent1 != null) {
                    // read viewmodel.fwVersionCurrent.getValue()
                    viewmodelFwVersionCurrent = viewmodelFwVersionCurrent1.getValue();
                }
        }
        // safeUnbox turns a null Boolean into false, so the animation flag is true whenever the
        // connection state is false or unknown; a value of true gives setPlayAnim(false).
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.connected
                    viewmodelConnected1 = viewmodel.getConnected();
                }
                updateLiveDataRegistration(2, viewmodelConnected1);


                if (viewmodelConnected1 != null) {
                    // read viewmodel.connected.getValue()
                    viewmodelConnected = viewmodelConnected1.getValue();
                }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.connected.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelConnectedBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(viewmodelConnected);
        }
        // Both results come from one unboxed value: null or false gives newFwExist(btFw, false)
        // and selects btFwUpdate, while true gives newFwExist(btFw, true) and deselects it.
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isNeedFwUpdate
                    viewmodelIsNeedFwUpdate1 = viewmodel.isNeedFwUpdate();
                }
                updateLiveDataRegistration(3, viewmodelIsNeedFwUpdate1);


                if (viewmodelIsNeedFwUpdate1 != null) {
                    // read viewmodel.isNeedFwUpdate.getValue()
                    viewmodelIsNeedFwUpdate = viewmodelIsNeedFwUpdate1.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isNeedFwUpdate.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelIsNeedFwUpdate = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsNeedFwUpdate);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isNeedFwUpdate.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelIsNeedFwUpdateBoolean = !androidxDatabindingViewDataBindingSafeUnboxViewmodelIsNeedFwUpdate;
        }
        // Apply phase: each block uses the same mask as the read that filled its value, so no view
        // gets a value that was not computed in this pass.
        if ((dirtyFlags & 0x60L) != 0) {

            this.btFw.setOnClickListener(ViewmodelViewmodelOnClickListener);
            this.btFwUpdate.setOnClickListener(ViewmodelViewmodelOnClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            BleViewModel.BindingModel.newFwExist(this.btFw, androidxDatabindingViewDataBindingSafeUnboxViewmodelIsNeedFwUpdate);
            this.btFwUpdate.setSelected(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsNeedFwUpdateBoolean);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.btFwUpdate.setPlayAnim(androidxDatabindingViewDataBindingSafeUnboxViewmodelConnectedBoolean);
        }
        // Visibility codes are View constants (0 VISIBLE, 4 INVISIBLE, 8 GONE). With no node,
        // btFwUpdate gets 0, ivFw, progressUpdate and tvFwPercent get 4, and mboundView7 gets 8;
        // with a node, btFwUpdate gets 4 and the other four get 0.
        if ((dirtyFlags & 0x61L) != 0) {

            this.btFwUpdate.setVisibility(viewmodelFwUpdateConnectedNodeIsNullInt0Int4);
            this.ivFw.setVisibility(viewmodelFwUpdateConnectedNodeIsNullInt4Int0);
            this.mboundView7.setVisibility(viewmodelFwUpdateConnectedNodeIsNullInt8Int0);
            this.progressUpdate.setVisibility(viewmodelFwUpdateConnectedNodeIsNullInt4Int0);
            this.tvFwPercent.setVisibility(viewmodelFwUpdateConnectedNodeIsNullInt4Int0);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, viewmodelFwVersionCurrent);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Model that receives the clicks; replaced on each setValue call.
         */
        private com.fennelio.tuneage.BleViewModel value;
        /**
         * Returns this only for a non-null model, so the caller's expression yields null, and no
         * listener, when the model is absent.
         */
        public OnClickListenerImpl setValue(com.fennelio.tuneage.BleViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to the model's onClick, so btFw and btFwUpdate both reach the
         * same model method.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.fwUpdateConnectedNode
        flag 1 (0x2L): viewmodel.fwVersionCurrent
        flag 2 (0x4L): viewmodel.connected
        flag 3 (0x8L): viewmodel.isNeedFwUpdate
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}

/*
 * Binds the auto-diagnose fragment layout to an AutoSceneState and an AutoSceneEvent, keeping
 * three button visibilities and four click listeners in step with them. The constructor resolves
 * 50 views into an array, hands them to the superclass, and calls invalidateAll so the first pass
 * writes every value. Setters and observed State changes OR bits into mDirtyFlags under the
 * object's lock and request a rebind. executeBindings later takes and clears those bits and
 * touches only the views whose bits are set. The bits are 0x1, 0x2 and 0x4 for the three observed
 * States, 0x8 for states, 0x10 for events and 0x20 for a full invalidate.
 */
package com.evtavo.tt.diagnosebases.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtavo.tt.diagnosebases.BR;
import com.evtavo.tt.diagnosebases.R;

public class DiagFragmentAutoDiagnoseBindingImpl extends DiagFragmentAutoDiagnoseBinding  {

    /**
     * No included layouts, so mapBindings has nothing to expand into sub-bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 4 are absent because
        // those views are found by their binding tags instead; slots 5 to 49 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.v_status_bar, 6);
        sViewsWithIds.put(R.id.cl_toolbar, 7);
        sViewsWithIds.put(R.id.fragment_diagnose_title, 8);
        sViewsWithIds.put(R.id.iv_search, 9);
        sViewsWithIds.put(R.id.ll_auto, 10);
        sViewsWithIds.put(R.id.cl_history, 11);
        sViewsWithIds.put(R.id.cl_one, 12);
        sViewsWithIds.put(R.id.tv_his_name_one, 13);
        sViewsWithIds.put(R.id.tv_his_vin_one, 14);
        sViewsWithIds.put(R.id.iv_his_band_one, 15);
        sViewsWithIds.put(R.id.view_one, 16);
        sViewsWithIds.put(R.id.cl_tow, 17);
        sViewsWithIds.put(R.id.tv_his_name_tow, 18);
        sViewsWithIds.put(R.id.tv_his_vin_tow, 19);
        sViewsWithIds.put(R.id.iv_his_band_tow, 20);
        sViewsWithIds.put(R.id.view_tow, 21);
        sViewsWithIds.put(R.id.cl_three, 22);
        sViewsWithIds.put(R.id.tv_his_name_three, 23);
        sViewsWithIds.put(R.id.tv_his_vin_three, 24);
        sViewsWithIds.put(R.id.iv_his_band_three, 25);
        sViewsWithIds.put(R.id.iv_his_edit, 26);
        sViewsWithIds.put(R.id.rl_vin, 27);
        sViewsWithIds.put(R.id.tv_vin_show, 28);
        sViewsWithIds.put(R.id.tv_tip, 29);
        sViewsWithIds.put(R.id.ll_car_info, 30);
        sViewsWithIds.put(R.id.vehicle_info_vin_view_make, 31);
        sViewsWithIds.put(R.id.vehicle_info_vin_view_model, 32);
        sViewsWithIds.put(R.id.vehicle_info_vin_view_year, 33);
        sViewsWithIds.put(R.id.ll_input, 34);
        sViewsWithIds.put(R.id.input_vin, 35);
        sViewsWithIds.put(R.id.iv_clear, 36);
        sViewsWithIds.put(R.id.ll_history_one, 37);
        sViewsWithIds.put(R.id.tv_history_one, 38);
        sViewsWithIds.put(R.id.iv_del_one, 39);
        sViewsWithIds.put(R.id.ll_history_two, 40);
        sViewsWithIds.put(R.id.tv_history_two, 41);
        sViewsWithIds.put(R.id.iv_del_two, 42);
        sViewsWithIds.put(R.id.ll_software, 43);
        sViewsWithIds.put(R.id.rg_type, 44);
        sViewsWithIds.put(R.id.rb_all, 45);
        sViewsWithIds.put(R.id.rb_american, 46);
        sViewsWithIds.put(R.id.rb_european, 47);
        sViewsWithIds.put(R.id.rb_asian, 48);
        sViewsWithIds.put(R.id.rl_software, 49);
    }
    /**
     * The root LinearLayout in slot 0, kept only so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the root's view tree once and fills a 50-element array, sized for slots 0
     * through 49, which the private constructor then unpacks.
     */
    public DiagFragmentAutoDiagnoseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private DiagFragmentAutoDiagnoseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three local observable fields, ids 0 to 2, matching the
        // updateRegistration calls in executeBindings. Arguments follow the superclass parameter
        // order, not slot order, so each slot number here must stay in step with sViewsWithIds and
        // the layout tags.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.RadioButton) bindings[45]
            , (android.widget.RadioButton) bindings[46]
            , (android.widget.RadioButton) bindings[48]
            , (android.widget.RadioButton) bindings[47]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioGroup) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.view.View) bindings[6]
            , (com.evtavo.baisc.widget.CarInfoVINView) bindings[31]
            , (com.evtavo.baisc.widget.CarInfoVINView) bindings[32]
            , (com.evtavo.baisc.widget.CarInfoVINView) bindings[33]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[21]
            );
        // The root and the four views located through binding tags have those tags reset to null
        // after lookup; setRootTag then marks the root as belonging to this binding.
        this.btnAutoSearch.setTag(null);
        this.checkVinRenewNow.setTag(null);
        this.ibtnToolbarLeft.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.readVinInfoObdTest.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass apply every value, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, because 0x20 is part of every mask in executeBindings (0x29,
        // 0x2a, 0x2c, 0x2f, 0x30), so this one bit refreshes all views.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, between a setter or change notification and the
        // executeBindings pass that clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter and returns false for any other id. An
     * object of the wrong type for states or events throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.states == variableId) {
            setStates((com.evtavo.diagnosebase.ui.AutoDiagnoseFragment.AutoSceneState) variable);
        }
        else if (BR.events == variableId) {
            setEvents((com.evtavo.diagnosebase.ui.AutoDiagnoseFragment.AutoSceneEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of all three visibility masks, so the next pass re-reads and re-registers
     * every State. A null states is allowed and leads to all three visibilities becoming 0.
     */
    @Override
    public void setStates(@Nullable com.evtavo.diagnosebase.ui.AutoDiagnoseFragment.AutoSceneState States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is tested only by the listener mask 0x30, so changing events never re-reads states.
     */
    @Override
    public void setEvents(@Nullable com.evtavo.diagnosebase.ui.AutoDiagnoseFragment.AutoSceneEvent Events) {
        this.mEvents = Events;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.events);
        super.requestRebind();
    }

    /**
     * Called when a State registered through updateRegistration changes. localFieldId is the slot
     * passed there: 0 renew, 1 scan VIN, 2 diagnose. Returning true tells the superclass a rebind
     * is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatesRenewVisibility((com.evtavo.baisc.base.mvvm.common.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStatesScanVinVisibility((com.evtavo.baisc.base.mvvm.common.State<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeStatesDiagnoseVisibility((com.evtavo.baisc.base.mvvm.common.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1; a notification for any other field id
     * returns false and triggers no rebind. The two handlers below do the same for bits 0x2 and
     * 0x4.
     */
    private boolean onChangeStatesRenewVisibility(com.evtavo.baisc.base.mvvm.common.State<java.lang.Integer> StatesRenewVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesScanVinVisibility(com.evtavo.baisc.base.mvvm.common.State<java.lang.Integer> StatesScanVinVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesDiagnoseVisibility(com.evtavo.baisc.base.mvvm.common.State<java.lang.Integer> StatesDiagnoseVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into locals, so a setter called on another thread cannot swap them partway
        // through the pass.
        com.evtavo.diagnosebase.ui.AutoDiagnoseFragment.AutoSceneState states = mStates;
        com.evtavo.diagnosebase.ui.AutoDiagnoseFragment.AutoSceneEvent events = mEvents;
        // These defaults matter only when a block is skipped, and each value is written to its
        // view under the same mask that computes it.
        int statesRenewVisibilityValue = 0;
        int statesScanVinVisibilityValue = 0;
        int statesDiagnoseVisibilityValue = 0;
        android.view.View.OnClickListener eventsClick = null;

        // 0x2f covers the three State bits, states (0x8) and invalidateAll (0x20), which are all
        // the inputs that can change a visibility.
        if ((dirtyFlags & 0x2fL) != 0) {

            // Example: a change in renewVisibility alone sets 0x1, and since 0x1 & 0x29 is nonzero
            // only this block runs and only checkVinRenewNow is updated. setStates sets 0x8, which
            // hits 0x29, 0x2a and 0x2c, so all three blocks run.
            if ((dirtyFlags & 0x29L) != 0) {
                    com.evtavo.baisc.base.mvvm.common.State<java.lang.Integer> statesRenewVisibility = null;
                    if (states != null) {
                        // read states.renewVisibility
                        statesRenewVisibility = states.getRenewVisibility();
                    }
                    // Moves the listener for local field 0 onto the current State, or drops it
                    // when states or its renewVisibility is null, so a replaced State no longer
                    // dirties this binding.
                    updateRegistration(0, statesRenewVisibility);
                    // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing
                    // state leaves the button shown.
                    statesRenewVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(statesRenewVisibility != null ? statesRenewVisibility.get() : null);
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                    com.evtavo.baisc.base.mvvm.common.State<java.lang.Integer> statesScanVinVisibility = null;
                    if (states != null) {
                        // read states.scanVinVisibility
                        statesScanVinVisibility = states.getScanVinVisibility();
                    }
                    updateRegistration(1, statesScanVinVisibility);
                    statesScanVinVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(statesScanVinVisibility != null ? statesScanVinVisibility.get() : null);
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                    com.evtavo.baisc.base.mvvm.common.State<java.lang.Integer> statesDiagnoseVisibility = null;
                    if (states != null) {
                        // read states.diagnoseVisibility
                        statesDiagnoseVisibility = states.getDiagnoseVisibility();
                    }
                    updateRegistration(2, statesDiagnoseVisibility);
                    statesDiagnoseVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(statesDiagnoseVisibility != null ? statesDiagnoseVisibility.get() : null);
            }
        }
        // Runs when events changed or on invalidateAll. With a null events, the listeners below
        // are set to null, which removes click handling.
        if ((dirtyFlags & 0x30L) != 0) {
            if (events != null) {
                // read events.click
                eventsClick = events.getClick();
            }
        }

        // All four views share one listener, so any distinction between them has to come from the
        // View passed to onClick.
        if ((dirtyFlags & 0x30L) != 0) {
            this.btnAutoSearch.setOnClickListener(eventsClick);
            this.checkVinRenewNow.setOnClickListener(eventsClick);
            this.ibtnToolbarLeft.setOnClickListener(eventsClick);
            this.readVinInfoObdTest.setOnClickListener(eventsClick);
        }
        // Each value goes straight to setVisibility, so it must be View.VISIBLE, INVISIBLE or
        // GONE. Here btnAutoSearch follows scanVinVisibility, checkVinRenewNow follows
        // renewVisibility and readVinInfoObdTest follows diagnoseVisibility.
        if ((dirtyFlags & 0x2aL) != 0) {
            this.btnAutoSearch.setVisibility(statesScanVinVisibilityValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.checkVinRenewNow.setVisibility(statesRenewVisibilityValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            this.readVinInfoObdTest.setVisibility(statesDiagnoseVisibilityValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

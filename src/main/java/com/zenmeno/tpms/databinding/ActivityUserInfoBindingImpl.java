/*
 * Builds the user-info binding and turns its three variables into view state. Each setter stores
 * its value, ORs one bit into mDirtyFlags and schedules a rebind: user is 0x1, isEngineer 0x2 and
 * engineer 0x4, while 0x8 means invalidate everything. executeBindings later copies and clears
 * those bits under the lock, then recomputes only what they touch. isEngineer decides which source
 * fills the name and phone fields. It also decides whether the avatar row, email row and save
 * button are shown and whether the two text fields are editable. Name and phone strings are read
 * only from the object the current isEngineer value selects; the other object is not read.
 */
package com.zenmeno.tpms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenmeno.tpms.BR;
import com.zenmeno.tpms.R;
import com.evtavo.baseres.entity.UserBeanTest;
import com.evtavo.baseres.entity.UserEntity2;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 hold the five views that carry binding expressions, which mapBindings finds
        // by their binding tags rather than through this table. The ids below take slots 6 to 13,
        // and slot 0 is the root.
        sViewsWithIds.put(R.id.guidelineStart, 6);
        sViewsWithIds.put(R.id.guidelineEnd, 7);
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.iv_avatar, 9);
        sViewsWithIds.put(R.id.iv_arrow, 10);
        sViewsWithIds.put(R.id.cl_name, 11);
        sViewsWithIds.put(R.id.cl_tel, 12);
        sViewsWithIds.put(R.id.et_email, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, five expression views and eight plain ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (com.evtavo.baseres.view.CommonTitleBar) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // These five views are the ones mapped by binding tag. Clearing each tag once mapping is
        // done leaves it free for other use.
        this.clAvatar.setTag(null);
        this.clEmail.setTag(null);
        this.etName.setTag(null);
        this.etTel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSave.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first scheduled pass sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is not any variable's bit, but both masks tested in executeBindings (0xa and
                // 0xf) include it. A full pass therefore recomputes visibility, enabled state and
                // text.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell this layout has no such variable.
        // Each cast throws ClassCastException if the value has the wrong type.
        if (BR.user == variableId) {
            setUser((com.evtavo.baseres.entity.UserBeanTest) variable);
        }
        else if (BR.isEngineer == variableId) {
            setIsEngineer((java.lang.Boolean) variable);
        }
        else if (BR.engineer == variableId) {
            setEngineer((com.evtavo.baseres.entity.UserEntity2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable UserBeanTest User) {
        this.mUser = User;
        synchronized(this) {
            // 0x1 is inside mask 0xf but not 0xa, so changing only the user refreshes the text
            // fields and leaves visibility alone.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told first. requestRebind then schedules executeBindings rather than
        // running it at once, so several setters called in a row share one pass.
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Override
    public void setIsEngineer(@Nullable Boolean IsEngineer) {
        this.mIsEngineer = IsEngineer;
        synchronized(this) {
            // Besides 0x8, 0x2 is the only bit in mask 0xa, so only isEngineer changes visibility
            // and enabled state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEngineer);
        super.requestRebind();
    }
    @Override
    public void setEngineer(@Nullable UserEntity2 Engineer) {
        this.mEngineer = Engineer;
        synchronized(this) {
            // Setting engineer refreshes the text fields even while isEngineer is false; in that
            // case the user's values are simply written again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.engineer);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass sets
            // fresh bits, which the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evtavo.baseres.entity.UserBeanTest user = mUser;
        boolean isEngineerGetValue = false;
        com.evtavo.baseres.entity.UserEntity2 engineerValue = mEngineer;
        java.lang.String engineerTel = null;
        int ivArrowEnableIntDisableInt = 0;
        boolean isEngineerGetValueInvEngineer = false;
        java.lang.String isEngineerUserPhoneEngineerTel = null;
        boolean ivArrowEnableIntDisableInt1 = false;
        java.lang.String isEngineerEngineerNameUserName = null;
        int isEngineerGoneClAvatarVisible = 0;
        java.lang.Boolean isEngineer = mIsEngineer;
        java.lang.String userName = null;
        java.lang.String engineerName = null;
        java.lang.String userPhone = null;

        // 0xf covers all four input bits, so any change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {
                // read isEngineer
                isEngineerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isEngineer);
            if((dirtyFlags & 0xaL) != 0) {
                if(isEngineerGetValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(isEngineerGetValue) {
                        // Bits above 0xf exist only in the local copy and choose which strings to
                        // read. true adds 0x80 and 0x200 (engineer name and tel); false adds
                        // 0x140, which is 0x40 and 0x100 (user name and phone).
                        dirtyFlags |= 0x280L;
                }
                else {
                        dirtyFlags |= 0x140L;
                }
            }
                if((dirtyFlags & 0xaL) != 0) {
                    // read !isEngineer
                    isEngineerGetValueInvEngineer = !isEngineerGetValue;
                    // read isEngineer ? View.GONE : View.VISIBLE
                    isEngineerGoneClAvatarVisible = (isEngineerGetValue) ? (8) : (0);
                    // read !isEngineer ? View.VISIBLE : View.GONE
                    ivArrowEnableIntDisableInt = (isEngineerGetValueInvEngineer) ? (0) : (8);
                }
            if((dirtyFlags & 0xfL) != 0) {
                    // read !isEngineer
                    isEngineerGetValueInvEngineer = !isEngineerGetValue;
                    // The fields are editable only when not an engineer, so an engineer's name and
                    // phone are shown read-only.
                    ivArrowEnableIntDisableInt1 = (isEngineerGetValueInvEngineer) ? (true) : (false);
            }
        }

        // Each null check leaves its string null when the object is missing, so null text reaches
        // the views instead of the call failing.
        if ((dirtyFlags & 0x40L) != 0 && user != null) {
            // read user.name
            userName = user.getName();
        }
        if ((dirtyFlags & 0x100L) != 0 && user != null) {
            // read user.phone
            userPhone = user.getPhone();
        }
        if ((dirtyFlags & 0x200L) != 0 && engineerValue != null) {
            // read engineer.tel
            engineerTel = engineerValue.getTel();
        }
        if ((dirtyFlags & 0x80L) != 0 && engineerValue != null) {
            // read engineer.name
            engineerName = engineerValue.getName();
        }

        // Exactly one of 0x80 or 0x40 is set in this pass, and both branches evaluate the same
        // choice. With isEngineer true, the engineer's name is picked; otherwise the user's.
        if ((dirtyFlags & 0x80L) != 0) {
            // read isEngineer ? engineer.name : user.name
            isEngineerEngineerNameUserName = (isEngineerGetValue) ? (engineerName) : (userName);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // read isEngineer ? engineer.name : user.name
            isEngineerEngineerNameUserName = (isEngineerGetValue) ? (engineerName) : (userName);
        }

        // Likewise exactly one of 0x140 or 0x280 is present, picking user.phone when false and
        // engineer.tel when true.
        if ((dirtyFlags & 0x140L) != 0) {
            // read isEngineer ? engineer.tel : user.phone
            isEngineerUserPhoneEngineerTel = (isEngineerGetValue) ? (engineerTel) : (userPhone);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // read isEngineer ? engineer.tel : user.phone
            isEngineerUserPhoneEngineerTel = (isEngineerGetValue) ? (engineerTel) : (userPhone);
        }

        // Only an isEngineer change or a full invalidate rewrites visibility and enabled state; a
        // user or engineer change alone skips this block.
        if ((dirtyFlags & 0xaL) != 0) {
            this.clAvatar.setVisibility(isEngineerGoneClAvatarVisible);
            this.clEmail.setVisibility(isEngineerGoneClAvatarVisible);
            this.etName.setEnabled(ivArrowEnableIntDisableInt1);
            this.etTel.setEnabled(ivArrowEnableIntDisableInt1);
            this.tvSave.setVisibility(ivArrowEnableIntDisableInt);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text matches what the view
            // already shows, so an unchanged value does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, isEngineerEngineerNameUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTel, isEngineerUserPhoneEngineerTel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

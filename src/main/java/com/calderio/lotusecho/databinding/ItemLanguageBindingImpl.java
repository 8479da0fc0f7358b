/*
 * Binds a LanguageModel to the language row: tvLineS shows the model's languageName, and ivCheck
 * receives its check flag through setSelect. setM registers the model as observable field 0, sets
 * dirty bit 0x1 and requests a rebind. Whole-object change notices from the model arrive through
 * onFieldChange and set the same bit. executeBindings takes and clears mDirtyFlags under the lock,
 * then reads the model and updates both views when the m bit or the invalidate-all bit 0x2 is set.
 */
package com.calderio.lotusecho.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public class ItemLanguageBindingImpl extends ItemLanguageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rl_check is the only view looked up by id, in slot 3. Slots 0 to 2 hold the root
        // LinearLayout, tvLineS and ivCheck, giving the 4-slot array.
        sViewsWithIds.put(R.id.rl_check, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the markers that mapBindings used to find the bound views, so those tags hold
        // nothing afterwards.
        this.ivCheck.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLineS.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 1 is the id of the "m" variable
        if (1 == variableId) {
            setM((com.calderio.lotusecho.model.LanguageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.calderio.lotusecho.model.LanguageModel M) {
        // Registers M as observable field 0 and drops any earlier registration, so later change
        // notices from this model reach onFieldChange case 0. A null M leaves nothing registered.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable id 1 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.calderio.lotusecho.model.LanguageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.calderio.lotusecho.model.LanguageModel M, int fieldId) {
        // 0 means every property of the model changed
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
        // Snapshot and clear under the lock. A change that lands while the views are being updated
        // then sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean mCheckValue = false;
        java.lang.String mLanguageNameValue = null;
        com.calderio.lotusecho.model.LanguageModel mM = this.mM;

        // 0x3 covers both bits. For example, after the constructor the mask is 0x2, 0x2 & 0x3 = 2,
        // so the views are filled even before setM is called.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay: false for the check flag and null for the
                // text.
                if (mM != null) {
                    // read m.check
                    mCheckValue = mM.isCheck();
                    // read m.languageName
                    mLanguageNameValue = mM.getLanguageName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calderio.lotusecho.vm.AddGroupComponnectKt.setSelect(this.ivCheck, mCheckValue);
            // The library adapter compares the new text with the current text and skips setText
            // when they are equal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLineS, mLanguageNameValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}

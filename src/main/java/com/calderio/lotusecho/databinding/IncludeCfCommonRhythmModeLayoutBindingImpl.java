/*
 * Fills the rhythm-mode binding from five slots: the KeyRadioGroupV1 root in slot 0 and the four
 * buttons found by id. The constructor reorders the buttons into the base class's name order. A
 * single dirty bit, set by invalidateAll and cleared by executeBindings, is the only state,
 * because the layout has no variables or observed objects.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.KeyRadioGroupV1;

/**
 * Binds R.layout.include_cf_common_rhythm_mode_layout; it has no variables, so a rebind only
 * clears the flags.
 */
public class IncludeCfCommonRhythmModeLayoutBindingImpl extends IncludeCfCommonRhythmModeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the listing order here: classic 1, soft 2, dynamic 3, disco 4.
        sViewsWithIds.put(R.id.rb_classic, 1);
        sViewsWithIds.put(R.id.rb_soft, 2);
        sViewsWithIds.put(R.id.rb_dynamic, 3);
        sViewsWithIds.put(R.id.rb_disco, 4);
    }

    public IncludeCfCommonRhythmModeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the four buttons plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private IncludeCfCommonRhythmModeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is group, classic, disco, dynamic, soft, so the slots passed are 0, 1, 4,
        // 3, 2.
        super(bindingComponent, root, 0
            , (KeyRadioGroupV1) bindings[0]
            , (RadioButton) bindings[1]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[2]
            );
        // krgMic is the root, so no separate root field is kept. Its mapping tag is cleared
        // through krgMic before setRootTag records this binding.
        this.krgMic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is registered, so every change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the word under the lock is the whole pass.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

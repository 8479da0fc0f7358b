/*
 * Concrete binding for the warm row that resolves its views once and keeps tvMic's text equal to
 * m.warmName. Three paths set dirty bits. setM sets 0x1 after moving the observer to the new
 * model, invalidateAll sets 0x2, and a whole-object change on the model sets 0x1; each requests a
 * rebind. executeBindings swaps the flags for zero under the object lock. When either bit is set,
 * it reads warmName and hands it to TextViewBindingAdapter.setText.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

/**
 * Finds the views of item_common_fragment_warm by id and tag, and sets its variable m (BR id 1).
 */
public class ItemCommonFragmentWarmBindingImpl extends ItemCommonFragmentWarmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only rl_item is resolved by id, into slot 2; the tagged shadow and tvMic fill slots 0
        // and 1.
        sViewsWithIds.put(R.id.rl_item, 2);
    }

    public ItemCommonFragmentWarmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count, which the private constructor indexes from 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCommonFragmentWarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (com.lihang.ShadowLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.shadow.setTag(null);
        // The lookup tags are cleared once mapBindings has used them.
        this.tvMic.setTag(null);
        setRootTag(root);
        // Starts dirty so the first pass runs even with no model; tvMic then gets null text.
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
        if (1 == variableId) {
            // Any other id returns false and leaves the binding unchanged; a value of another type
            // fails the cast.
            setM((com.calderio.lotusecho.model.WarmModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable com.calderio.lotusecho.model.WarmModel M) {
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.calderio.lotusecho.model.WarmModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.calderio.lotusecho.model.WarmModel M, int fieldId) {
        // Only the all-properties id 0 counts; a single-property notification leaves tvMic
        // unchanged until setM or invalidateAll runs.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mWarmName = null;
        com.calderio.lotusecho.model.WarmModel m = mM;

        if ((dirtyFlags & 0x3L) != 0) {
            // With m null, warmName stays null and tvMic is set to null text.
            if (m != null) {
                // read m.warmName
                mWarmName = m.getWarmName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMic, mWarmName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Builds the concrete binding for fragment_cf_phone_mic, wiring six view slots and one nested
 * include binding into the base class fields. The parent forwards invalidation, the lifecycle
 * owner and pending-binding checks to the include. executeBindings runs the include's bindings
 * after clearing its own flags. Change notices from the include arrive through onFieldChange on
 * local field 0 and set bit 0x1; returning true there leads the base class to request a rebind.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calderio.lotusecho.R;

/**
 * Finds the views of fragment_cf_phone_mic by id and tag.
 */
public class FragmentCfPhoneMicBindingImpl extends FragmentCfPhoneMicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots. The include sits inside slot 1, the llRhythm LinearLayout, and its
        // binding is stored at slot 2. Slots 3 to 5 are found by view id, while slots 0 and 1 are
        // found by their binding tags.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"include_cf_common_rhythm_mode_layout"},
            new int[] {2},
            new int[] {com.calderio.lotusecho.R.layout.include_cf_common_rhythm_mode_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wave_view, 3);
        sViewsWithIds.put(R.id.sb_sens, 4);
        sViewsWithIds.put(R.id.tv_sens, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCfPhoneMicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCfPhoneMicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.calderio.lotusecho.databinding.IncludeCfCommonRhythmModeLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.calderio.lotusecho.view.WaveView) bindings[3]
            );
        // Makes this binding the include's container, so rebind requests from the include are
        // routed through this parent.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags leaves llRhythm and the root free for ordinary setTag use.
        this.llRhythm.setTag(null);
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the whole-layout bit; flag 0 for the include stays clear because
                // the include is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.calderio.lotusecho.databinding.IncludeCfCommonRhythmModeLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.calderio.lotusecho.databinding.IncludeCfCommonRhythmModeLayoutBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only fieldId 0 sets bit 0x1 and returns true; any other field id is ignored
                    // and no rebind follows.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}

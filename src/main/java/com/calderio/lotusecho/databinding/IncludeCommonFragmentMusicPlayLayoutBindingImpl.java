/*
 * Builds the music play layout's binding from an array of root views rather than a single root.
 * mapBindings walks all the roots and fills a twelve-slot array by the ids below. The constructor
 * casts each slot into the parent's fields and then marks everything dirty. The other methods only
 * set and clear a pending-rebind flag, since the layout binds no variables.
 */
package com.calderio.lotusecho.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public class IncludeCommonFragmentMusicPlayLayoutBindingImpl extends IncludeCommonFragmentMusicPlayLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for rlCon, so the ids take slots 1 to 11 and mapBindings is asked for 12.
        sViewsWithIds.put(R.id.ll_center_schedule, 1);
        sViewsWithIds.put(R.id.tv_cur_time, 2);
        sViewsWithIds.put(R.id.sb_schedule, 3);
        sViewsWithIds.put(R.id.tv_total_time, 4);
        sViewsWithIds.put(R.id.iv_mode, 5);
        sViewsWithIds.put(R.id.iv_pre, 6);
        sViewsWithIds.put(R.id.iv_play, 7);
        sViewsWithIds.put(R.id.iv_next, 8);
        sViewsWithIds.put(R.id.rl_edit, 9);
        sViewsWithIds.put(R.id.iv_edit, 10);
        sViewsWithIds.put(R.id.tv_edit, 11);
    }

    public IncludeCommonFragmentMusicPlayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 12, sIncludes, sViewsWithIds));
    }
    private IncludeCommonFragmentMusicPlayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root becomes the binding's root view; in the parent's alphabetical order,
        // ivEdit takes bindings[10] and rlCon takes bindings[0].
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        this.rlCon.setTag(null);
        // Passing the whole array tags every root view with this binding, not only roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a pending rebind; requestRebind then schedules executeBindings,
                // which clears it.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so this only resets the flag that hasPendingBindings
            // reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

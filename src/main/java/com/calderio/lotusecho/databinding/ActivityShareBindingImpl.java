/*
 * Fills the share screen binding. mapBindings gathers seven views into slots 0 to 6: slot 0 is the
 * root, found by its binding tag, and slots 1 to 6 are found by id. The views are then handed
 * positionally to the parent constructor. The layout has no variables, so invalidateAll sets a
 * single dirty bit and executeBindings only clears it. Both steps take the instance lock around
 * the long flag.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public class ActivityShareBindingImpl extends ActivityShareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indices read in the constructor. For example,
        // tv_android_hint is slot 5, and bindings[5] is the second view argument, which the parent
        // stores as tvAndroidHint.
        sViewsWithIds.put(R.id.tv_share_hint, 1);
        sViewsWithIds.put(R.id.ll_or, 2);
        sViewsWithIds.put(R.id.tv_or, 3);
        sViewsWithIds.put(R.id.tv_ios_hint, 4);
        sViewsWithIds.put(R.id.tv_android_hint, 5);
        sViewsWithIds.put(R.id.tv_other_app, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ActivityShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven entries, the highest slot 6 plus one; slot 0 holds the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root is now held in a field, so its binding tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every view is assigned, so the requested pass sees a fully built binding.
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

    /**
     * Nothing is stored and true is returned for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the pending flag, since no view values depend on data.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

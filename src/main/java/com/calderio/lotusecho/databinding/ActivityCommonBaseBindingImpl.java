/*
 * Builds the binding for the toolbar shell: mapBindings fills a seven-slot array from the inflated
 * tree, and the private constructor casts the slots into the parent's fields. The toolbar include
 * sits inside the toolbar frame in slot 1, not directly under the root. The only state is
 * mDirtyFlags, guarded by the instance lock. invalidateAll and onChangeIncludeToolbar set it,
 * hasPendingBindings reads it together with the include's own state, and executeBindings clears it
 * and then runs the toolbar binding.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.blur.BlurredView;

/**
 * Binds R.layout.activity_common_base; only the included layouts take part in rebinding.
 */
public class ActivityCommonBaseBindingImpl extends ActivityCommonBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the toolbar frame and slot 2 the toolbar include.
        // setIncludes(1, ...) records that the include is a child of the view in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
        // Ids take slots 3 to 6. The toolbar frame has no entry here because it already holds slot
        // 1 as the parent of the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_common, 3);
        sViewsWithIds.put(R.id.blurred_view, 4);
        sViewsWithIds.put(R.id.iv_img, 5);
        sViewsWithIds.put(R.id.fl_container, 6);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCommonBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityCommonBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar include at local id 0. The view arguments follow
        // the parent constructor's alphabetical order, not slot order.
        super(bindingComponent, root, 1
            , (BlurredView) bindings[4]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[1]
            , (IncludeToolbarBinding) bindings[2]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[3]
            );
        // The toolbar frame carries a layout tag because of its include. That tag is cleared once
        // mapping is done, just as the root's is.
        this.flToolbar.setTag(null);
        // Links the toolbar binding to this parent, so its rebind requests are scheduled here.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value, so the first pass is a full one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, the invalidate-all bit, and drops any 0x1 already pending.
                mDirtyFlags = 0x2L;
        }
        // Without this, the toolbar would keep its old state while only the parent rebinds.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This returns true even when the parent's flags are 0, as long as the toolbar still has
        // work.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and nothing is kept; the class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar binding on the same lifecycle owner as this one.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the toolbar include. Any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(IncludeToolbarBinding IncludeToolbar, int fieldId) {
        // Only field id 0 marks a change. It ORs in 0x1, so 0x2 becomes 0x3, and it returns true.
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
        synchronized(this) {
            // Flags are reset before the toolbar runs, so a change during the pass schedules a
            // fresh one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}

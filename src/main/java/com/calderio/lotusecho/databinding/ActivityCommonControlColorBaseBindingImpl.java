/*
 * Concrete binding for activity_common_control_color_base: it walks the inflated tree once, hands
 * each found view to the abstract parent, and keeps a dirty-flag word that decides when a rebind
 * is needed. Bit 0 (0x1) records a change reported by the included toolbar binding, and bit 1
 * (0x2) records a full invalidation. The word starts as all ones, so the object counts as pending
 * until the constructor's invalidateAll and the first executeBindings clear it. No expressions are
 * bound here, so a rebind only resets the flags and forwards pending work to the toolbar binding.
 */
package com.calderio.lotusecho.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public class ActivityCommonControlColorBaseBindingImpl extends ActivityCommonControlColorBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots cover the tree: 0 is the root, 1 the toolbar frame, 2 the included toolbar
        // binding, and 3 to 6 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view at slot 1 (flToolbar), and its binding, built from
        // R.layout.include_toolbar, is stored at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blurred_view, 3);
        sViewsWithIds.put(R.id.ll_common, 4);
        sViewsWithIds.put(R.id.iv_img, 5);
        sViewsWithIds.put(R.id.flContainer, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCommonControlColorBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCommonControlColorBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the tracked-field count, and localFieldId 0 is the only one handled below.
        // Arguments follow the parent constructor's order, not slot order; for example,
        // flContainer comes from slot 6 and llCommon from slot 4.
        super(bindingComponent, root, 1
            , (com.calderio.lotusecho.view.blur.BlurredView) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (com.calderio.lotusecho.databinding.IncludeToolbarBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.flToolbar.setTag(null);
        // Makes this binding the container of the toolbar binding, so rebind requests from the
        // child are routed through this one.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so a later bind on the same root finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits with the full-invalidate bit alone; the
                // toolbar binding is then invalidated too.
                mDirtyFlags = 0x2L;
        }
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
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.calderio.lotusecho.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.calderio.lotusecho.databinding.IncludeToolbarBinding IncludeToolbar, int fieldId) {
        // Only fieldId 0 dirties this binding; returning true lets the framework schedule a
        // rebind, and any other id is ignored.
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
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending bindings now, in the same pass, instead of waiting
        // for its own scheduled rebind.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}

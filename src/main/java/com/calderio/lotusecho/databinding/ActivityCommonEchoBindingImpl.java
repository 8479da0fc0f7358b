/*
 * Concrete binding for activity_common_echo: it maps the inflated tree into a ten-slot array once,
 * passes the views to the abstract parent, and tracks a dirty-flag word that decides whether a
 * rebind is pending. Bit 0 (0x1) marks a change reported by the included tab layout binding, and
 * bit 1 (0x2) marks a full invalidation. The word starts as all ones, and the constructor ends
 * with invalidateAll. No expressions are bound here, so every rebind only clears the flags and
 * pushes pending work into the included binding.
 */
package com.calderio.lotusecho.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public class ActivityCommonEchoBindingImpl extends ActivityCommonEchoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include is a direct child of the root at slot 0, and its binding lands at slot 1;
        // slots 2 to 9 hold the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_colorful_tab_layout"},
            new int[] {1},
            new int[] {R.layout.include_colorful_tab_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 2);
        sViewsWithIds.put(R.id.ll_toast, 3);
        sViewsWithIds.put(R.id.id_tv_permission, 4);
        sViewsWithIds.put(R.id.id_tv_open, 5);
        sViewsWithIds.put(R.id.iv_cover, 6);
        sViewsWithIds.put(R.id.sdl_close, 7);
        sViewsWithIds.put(R.id.ll_btn, 8);
        sViewsWithIds.put(R.id.iv_light, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCommonEchoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCommonEchoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots are read out of sequence:
        // idTvOpen comes from slot 5 and idTvPermission from slot 4.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.calderio.lotusecho.databinding.IncludeColorfulTabLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (com.lihang.ShadowLayout) bindings[7]
            );
        // Makes this binding the container of the tab layout binding, so rebind requests from it
        // are routed through this one.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any earlier bits with the full-invalidate bit alone.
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
        // Even when this binding's own flags are clear, it still reports pending work if the
        // included binding has unexecuted changes.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on so the included binding uses the same owner as this
        // one.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.calderio.lotusecho.databinding.IncludeColorfulTabLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.calderio.lotusecho.databinding.IncludeColorfulTabLayoutBinding Include, int fieldId) {
        // Only fieldId 0 sets bit 0; returning true lets the framework schedule a rebind.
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
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}

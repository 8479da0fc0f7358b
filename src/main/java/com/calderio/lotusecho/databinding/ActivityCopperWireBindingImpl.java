/*
 * Builds the binding for the copper wire screen in the same way as the other included-tab screens.
 * mapBindings walks the inflated tree into seven slots: the root, the copper wire tab include, and
 * five views with ids. The private constructor casts those slots into the parent's fields.
 * mDirtyFlags, locked on the instance, is set by invalidateAll and by changes in the include,
 * checked by hasPendingBindings and cleared by executeBindings, which then delegates to the
 * include.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calderio.lotusecho.R;
import com.lihang.ShadowLayout;

/**
 * Binds R.layout.activity_copper_wire; only the included layouts take part in rebinding.
 */
public class ActivityCopperWireBindingImpl extends ActivityCopperWireBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 receives the include_copper_wire_tab_layout binding. setIncludes(0, ...) says it
        // is found under the root in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"include_copper_wire_tab_layout"},
            new int[] {1},
            new int[] {R.layout.include_copper_wire_tab_layout});
        // Slots 2 to 6 come from these ids. The constructor's casts use the same numbers, so both
        // sides must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.sdl_close, 4);
        sViewsWithIds.put(R.id.ll_btn, 5);
        sViewsWithIds.put(R.id.iv_light, 6);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCopperWireBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityCopperWireBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers only the include, at local id 0.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (IncludeCopperWireTabLayoutBinding) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (ShadowLayout) bindings[4]
            );
        // Makes this binding the include's container, so the include's rebind requests pass
        // through here.
        setContainedBinding(this.include);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones start value into the single invalidate-all bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags, so 0x1 or 0x3 become 0x2.
                mDirtyFlags = 0x2L;
        }
        // The include is reset too, because it tracks its own flags.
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
        // Work pending in the include keeps this binding pending, because its executeBindings runs
        // the include.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and keeps nothing, since there are no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the include follows the same owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((IncludeCopperWireTabLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(IncludeCopperWireTabLayoutBinding Include, int fieldId) {
        // Field id 0 ORs 0x1 into the flags; for example 0x0 becomes 0x1 and 0x2 becomes 0x3.
        // Other field ids change nothing.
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
            // Cleared under the lock before delegating, so changes during the include's pass are
            // kept for the next one.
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

/*
 * Binds the activity layout whose root is a RelativeLayout holding an included tab layout and five
 * views with ids. The static tables map each of these to a slot in a seven-entry array, and the
 * constructor casts the slots into the superclass fields. The included binding is registered as
 * local observable field 0, so its invalidation, pending state and lifecycle owner follow this
 * binding's own. No variables are bound: executeBindings clears the dirty flags and then runs the
 * include's pending bindings.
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

public class ActivitySymphonyBindingImpl extends ActivitySymphonyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: slot 0 is the root, slot 1 the included layout, and slots 2 to 6 the views
        // with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits under the view in slot 0 (the root) and is stored in slot 1 of the
        // bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"include_colorful_tab_layout"},
            new int[] {1},
            new int[] {R.layout.include_colorful_tab_layout});
        // Each entry maps a view id to its slot, and the constructor's casts must agree with these
        // indices; for example, iv_light is slot 6, so bindings[6] must be an ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.sdl_close, 4);
        sViewsWithIds.put(R.id.ll_btn, 5);
        sViewsWithIds.put(R.id.iv_light, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySymphonyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a seven-element array using both tables
        // before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySymphonyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields, and that single field is the included
        // binding, handled as id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (IncludeColorfulTabLayoutBinding) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (ShadowLayout) bindings[4]
            );
        // Registering the include as contained lets its changes reach this binding through
        // onFieldChange.
        setContainedBinding(this.include);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass performs a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind, while 0x1 is set only by onChangeInclude. Plain
                // assignment replaces any pending include bit, since a full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so both bindings rebind on the next pass.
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
        // Work still pending in the included binding counts as pending here too.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, exists, so any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((IncludeColorfulTabLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(IncludeColorfulTabLayoutBinding include, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the include bit so the next executeBindings pass runs the include's
                    // bindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work starts, so a change that arrives
            // during binding sets them again and schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    /**
     * The field initializer runs before the constructor body, so invalidateAll then replaces this
     * all-ones value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

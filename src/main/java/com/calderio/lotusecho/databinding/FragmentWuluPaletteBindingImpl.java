/*
 * Concrete binding for fragment_wulu_palette: mapBindings fills four slots, the root LinearLayout
 * in slot 0 and the three views mapped by id in slots 1 to 3. The constructor casts those slots
 * and hands them to the base class. There are no variables or observed fields, so the dirty bit
 * only marks a first or forced pass, and executeBindings just clears it.
 */
package com.calderio.lotusecho.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public class FragmentWuluPaletteBindingImpl extends FragmentWuluPaletteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root has no id entry here; it always takes slot 0, so the count passed to
        // mapBindings is 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_tab, 1);
        sViewsWithIds.put(R.id.stl_tab, 2);
        sViewsWithIds.put(R.id.vp_fragment, 3);
    }
    /**
     * All bits set at first, so the binding reads as pending until the constructor's invalidateAll
     * sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWuluPaletteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWuluPaletteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
        // The root is kept privately as mboundView0 rather than as a public field. Its binding tag
        // is cleared, and setRootTag then stores this binding on it.
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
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
        // Accepts any id and stores nothing, since there are no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no change is ever handled.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

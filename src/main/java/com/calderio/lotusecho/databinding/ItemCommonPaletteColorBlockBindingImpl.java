/*
 * Maps the colour-block layout into a six-slot array and hands the slots to the base constructor
 * in its parameter order. There are no variables or observed fields, so the dirty flag only tracks
 * whether the initial rebind has run.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public class ItemCommonPaletteColorBlockBindingImpl extends ItemCommonPaletteColorBlockBinding  {

	private  long mDirtyFlags = 0xffffffffffffffffL;
	public ItemCommonPaletteColorBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	@SuppressWarnings("unchecked")
	private ItemCommonPaletteColorBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0 is the root item container, and slots 1 to 5 follow the id table at the end. For
		// example, iv_outer is 1, so bindings[1] becomes ivOuter.
		super(bindingComponent, root, 0
			, (ImageView) bindings[4]
			, (ImageView) bindings[2]
			, (ImageView) bindings[5]
			, (ImageView) bindings[1]
			, (RelativeLayout) bindings[3]
			, (RelativeLayout) bindings[0]
			);
		this.rlItem.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigning 0x1 instead of OR-ing is enough because it is the only flag bit.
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
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		return true;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
		@Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
		@Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            // The ids listed here let mapBindings place views that carry no binding expression;
            // the root is found without an entry.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.rl_add, 3);
            sViewsWithIds.put(R.id.iv_add, 4);
            sViewsWithIds.put(R.id.iv_color, 2);
            sViewsWithIds.put(R.id.iv_inner, 5);
            sViewsWithIds.put(R.id.iv_outer, 1);
        }
}

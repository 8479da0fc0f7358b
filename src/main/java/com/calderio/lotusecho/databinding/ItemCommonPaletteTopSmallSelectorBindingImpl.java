/*
 * Turns the selector layout into a five-slot array and passes the slots to the base constructor.
 * With no variables or observed fields, the only state is one dirty bit, set on invalidation and
 * cleared when bindings execute.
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
import com.lihang.ShadowLayout;

public class ItemCommonPaletteTopSmallSelectorBindingImpl extends ItemCommonPaletteTopSmallSelectorBinding  {

	private  long mDirtyFlags = 0xffffffffffffffffL;
	public ItemCommonPaletteTopSmallSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	@SuppressWarnings("unchecked")
	private ItemCommonPaletteTopSmallSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 0 is the root block, and the others come from the id table. For example, v_outer
		// maps to 1 and becomes vOuter, while v_inner maps to 4.
		super(bindingComponent, root, 0
			, (ImageView) bindings[3]
			, (RelativeLayout) bindings[0]
			, (ShadowLayout) bindings[2]
			, (View) bindings[4]
			, (View) bindings[1]
			);
		this.rlBlock.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		// requestRebind schedules executeBindings instead of running it, so the views update on a
		// later frame.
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
		// Any id returns true, and the value is dropped.
		return true;
	}

	@Override
	protected void executeBindings() {
		// Only the flag is reset; no view properties are written.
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
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.v_inner, 4);
            sViewsWithIds.put(R.id.sdl_block, 2);
            sViewsWithIds.put(R.id.iv, 3);
            sViewsWithIds.put(R.id.v_outer, 1);
        }
}

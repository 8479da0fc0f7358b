/*
 * Concrete binding for the head row, with one mapped view (the text view, which is also the root)
 * and no variables or observed fields. Dirty state is a single bit that invalidateAll sets and
 * executeBindings clears, and executeBindings does no other work.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemCommonHeadBindingImpl extends ItemCommonHeadBinding  {

	private  long mDirtyFlags = 0xffffffffffffffffL;
	public ItemCommonHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// One slot is enough because the text view itself is the root, and both the include table
		// and the id table are null.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}
	@SuppressWarnings("unchecked")
	private ItemCommonHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (TextView) bindings[0]
			);
		// Clearing the tag after mapping lets setRootTag attach this binding to the same view.
		this.item.setTag(null);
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
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Returns true for any id and keeps nothing.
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
            sViewsWithIds = null;
        }
}

/*
 * Binds a swipe-menu list row whose root holds an included linear-item layout, an edit container
 * and its text view. The public constructor lets mapBindings fill a four-slot array. The private
 * constructor then casts those slots into the view fields, links the included binding as a child
 * and marks everything dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on the included binding, so parent and child refresh together.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calderio.lotusecho.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class ItemCommonGroupBindingImpl extends ItemCommonGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Four slots: 0 is the root menu, 1 the included binding, and 2 and 3 the edit views.
		// setIncludes records that the include sits inside view 0 and that its binding is stored
		// in slot 1.
		sIncludes = new ViewDataBinding.IncludedLayouts(4);
		sIncludes.setIncludes(0, 
			new String[] {"include_common_main_linear_item"},
			new int[] {1},
			new int[] {R.layout.include_common_main_linear_item});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ll_edit, 2);
		sViewsWithIds.put(R.id.tv_edit, 3);
	}
	@NonNull
	private final IncludeCommonMainLinearItemBinding mboundView0;

	public ItemCommonGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private ItemCommonGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[2]
			, (SwipeMenuLayout) bindings[0]
			, (TextView) bindings[3]
			);
		this.mboundView0 = (IncludeCommonMainLinearItemBinding) bindings[1];
		// Makes this binding the child's container, so the child's rebind requests go through this
		// parent.
		setContainedBinding(this.mboundView0);
		this.swipeMenu.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Only bit 0x1 is used here. Narrowing the initial all-ones value to 0x1 keeps
			// hasPendingBindings true until executeBindings runs.
			mDirtyFlags = 0x1L;
		}
		mboundView0.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (mboundView0.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		mboundView0.setLifecycleOwner(lifecycleOwner);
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
		executeBindingsOn(mboundView0);
	}
	/**
	 * Starts with every bit set, so the binding counts as pending even before the constructor's
	 * invalidateAll narrows it to 0x1.
	 */
	private  long mDirtyFlags = 0xffffffffffffffffL;
}

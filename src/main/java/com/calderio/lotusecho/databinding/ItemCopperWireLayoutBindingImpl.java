/*
 * Concrete binding for the copper-wire item that maps three views and accepts the model variable
 * m. setVariable routes id 1 to setM, which stores the model. onFieldChange routes observer
 * callbacks for local field 0 to onChangeM, which sets dirty bit 0x1. invalidateAll sets bit 0x2,
 * and executeBindings clears all bits without writing to any view.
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
import com.calderio.lotusecho.model.CopperWireModel;
import com.calderio.lotusecho.view.copperWire.CopperWireModeView;

public class ItemCopperWireLayoutBindingImpl extends ItemCopperWireLayoutBinding  {

	private  long mDirtyFlags = 0xffffffffffffffffL;
	public ItemCopperWireLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	@SuppressWarnings("unchecked")
	private ItemCopperWireLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 1 reserves one observer slot, which onFieldChange sees as local
		// field 0.
		super(bindingComponent, root, 1
			, (CopperWireModeView) bindings[1]
			, (ImageView) bindings[2]
			, (RelativeLayout) bindings[0]
			);
		this.rlItem.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 0x1 belongs to the observed model, so invalidation uses the next bit, 0x2. The
			// dirty value then stays 2 until executeBindings runs.
			mDirtyFlags = 0x2L;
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
		boolean variableSet = true;
        // variable id 1 is the "m" variable
        if (1 == variableId) {
            setM((CopperWireModel) variable);
        }
        else {
            // Unknown ids return false, so callers can tell the variable was not taken. For
            // example, id 2 leaves m unchanged.
            variableSet = false;
        }
            return variableSet;
	}

	@Override
	public void setM(@Nullable CopperWireModel M) {
		this.mM = M;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeM((CopperWireModel) object, fieldId);
		}
		return false;
	}
	private boolean onChangeM(CopperWireModel M, int fieldId) {
		// field id 0 stands for any change of the observed model
		if (fieldId == 0) {
			synchronized(this) {
				// OR keeps any bit already set; for example, 0x2 from invalidateAll becomes 0x3.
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
	}
		@Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
		@Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.id_cwv, 1);
            sViewsWithIds.put(R.id.iv_item, 2);
        }
}

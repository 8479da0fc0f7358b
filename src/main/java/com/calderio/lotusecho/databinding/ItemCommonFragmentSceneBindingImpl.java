/*
 * Binds item_common_fragment_scene to a CommonSceneModel held as variable m, showing the model's
 * warmName in tvMic. setM registers the model as observable field 0, stores it, sets flag 0 and
 * requests a rebind. A later change on the model with field id 0 sets the same flag through
 * onFieldChange and onChangeM. executeBindings takes and clears the flags, and if bit 0 or bit 1
 * is set it reads warmName and writes it to tvMic. The constructor's invalidateAll sets bit 1,
 * which makes the first pass write the text even before any model is set.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.model.CommonSceneModel;
import com.lihang.ShadowLayout;

/**
 * Binds R.layout.item_common_fragment_scene; the model variable "m" drives the text.
 */
public class ItemCommonFragmentSceneBindingImpl extends ItemCommonFragmentSceneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1, the root ShadowLayout and tvMic, are not listed here; mapBindings fills
        // them from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_item, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
        sViewsWithIds.put(R.id.iv_img, 4);
    }

    public ItemCommonFragmentSceneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, tvMic, and the three id-mapped views in slots 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCommonFragmentSceneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field, which is the model that setM registers in field 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[2]
            , (ShadowLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the layout tags of the root and of tvMic, which mapBindings used to find them.
        this.shadow.setTag(null);
        this.tvMic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means invalidate all. executeBindings tests the mask 0x3, so this
                // bit alone makes it refresh tvMic.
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
        // Variable id 1 is m. Any other id returns false and leaves the binding unchanged.
        if (1 == variableId) {
            setM((CommonSceneModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable CommonSceneModel M) {
        // Registers a listener on the new model and moves it off any earlier one. With null, the
        // earlier listener is removed and nothing new is observed.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed, so anything bound to this
        // binding's m can update.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((CommonSceneModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(CommonSceneModel M, int fieldId) {
        // Only field id 0 marks the binding dirty. Any other id returns false and leaves the flags
        // as they are.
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
        // Copies and clears the flags under the lock, so flags set by another thread during this
        // pass stay for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mMWarmName = null;
        CommonSceneModel mM = this.mM;

        // 0x3 covers both "m changed" and "invalidate all". After the constructor the flags are
        // 0x2, and 0x2 & 0x3 = 2, so the text is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no model, mMWarmName stays null and the text is set to null.
                if (mM != null) {
                    // read m.warmName
                    mMWarmName = mM.getWarmName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes into tvMic only when a flag in the mask is set; the adapter skips the write
            // if the text is equal to what is already shown.
            TextViewBindingAdapter.setText(this.tvMic, mMWarmName);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}

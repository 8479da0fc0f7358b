/*
 * Binds the music cell: it maps the cell's views into slots, keeps the MusicModel passed to setM,
 * and on each rebind copies that model's title into tvMusicName. setM and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under a lock,
 * then writes the title if either bit was set.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

public class ItemBcMusicListCellBindingImpl extends ItemBcMusicListCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 3 to 7; slots 0, 1 and 2 have no id entry here.
        sViewsWithIds.put(R.id.rl_item, 3);
        sViewsWithIds.put(R.id.iv_remove, 4);
        sViewsWithIds.put(R.id.tv_detail, 5);
        sViewsWithIds.put(R.id.iv_more, 6);
        sViewsWithIds.put(R.id.ll_remove, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ItemBcMusicListCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: slot 0 becomes swipeMenu, slot 1 mboundView1 and slot 2 tvMusicName,
        // the three views whose tags are cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBcMusicListCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.mcxtzhang.swipemenulib.SwipeMenuLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeMenu.setTag(null);
        this.tvMusicName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It is separate from 0x1, which setM sets, and both
                // fall under the mask 0x3 that executeBindings tests.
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
        // Variable id 1 routes to setM; any other id returns false and stores nothing.
        if (1 == variableId) {
            setM((com.calderio.lotusecho.model.MusicModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.calderio.lotusecho.model.MusicModel M) {
        this.mM = M;
        synchronized(this) {
            // The OR keeps a pending 0x2 refresh bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then zeroed under the lock. A setM that runs after this
            // point therefore sets a fresh bit and gets its own rebind, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mTitle = null;
        com.calderio.lotusecho.model.MusicModel m = mM;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the title is
        // written. After a lone setM they are 0x1, which also passes the test.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves mTitle null instead of throwing.
                if (m != null) {
                    // read m.title
                    mTitle = m.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs even when mTitle is null, so setting a null model after a titled one
            // clears the shown title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMusicName, mTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Builds the feedback form's binding. mapBindings fills a sixteen-slot array: slot 0 is the scroll
 * view at the root and slots 1 to 15 are the views with ids. The private constructor casts those
 * slots into the parent's fields. With no variables and no observed fields, mDirtyFlags holds 0x1
 * after invalidateAll and 0 after executeBindings. Its all-ones start value lasts only until the
 * constructor calls invalidateAll.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;

/**
 * Binds R.layout.activity_feedback; it has no variables, so a rebind only clears the flags.
 */
public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings only collects the ids below.
        sIncludes = null;
        // Slots run from 1 to 15 in the order listed; slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_question, 1);
        sViewsWithIds.put(R.id.tv_question, 2);
        sViewsWithIds.put(R.id.et_question, 3);
        sViewsWithIds.put(R.id.ll_contact, 4);
        sViewsWithIds.put(R.id.tv_contact, 5);
        sViewsWithIds.put(R.id.et_contact, 6);
        sViewsWithIds.put(R.id.ll_picture, 7);
        sViewsWithIds.put(R.id.tv_picture, 8);
        sViewsWithIds.put(R.id.iv_picture_add, 9);
        sViewsWithIds.put(R.id.tv_picture_remove, 10);
        sViewsWithIds.put(R.id.ll_video, 11);
        sViewsWithIds.put(R.id.tv_video, 12);
        sViewsWithIds.put(R.id.iv_video_add, 13);
        sViewsWithIds.put(R.id.tv_video_remove, 14);
        sViewsWithIds.put(R.id.tv_submit, 15);
    }

    // views
    @NonNull
    private final ScrollView mboundView0;

    public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one slot for the root plus the fifteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches the empty switch in onFieldChange. The
        // arguments follow the parent's alphabetical order, not slot order, for example the
        // contact edit text from slot 6 comes first.
        super(bindingComponent, root, 0
            , (EditText) bindings[6]
            , (EditText) bindings[3]
            , (ImageView) bindings[9]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            );
        // The root here is a scroll view. The cast fails if the layout's root is changed to
        // another type.
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag and schedules a pass, even though the pass writes no values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it stands for invalidate-all.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag matters, since there is no child binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Always true; there are no variables, so nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every id falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flags; no view value is written.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

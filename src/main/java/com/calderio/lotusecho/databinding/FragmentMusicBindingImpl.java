/*
 * Wires fragment_music to four included bindings and keeps them in step with this one. mapBindings
 * fills six slots from sIncludes: slot 0 is the root LinearLayout, slot 1 a FrameLayout, and slots
 * 2 to 5 the include bindings. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each handle this binding first, then the includes in the order top, cf, sy,
 * play. mDirtyFlags is guarded by this object's lock; bit 4 is this binding's own flag and bits 0
 * to 3 are one per include.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Finds the views of fragment_music by id and tag.
 */
public class FragmentMusicBindingImpl extends FragmentMusicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Capacity 6 matches the six binding slots; no view here is found by id, so sViewsWithIds
        // stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // These includes sit inside the view at slot 0, the root: cf goes to slot 3, sy to slot 4
        // and play to slot 5.
        sIncludes.setIncludes(0,
            new String[] {"include_cf_common_rhythm_mode_layout", "include_sy_common_rhythm_mode_layout", "include_common_fragment_music_play_layout"},
            new int[] {3, 4, 5},
            new int[] {com.calderio.lotusecho.R.layout.include_cf_common_rhythm_mode_layout, com.calderio.lotusecho.R.layout.include_sy_common_rhythm_mode_layout, com.calderio.lotusecho.R.layout.include_common_fragment_music_play_layout});
        // The top include sits inside the FrameLayout at slot 1 and is stored in slot 2.
        sIncludes.setIncludes(1,
            new String[] {"include_common_fragment_music_top_layout"},
            new int[] {2},
            new int[] {com.calderio.lotusecho.R.layout.include_common_fragment_music_top_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are passed, one per include, matching cases 0 to 3 in onFieldChange.
        // The slots are read out of order because the parent takes the includes alphabetically: cf
        // is slot 3, play 5, sy 4 and top 2.
        super(bindingComponent, root, 4
            , (com.calderio.lotusecho.databinding.IncludeCfCommonRhythmModeLayoutBinding) bindings[3]
            , (com.calderio.lotusecho.databinding.IncludeCommonFragmentMusicPlayLayoutBinding) bindings[5]
            , (com.calderio.lotusecho.databinding.IncludeSyCommonRhythmModeLayoutBinding) bindings[4]
            , (com.calderio.lotusecho.databinding.IncludeCommonFragmentMusicTopLayoutBinding) bindings[2]
            );
        // Linking each include to this binding routes its rebind requests through this one, so
        // they run in a single pass.
        setContainedBinding(this.includeTop);
        setContainedBinding(this.includeCf);
        setContainedBinding(this.includeSy);
        setContainedBinding(this.includePlay);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 4, this binding's own flag. The include bits stay clear because
                // each include is invalidated directly below.
                mDirtyFlags = 0x10L;
        }
        includeTop.invalidateAll();
        includeCf.invalidateAll();
        includeSy.invalidateAll();
        includePlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true on the first dirty source it finds, checking own flags, then top, cf, sy
        // and play. It returns false only when all five are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        if (includeCf.hasPendingBindings()) {
            return true;
        }
        if (includeSy.hasPendingBindings()) {
            return true;
        }
        if (includePlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Every include gets the same owner, so any lifecycle-aware data in them follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeTop.setLifecycleOwner(lifecycleOwner);
        includeCf.setLifecycleOwner(lifecycleOwner);
        includeSy.setLifecycleOwner(lifecycleOwner);
        includePlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id; an id outside 0 to 3 returns false and leaves the
        // flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTop((com.calderio.lotusecho.databinding.IncludeCommonFragmentMusicTopLayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncludeCf((com.calderio.lotusecho.databinding.IncludeCfCommonRhythmModeLayoutBinding) object, fieldId);
            case 2 :
                return onChangeIncludeSy((com.calderio.lotusecho.databinding.IncludeSyCommonRhythmModeLayoutBinding) object, fieldId);
            case 3 :
                return onChangeIncludePlay((com.calderio.lotusecho.databinding.IncludeCommonFragmentMusicPlayLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTop(com.calderio.lotusecho.databinding.IncludeCommonFragmentMusicTopLayoutBinding IncludeTop, int fieldId) {
        // Only fieldId 0 counts as a change. For example, flags at 0x10 become 0x11 and true is
        // returned, while fieldId 3 returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeCf(com.calderio.lotusecho.databinding.IncludeCfCommonRhythmModeLayoutBinding IncludeCf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeSy(com.calderio.lotusecho.databinding.IncludeSyCommonRhythmModeLayoutBinding IncludeSy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePlay(com.calderio.lotusecho.databinding.IncludeCommonFragmentMusicPlayLayoutBinding IncludePlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes bind, so a change reported while they bind
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings, in the same order used
        // throughout this class.
        executeBindingsOn(includeTop);
        executeBindingsOn(includeCf);
        executeBindingsOn(includeSy);
        executeBindingsOn(includePlay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTop
        flag 1 (0x2L): includeCf
        flag 2 (0x4L): includeSy
        flag 3 (0x8L): includePlay
        flag 4 (0x10L): null
    flag mapping end*/
}

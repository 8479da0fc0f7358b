/*
 * Concrete binding for the settings layout. It walks the inflated hierarchy once, collects 67
 * views into an array by slot number, and passes them to the parent constructor in the order its
 * fields expect. The layout has no variables or expressions, so the dirty flag only records
 * whether a first binding pass is still pending. Construction marks that pass pending and requests
 * a rebind, and executeBindings merely clears the flag. Every read and write of the long flag
 * happens under the instance lock, because Java does not guarantee that unsynchronized long writes
 * are atomic.
 */
package com.calderio.lotusecho.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calderio.lotusecho.R;
import com.calderio.lotusecho.view.BounceScrollView;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    /**
     * Null means the layout has no included layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because those
     * two views are found by their binding tags instead, which is why the constructor clears those
     * tags afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 2 to 66 with no gaps or repeats, so together with slots 0 and 1 they fill
        // the 67-entry array exactly. A new view needs the next free slot and a larger count in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_add_device_label, 2);
        sViewsWithIds.put(R.id.iv_add_device, 3);
        sViewsWithIds.put(R.id.tv_label1, 4);
        sViewsWithIds.put(R.id.rl_auto_add, 5);
        sViewsWithIds.put(R.id.iv_auto_device, 6);
        sViewsWithIds.put(R.id.ll_auto_add, 7);
        sViewsWithIds.put(R.id.tv_auto_device, 8);
        sViewsWithIds.put(R.id.tv_hint1, 9);
        sViewsWithIds.put(R.id.iv_check, 10);
        sViewsWithIds.put(R.id.ll_connect_label, 11);
        sViewsWithIds.put(R.id.iv_connect, 12);
        sViewsWithIds.put(R.id.tv_label2, 13);
        sViewsWithIds.put(R.id.rl_auto_connect, 14);
        sViewsWithIds.put(R.id.iv_label_one, 15);
        sViewsWithIds.put(R.id.tv_auto_connect, 16);
        sViewsWithIds.put(R.id.tv_hint2, 17);
        sViewsWithIds.put(R.id.iv_auto_connect, 18);
        sViewsWithIds.put(R.id.rl_memory_connect, 19);
        sViewsWithIds.put(R.id.iv_label_two, 20);
        sViewsWithIds.put(R.id.tv_auto_memory_connect, 21);
        sViewsWithIds.put(R.id.tv_hint3, 22);
        sViewsWithIds.put(R.id.iv_auto_memory_connect, 23);
        sViewsWithIds.put(R.id.rl_manual_connect, 24);
        sViewsWithIds.put(R.id.iv_label_three, 25);
        sViewsWithIds.put(R.id.tv_manual_connect, 26);
        sViewsWithIds.put(R.id.tv_hint4, 27);
        sViewsWithIds.put(R.id.iv_manual_connect, 28);
        sViewsWithIds.put(R.id.ll_other_label, 29);
        sViewsWithIds.put(R.id.tv_label3, 30);
        sViewsWithIds.put(R.id.rl_equipment_type, 31);
        sViewsWithIds.put(R.id.iv_equipment_type, 32);
        sViewsWithIds.put(R.id.tv_equipment_type, 33);
        sViewsWithIds.put(R.id.tv_device_type_value, 34);
        sViewsWithIds.put(R.id.iv_equipment_type_label, 35);
        sViewsWithIds.put(R.id.rl_line_order, 36);
        sViewsWithIds.put(R.id.iv_line_order, 37);
        sViewsWithIds.put(R.id.tv_line_order, 38);
        sViewsWithIds.put(R.id.tv_line_order_value, 39);
        sViewsWithIds.put(R.id.iv_line_order_label, 40);
        sViewsWithIds.put(R.id.rl_point_setting, 41);
        sViewsWithIds.put(R.id.iv_point_setting, 42);
        sViewsWithIds.put(R.id.tv_point_setting, 43);
        sViewsWithIds.put(R.id.tv_point_value, 44);
        sViewsWithIds.put(R.id.iv_point_setting_label, 45);
        sViewsWithIds.put(R.id.rl_change_bg, 46);
        sViewsWithIds.put(R.id.iv_change_bg, 47);
        sViewsWithIds.put(R.id.tv_change_bg, 48);
        sViewsWithIds.put(R.id.iv_change_bg_label, 49);
        sViewsWithIds.put(R.id.rl_language, 50);
        sViewsWithIds.put(R.id.iv_language, 51);
        sViewsWithIds.put(R.id.tv_language, 52);
        sViewsWithIds.put(R.id.tv_language_value, 53);
        sViewsWithIds.put(R.id.iv_language_label, 54);
        sViewsWithIds.put(R.id.rl_share, 55);
        sViewsWithIds.put(R.id.iv_share, 56);
        sViewsWithIds.put(R.id.tv_share, 57);
        sViewsWithIds.put(R.id.iv_share_label, 58);
        sViewsWithIds.put(R.id.rl_feedback, 59);
        sViewsWithIds.put(R.id.iv_feedback, 60);
        sViewsWithIds.put(R.id.tv_feedback, 61);
        sViewsWithIds.put(R.id.iv_feedback_label, 62);
        sViewsWithIds.put(R.id.rl_about, 63);
        sViewsWithIds.put(R.id.iv_about, 64);
        sViewsWithIds.put(R.id.tv_about, 65);
        sViewsWithIds.put(R.id.iv_about_label, 66);
    }
    /**
     * The root scroll view and its content layout are kept only in these private fields and are
     * not exposed like the parent's public fields.
     */
    @NonNull
    private final BounceScrollView rootScrollView;
    @NonNull
    private final LinearLayout contentLayout;

    /**
     * mapBindings fills an array with one entry per slot. The count of 67 must be one more than
     * the highest slot, 66, or the last views would fall outside the array.
     */
    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * Worked example: R.id.iv_about is mapped to slot 64, and bindings[64] is the first view
     * argument, which the parent stores as ivAbout. Each cast must match the widget type in the
     * layout, or construction throws ClassCastException.
     */
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable objects are tracked, which is why
        // onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[57]
            );
        this.rootScrollView = (com.calderio.lotusecho.view.BounceScrollView) bindings[0];
        // The view is now held in a field, so the tag used to find it is no longer needed and is
        // cleared; the content layout gets the same treatment below.
        this.rootScrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so the runtime can hand back the same binding for
        // that view later.
        setRootTag(root);
        // Must come after the views are assigned, because the requested rebind pass runs against
        // this binding.
        invalidateAll();
    }

    /**
     * Sets only bit 0, the single flag this layout has, then schedules executeBindings rather than
     * running it immediately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flag. With no included
     * layouts there are no child bindings to ask as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored and no rebind is requested, and true is returned for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returning false tells the runtime that the change needs no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no values to push into views, so the pass only clears the flags, after which
     * hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

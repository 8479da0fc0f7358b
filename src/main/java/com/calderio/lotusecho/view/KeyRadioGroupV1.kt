package com.calderio.lotusecho.view

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton

/**
 *
 * KeyRadioGroup:是在LinearLayout基础上封装的
 *
 */
class KeyRadioGroupV1 : LinearLayout {

    private var mChildOnCheckedChangeListener: CheckedStateTracker? = null
    private var mProtectFromCheckedChange = false
    private var mOnCheckedChangeListener: OnCheckedChangeListener? = null
    private lateinit var mPassThroughListener: PassThroughHierarchyChangeListener

    /**
     * 当前选中RadioButton的id值
     * @return the identifier of the currently checked child View.
     *
     * -1 if there is no radio button checked.
     */
    // holds the checked id, the selection of which could be negative
    var checkedRadioButtonId = -1
        private set

    //region Constructor.

    constructor(context: Context) : super(context) {
        orientation = LinearLayout.VERTICAL
        init()
    }

    /**
     * The system RadioGroup attributes are read through their public android.R.attr ids, listed
     * in ascending order.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // 系统 RadioGroup 的样式属性在运行时按名称查找
        val a = context.obtainStyledAttributes(attrs
                , intArrayOf(android.R.attr.orientation, android.R.attr.checkedButton)
                , Resources.getSystem().getIdentifier("radioButtonStyle", "attr", "android"), 0)
        val value = a.getResourceId(1, View.NO_ID)
        if (value != View.NO_ID) {
            // Only the id is stored here. Children are not inflated yet, so the button itself is
            // checked in onFinishInflate.
            checkedRadioButtonId = value
        }
        orientation = a.getInt(0, LinearLayout.VERTICAL)
        a.recycle()

        init()
    }
    //endregion

    private fun init() {
        mChildOnCheckedChangeListener = CheckedStateTracker()
        mPassThroughListener = PassThroughHierarchyChangeListener()
        // Goes to super directly because the override below only stores the caller's listener for
        // pass-through forwarding.
        super.setOnHierarchyChangeListener(mPassThroughListener)
    }

    /**
     * {@inheritDoc}
     */
    override fun setOnHierarchyChangeListener(listener: ViewGroup.OnHierarchyChangeListener) {
        // the user listener is delegated to our pass-through listener
        mPassThroughListener.mOnHierarchyChangeListener = listener
    }

    /**
     * {@inheritDoc}
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // checks the appropriate radio button as requested in the XML file
        if (checkedRadioButtonId != View.NO_ID) {
            // The flag makes CheckedStateTracker ignore this programmatic change, so the listener
            // fires once, from setCheckedId.
            mProtectFromCheckedChange = true
            setCheckedStateForView(checkedRadioButtonId, true)
            mProtectFromCheckedChange = false
            setCheckedId(checkedRadioButtonId)
        }
    }

    /**
     * When a view is added的时候
     *
     * @param child 添加的新的View
     * @param index 添加的索引
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Runs before super.addView, so a checked button arriving in a subtree unchecks the
        // current one. If several arrive checked, the last found wins.
        getAllRadioButton(child).let {
            if (it.isNotEmpty()) {
                it.forEach { childRadioButton ->
                    if (childRadioButton.isChecked) {
                        mProtectFromCheckedChange = true
                        if (checkedRadioButtonId != View.NO_ID) {
                            setCheckedStateForView(checkedRadioButtonId, false)
                        }
                        mProtectFromCheckedChange = false
                        setCheckedId(childRadioButton.id)
                    }
                }
            }
        }

        super.addView(child, index, params)
    }

    /**
     * Depth-first, so buttons come back in layout order, including the root itself if it is a
     * RadioButton.
     */
    fun getAllRadioButton(child: View): List<RadioButton> {
        val list = ArrayList<RadioButton>()
        if (child is RadioButton) {
            list.add(child)
        }else if (child is ViewGroup) {
            for (i in 0 until child.childCount) {
                list.addAll(getAllRadioButton(child.getChildAt(i)))
            }
        }
        return list
    }

    /**
     * <p>Sets the selection to the radio button whose identifier is passed in
     * parameter. Using -1 as the selection identifier clears the selection;
     * such an operation is equivalent to invoking [.clearCheck].</p>
     *
     * @param id
     * the unique id of the radio button to select in this group
     * *  */
    fun check(id: Int) {
        // don't even bother
        if (id != View.NO_ID && id == checkedRadioButtonId) {
            // Re-checking the current id does nothing. NO_ID always passes through and notifies
            // the listener.
            return
        }

        if (checkedRadioButtonId != View.NO_ID) {
            setCheckedStateForView(checkedRadioButtonId, false)
        }

        if (id != View.NO_ID) {
            setCheckedStateForView(id, true)
        }

        setCheckedId(id)
    }

    private fun setCheckedId(id: Int) {
        checkedRadioButtonId = id
        // Notifies on every call, even when the id has not changed.
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener!!.onCheckedChanged(this, checkedRadioButtonId)
        }
    }

    private fun setCheckedStateForView(viewId: Int, checked: Boolean) {
        // findViewById searches the whole subtree, which is what lets nested buttons be found. Ids
        // that are not RadioButtons are ignored.
        val checkedView = findViewById<View>(viewId)
        if (checkedView != null && checkedView is RadioButton) {
            checkedView.setChecked(checked)
        }
    }

    /**
     * <p>Clears the selection. When the selection is cleared, no radio button
     * in this group is selected and [KeyRadioGroupV1.getCheckedRadioButtonId] returns
     * -1.</p>
     *
     * @see .check
     */
    fun clearCheck() {
        check(View.NO_ID)
    }

    /**
     * <p>Register a callback to be invoked when the checked radio button
     * changes in this group.</p>
     *
     * @param listener the callback to call on checked state change
     * *  */
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        mOnCheckedChangeListener = listener
    }

    /**
     * {@inheritDoc}
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        // These three overrides make every child carry this class's LayoutParams, so the
        // WRAP_CONTENT default below applies.
        return LayoutParams(context, attrs)
    }

    /**
     * {@inheritDoc}
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is LayoutParams
    }

    /**
     * {@inheritDoc}
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * {@inheritDoc}
     */
    override fun getAccessibilityClassName(): CharSequence {
        return KeyRadioGroupV1::class.java!!.getName()
    }

    /**
     * <p>This set of layout parameters defaults the width and the height of
     * the children to [.WRAP_CONTENT] when they are not specified in the
     * XML file. Otherwise, this class uses the value read from the XML file.</p>
     *
     * *  */
    class LayoutParams : LinearLayout.LayoutParams {

        /**
         * {@inheritDoc}
         */
        constructor(c: Context, attrs: AttributeSet) : super(c, attrs) {}

        /**
         * {@inheritDoc}
         */
        constructor(w: Int, h: Int) : super(w, h) {}

        /**
         * {@inheritDoc}
         */
        constructor(w: Int, h: Int, initWeight: Float) : super(w, h, initWeight) {}

        /**
         * {@inheritDoc}
         */
        constructor(p: ViewGroup.LayoutParams) : super(p) {}

        /**
         * {@inheritDoc}
         */
        constructor(source: ViewGroup.MarginLayoutParams) : super(source) {}

        /**
         *
         *
         * Fixes the child's width to
         * [KeyRadioGroupV1.LayoutParams.WRAP_CONTENT] and the child's
         * height to  [KeyRadioGroupV1.LayoutParams.WRAP_CONTENT]
         * when not specified in the XML file.
         *
         *
         * @param a the styled attributes set
         * *
         * @param widthAttr the width attribute to fetch
         * *
         * @param heightAttr the height attribute to fetch
         * *  */
        override fun setBaseAttributes(a: TypedArray,
                                       widthAttr: Int, heightAttr: Int) {
            // A missing layout_width or layout_height falls back to WRAP_CONTENT instead of
            // throwing.
            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width")
            } else {
                width = WRAP_CONTENT
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height")
            } else {
                height = WRAP_CONTENT
            }
        }
    }

    /**
     *
     * <p>Interface definition for a callback to be invoked when the checked
     * radio button changed in this group.</p>
     *
     *
     * *  */
    fun interface OnCheckedChangeListener {

        /**
         * <p>Called when the checked radio button has changed. When the
         * selection is cleared, checkedId is -1.</p>
         *
         * @param group the group in which the checked radio button has changed
         * *
         * @param checkedId the unique identifier of the newly checked radio button
         * *  */
        fun onCheckedChanged(group: KeyRadioGroupV1, checkedId: Int)
    }

    private inner class CheckedStateTracker : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // prevents from infinite recursion
            if (mProtectFromCheckedChange) {
                return
            }

            mProtectFromCheckedChange = true
            if (checkedRadioButtonId != View.NO_ID) {
                // The previous button is unchecked under the flag; its callback returns early.
                setCheckedStateForView(checkedRadioButtonId, false)
            }
            mProtectFromCheckedChange = false

            val id = buttonView.id
            // The button's id becomes the checked id whether the callback reports checked or
            // unchecked.
            setCheckedId(id)
        }
    }

    /**
     *
     * <p>A pass-through listener acts upon the events and dispatches them
     * to another listener. This allows this layout to set its own internal
     * hierarchy change listener without preventing the user to setup his.</p>
     *
     *
     * *  */
    private inner class PassThroughHierarchyChangeListener : ViewGroup.OnHierarchyChangeListener {
        var mOnHierarchyChangeListener: ViewGroup.OnHierarchyChangeListener? = null

        /**
         * {@inheritDoc}
         */
        override fun onChildViewAdded(parent: View, child: View) {//当一个child view被添加到KeyRadioGroup的时候.
            if (parent === this@KeyRadioGroupV1) {
                this@KeyRadioGroupV1.getAllRadioButton(child)
                        .let { radios ->
                            if (radios.isNotEmpty()) {
                                radios.forEach {
                                    if (it.id == View.NO_ID) {
                                        // Lookups go by id, so a button without one gets a
                                        // generated id before it can join the group.
                                        it.id = View.generateViewId()
                                    }
                                    // The tracker is attached after the button is already in the
                                    // hierarchy, which is why addView handles pre-checked buttons
                                    // itself.
                                    it.setOnCheckedChangeListener(mChildOnCheckedChangeListener)
                                }
                            }
                        }
            }

            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener!!.onChildViewAdded(parent, child)
            }
        }

        /**
         * {@inheritDoc}
         */
        override fun onChildViewRemoved(parent: View, child: View) {//当一个child view从KeyRadioGroup移除的时候.
            if (parent === this@KeyRadioGroupV1) {
                this@KeyRadioGroupV1.getAllRadioButton(child)
                        .let { radios ->
                            if (radios.isNotEmpty()) {
                                radios.forEach {
                                    // Detaches the tracker so removed buttons no longer drive this
                                    // group's selection.
                                    it.setOnCheckedChangeListener(null)
                                }
                            }
                        }
            }

            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener!!.onChildViewRemoved(parent, child)
            }
        }
    }
}

// Stand-in for BRV's BindingAdapter (com.drake.brv), not served by any registry: a RecyclerView
// adapter whose item layout is chosen by model class, whose rows are bound through data binding
// (variable id 1 = "m"), with click, checked-state, hover and drag support as our code uses them.
// Members whose property form and setter/getter form are both called get a renamed JVM accessor.
// It must not grow members named binding, color, isEdit, spanCount, normalColor, setSelected,
// playService, mPlayService or phoneWidth: the setup blocks rely on the page's own.
package com.drake.brv

import android.content.Context
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.item.ItemDrag
import com.drake.brv.item.ItemHover
import com.drake.brv.item.ItemPosition
import com.drake.brv.listener.OnHoverAttachListener
import java.util.Collections

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class to a function giving the item layout, which is also the view type. */
    val typePool = mutableMapOf<Class<*>, Any.(Int) -> Int>()

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    inline fun <reified M> addType(noinline block: Any.(Int) -> Int) {
        typePool[M::class.java] = block
    }

    private var createBlock: (BindingViewHolder.(viewType: Int) -> Unit)? = null
    private var bindBlock: (BindingViewHolder.() -> Unit)? = null
    private var checkedBlock: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private val clickBlocks = mutableMapOf<Int, Pair<BindingViewHolder.(Int) -> Unit, Boolean>>()
    private val longClickBlocks = mutableMapOf<Int, BindingViewHolder.(Int) -> Unit>()
    private var lastFastClick = -FAST_CLICK_INTERVAL
    private var hoverView: View? = null

    /** Runs once for each created holder. */
    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) {
        createBlock = block
    }

    /** Runs after the model has been bound to the row. */
    fun onBind(block: BindingViewHolder.() -> Unit) {
        bindBlock = block
    }

    /** Clicks on the views with these ids; the block gets the clicked id. */
    fun onClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        onClick(id, block)
    }

    @JvmName("onClickIds")
    fun onClick(ids: IntArray, block: BindingViewHolder.(viewId: Int) -> Unit) {
        ids.forEach { clickBlocks[it] = block to false }
    }

    fun @receiver:IdRes Int.onClick(block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickBlocks[this] = block to false
    }

    /** Like onClick, but a click within FAST_CLICK_INTERVAL ms of the last one is ignored. */
    fun onFastClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        onFastClick(id, block)
    }

    @JvmName("onFastClickIds")
    fun onFastClick(ids: IntArray, block: BindingViewHolder.(viewId: Int) -> Unit) {
        ids.forEach { clickBlocks[it] = block to true }
    }

    fun onLongClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        onLongClick(id, block)
    }

    @JvmName("onLongClickIds")
    fun onLongClick(ids: IntArray, block: BindingViewHolder.(viewId: Int) -> Unit) {
        ids.forEach { longClickBlocks[it] = block }
    }

    // region models

    private var modelList: MutableList<Any?>? = null

    /**
     * The models shown between headers and footers. An ArrayList is kept as it is, so changes the
     * caller makes to it show after a notify; any other list is copied. Setting it clears the
     * checked positions and redraws everything.
     */
    var models: List<Any?>?
        get() = modelList
        @JvmName("assignModels")
        set(value) {
            modelList = if (value == null || value is ArrayList<*>) {
                @Suppress("UNCHECKED_CAST")
                value as ArrayList<Any?>?
            } else {
                ArrayList(value)
            }
            checkedPosition.clear()
            notifyDataSetChanged()
        }

    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    /** The model list itself, created empty if there is none yet. */
    val mutable: MutableList<Any?>
        get() = modelList ?: ArrayList<Any?>().also { modelList = it }

    val modelCount: Int
        get() = modelList?.size ?: 0

    private val headerList = ArrayList<Any?>()
    private val footerList = ArrayList<Any?>()

    val headers: List<Any?>
        get() = headerList

    val footers: List<Any?>
        get() = footerList

    val headerCount: Int
        get() = headerList.size

    fun isHeader(position: Int) = position in 0 until headerCount

    fun isFooter(position: Int) = position >= headerCount + modelCount && position < itemCount

    override fun getItemCount() = headerCount + modelCount + footerList.size

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = when {
        isHeader(position) -> headerList[position]
        isFooter(position) -> footerList[position - headerCount - modelCount]
        else -> modelList!![position - headerCount]
    } as M

    fun <M> getModelOrNull(position: Int): M? =
        if (position in 0 until itemCount) getModel<M>(position) else null

    // endregion

    // region checked state

    var singleMode = false

    /** Adapter positions now checked, in the order they were checked. */
    val checkedPosition: MutableList<Int> = ArrayList()

    val checkedCount: Int
        get() = checkedPosition.size

    val checkedModels: List<Any?>
        @JvmName("checkedModelList")
        get() = checkedPosition.map { getModel<Any?>(it) }

    @Suppress("UNCHECKED_CAST")
    fun <M> getCheckedModels(): List<M> = checkedModels as List<M>

    /** Told of every change of a position's checked state. */
    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        checkedBlock = block
    }

    /**
     * Checks or unchecks a position; nothing happens when it is already in that state. In single
     * mode checking a position first unchecks the others.
     */
    fun setChecked(position: Int, checked: Boolean) {
        if (checkedPosition.contains(position) == checked || position !in 0 until itemCount) return
        if (checked && singleMode) {
            checkedPosition.toList().forEach { setChecked(it, false) }
        }
        if (checked) checkedPosition.add(position) else checkedPosition.remove(position)
        checkedBlock?.invoke(position, checked, checkedCount == itemCount)
    }

    // endregion

    // region hover and drag

    /** Told when the row of an ItemHover model (with itemHover true) reaches or leaves the top. */
    var onHoverAttachListener: OnHoverAttachListener? = null
        @JvmName("assignOnHoverAttachListener")
        set

    fun setOnHoverAttachListener(listener: OnHoverAttachListener?) {
        onHoverAttachListener = listener
    }

    private val hoverWatcher = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val top = recyclerView.getChildAt(0)?.takeIf { child ->
                val holder = recyclerView.getChildViewHolder(child) as? BindingViewHolder
                val model = holder?.boundModel
                child.top <= recyclerView.paddingTop && model is ItemHover && model.itemHover
            }
            if (top === hoverView) return
            hoverView?.let { onHoverAttachListener?.detachHover(it) }
            hoverView = top
            top?.let { onHoverAttachListener?.attachHover(it) }
        }
    }

    /**
     * Drags rows whose model is an ItemDrag with direction flags; a move onto another such row
     * moves the model in the list.
     */
    val itemTouchHelper: ItemTouchHelper? = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val model = (viewHolder as BindingViewHolder).boundModel
            return makeMovementFlags(if (model is ItemDrag) model.itemOrientationDrag else 0, 0)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val list = modelList ?: return false
            val from = viewHolder.bindingAdapterPosition - headerCount
            val to = target.bindingAdapterPosition - headerCount
            val targetModel = list.getOrNull(to)
            if (from !in list.indices || targetModel !is ItemDrag || targetModel.itemOrientationDrag == 0) return false
            if (from < to) {
                for (i in from until to) Collections.swap(list, i, i + 1)
            } else {
                for (i in from downTo to + 1) Collections.swap(list, i, i - 1)
            }
            notifyItemMoved(from + headerCount, to + headerCount)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    })

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        itemTouchHelper?.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(hoverWatcher)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(hoverWatcher)
        itemTouchHelper?.attachToRecyclerView(null)
    }

    // endregion

    override fun getItemViewType(position: Int): Int {
        val model = getModel<Any>(position)
        val block = typePool[model.javaClass]
            ?: typePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("No addType for ${model.javaClass.name} (position $position)")
        return model.block(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(view)
        clickBlocks.forEach { (id, entry) ->
            view.findViewById<View>(id)?.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                if (entry.second) {
                    if (now - lastFastClick < FAST_CLICK_INTERVAL) return@setOnClickListener
                    lastFastClick = now
                }
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) entry.first(holder, id)
            }
        }
        longClickBlocks.forEach { (id, block) ->
            view.findViewById<View>(id)?.setOnLongClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) block(holder, id)
                true
            }
        }
        createBlock?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bindRow(getModel(position), position)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context

        val adapter: BindingAdapter = this@BindingAdapter

        val modelCount: Int
            get() = this@BindingAdapter.modelCount

        // Plain (non data-binding) layouts carry no "layout/..." tag and get no binding.
        private val viewDataBinding: ViewDataBinding? =
            if (itemView.tag is String) DataBindingUtil.bind(itemView) else null

        internal var boundModel: Any? = null
            private set

        internal fun bindRow(model: Any?, position: Int) {
            boundModel = model
            if (model is ItemPosition) model.itemPosition = position
            viewDataBinding?.apply {
                setVariable(1, model)
                executePendingBindings()
            }
            bindBlock?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = boundModel as M

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)
            ?: throw IllegalArgumentException("No view with id ${context.resources.getResourceName(id)} in this item")
    }

    companion object {
        private const val FAST_CLICK_INTERVAL = 500L
    }
}

// Stand-in for BRV's RecyclerView helpers (com.drake.brv.utils), not served by any registry:
// layout managers, divider, adapter setup and model access on a RecyclerView. Where our code
// calls both a property and its setter/getter name (models/setModels, mutable/getMutable), the
// property accessor gets a renamed JVM name.
package com.drake.brv.utils

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration

fun RecyclerView.linear(orientation: Int = RecyclerView.VERTICAL): RecyclerView {
    layoutManager = LinearLayoutManager(context, orientation, false)
    return this
}

fun RecyclerView.grid(spanCount: Int): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount)
    return this
}

fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {
    addItemDecoration(DefaultDecoration(context).apply(block))
    return this
}

/** Creates a BindingAdapter, lets the block configure it, then sets it on this RecyclerView. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val adapter = BindingAdapter()
    adapter.block(this)
    this.adapter = adapter
    return adapter
}

/** Adds an item type to the adapter set up on this RecyclerView (our code imports this name). */
inline fun <reified M> RecyclerView.addType(@LayoutRes layout: Int) {
    bindingAdapter.addType<M>(layout)
}

val RecyclerView.bindingAdapter: BindingAdapter
    get() = adapter as? BindingAdapter
        ?: throw NullPointerException("RecyclerView has no BindingAdapter: call setup {} first")

var RecyclerView.models: List<Any?>?
    get() = bindingAdapter.models
    @JvmName("assignModels")
    set(value) {
        bindingAdapter.models = value
    }

fun RecyclerView.setModels(models: List<Any?>?) {
    bindingAdapter.models = models
}

val RecyclerView.mutable: MutableList<Any?>
    @JvmName("mutableList")
    get() = bindingAdapter.mutable

fun RecyclerView.getMutable(): MutableList<Any?> = bindingAdapter.mutable

/**
 * The model list with a chosen element type (`rv.getMutable<Any>()`); on View so that it does not
 * clash with the untyped RecyclerView form, which our code calls with nothing to infer T from.
 */
@Suppress("UNCHECKED_CAST")
fun <T> View.getMutable(): MutableList<T> = ((this as RecyclerView).bindingAdapter.mutable) as MutableList<T>

fun RecyclerView.setMutable(list: List<Any?>) {
    bindingAdapter.models = list
}

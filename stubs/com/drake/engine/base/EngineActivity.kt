// Stand-in for Engine's EngineActivity (com.drake.engine.base), not served by any registry: an
// AppCompatActivity that sets its content through data binding, keeps the binding, then calls
// initView() and initData().
package com.drake.engine.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class EngineActivity<B : ViewDataBinding>(@param:LayoutRes private val contentLayoutId: Int = 0) :
    AppCompatActivity() {

    lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (contentLayoutId != 0) {
            binding = DataBindingUtil.setContentView(this, contentLayoutId)
        }
        initView()
        initData()
    }

    /** Sets up the views; runs in onCreate right after the content is bound. */
    open fun initView() {}

    /** Loads the data; runs in onCreate after initView(). */
    open fun initData() {}
}

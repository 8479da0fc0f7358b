// Stand-in for Engine's EngineFragment (com.drake.engine.base), not served by any registry: a
// Fragment that inflates its layout through data binding, keeps the binding, then calls
// initView() and initData() once the view is created.
package com.drake.engine.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class EngineFragment<B : ViewDataBinding>(@param:LayoutRes private val contentLayoutId: Int = 0) :
    Fragment() {

    lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (contentLayoutId == 0) return super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, contentLayoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    /** Sets up the views; runs in onViewCreated. */
    open fun initView() {}

    /** Loads the data; runs in onViewCreated after initView(). */
    open fun initData() {}
}

/*
 * Shows four selectable light-mode cards in a two-column grid, each card's background looping
 * between yellow and black. initView binds the list from data(), and binding positions 0 to 3
 * starts a different looping animation on each card until position 3 sets mIsSetAnim. Clicking a
 * card marks only that model selected and rebinds all items, which redraws the shadow, selected
 * state and stroke. Every started animator goes into mAnimators, which onDestroyView cancels and
 * clears, and it resets the flag so a recreated view starts the animations again.
 */
package com.calderio.lotusecho.ui.warmYellow

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.databinding.FragmentWyModelBinding
import com.calderio.lotusecho.model.WarmModel
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.dp
import com.calderio.lotusecho.util.phoneWidth
import com.calderio.lotusecho.util.string
import com.calderio.lotusecho.view.evaluator.JumpEvaluator
import com.lihang.ShadowLayout

class WYModelFragment : BaseBroadcastFragment<FragmentWyModelBinding>(R.layout.fragment_wy_model) {

    private val mSpanCount = 2
    /**
     * Set only when position 3 binds; after that, rebinds such as the one after a click skip
     * starting animators, and the running ones keep going.
     */
    var mIsSetAnim = false
    /**
     * Two animators are added per effect call, one for each background property, so onDestroyView
     * can cancel every one of them.
     */
    private val mAnimators = mutableListOf<ObjectAnimator>()

    companion object {
        fun newInstance(): WYModelFragment {
            return WYModelFragment()
        }
    }


    override fun initView() {
        binding.rvModel.grid(mSpanCount).setup {
            addType<WarmModel>(R.layout.item_common_fragment_warm)
            onBind {
                val model = getModel<WarmModel>()
                val shadowView: ShadowLayout = findView(R.id.shadow)
                shadowView.isSelected = model.select
                shadowView.setShadowHidden(!model.select)
                // The selected card gets a 5 dp stroke and the others 1 dp.
                shadowView.strokeWidth = if (model.select) 5.dp else 1.dp
                if (!mIsSetAnim) {
                    // The position picks the effect and follows the order in data(): 0 is jump at
                    // 600 ms, 1 stroboscopic at 300 ms, 2 breathing at 800 ms, and 3 warning at
                    // 100 ms.
                    when (bindingAdapterPosition) {
                        0 -> {
                            jump(context, shadowView)
                        }

                        1 -> {
                            stroboscopic(context, shadowView)
                        }

                        2 -> {
                            breathing(context, shadowView)
                        }

                        3 -> {
                            warning(context, shadowView)
                            mIsSetAnim = true
                        }
                    }
                }
            }

            onCreate {
                val view: ShadowLayout = findView(R.id.shadow)
                // Each cell's height is half the screen width, e.g. 540 px on a screen 1080 px
                // wide.
                view.layoutParams = view.layoutParams.apply {
                    height = phoneWidth / 2
                }
            }

            onClick(R.id.shadow) {
                // Each model's select is set to whether its index equals the clicked position, so
                // exactly one ends up selected; if models is null nothing changes.
                models?.forEachIndexed { index, any ->
                    val warmModel = any as WarmModel
                    warmModel.select = index == bindingAdapterPosition
                }
                // Rebinding every item redraws the old and the new selection together.
                adapter.notifyDataSetChanged()
            }
        }.setModels(data())

    }

    /**
     * ObjectAnimator finds the setters for "layoutBackground" and "layoutBackgroundTrue" on
     * ShadowLayout by name. With REVERSE and INFINITE, each 100 ms run goes from yellow to black
     * and the next run comes back, forever.
     */
    fun warning(context: Context, shadow: ShadowLayout) {
        val objectAnimation =
            ObjectAnimator.ofInt(shadow, "layoutBackground", color(R.color.color_common_yellow), color(R.color.black))
        mAnimators.add(objectAnimation)
        objectAnimation.duration = 100
        objectAnimation.setEvaluator(JumpEvaluator())
        objectAnimation.repeatCount = ValueAnimator.INFINITE
        objectAnimation.repeatMode = ValueAnimator.REVERSE
        objectAnimation.start()

        val trueObjectAnimation =
            ObjectAnimator.ofInt(shadow, "layoutBackgroundTrue", color(R.color.color_common_yellow), color(R.color.black))
        mAnimators.add(trueObjectAnimation)
        trueObjectAnimation.duration = 100
        trueObjectAnimation.setEvaluator(JumpEvaluator())
        trueObjectAnimation.repeatCount = ValueAnimator.INFINITE
        trueObjectAnimation.repeatMode = ValueAnimator.REVERSE
        trueObjectAnimation.start()
    }

    /**
     * Same two-property pattern as warning, with 600 ms per run.
     */
    fun jump(context: Context, shadow: ShadowLayout) {

        val objectAnimation =
            ObjectAnimator.ofInt(shadow, "layoutBackground", color(R.color.color_common_yellow), color(R.color.black))
        mAnimators.add(objectAnimation)
        objectAnimation.duration = 600
        objectAnimation.setEvaluator(JumpEvaluator())
        objectAnimation.repeatCount = ValueAnimator.INFINITE
        objectAnimation.repeatMode = ValueAnimator.REVERSE
        objectAnimation.start()

        val trueObjectAnimation =
            ObjectAnimator.ofInt(shadow, "layoutBackgroundTrue", color(R.color.color_common_yellow), color(R.color.black))
        mAnimators.add(trueObjectAnimation)
        trueObjectAnimation.duration = 600
        trueObjectAnimation.setEvaluator(JumpEvaluator())
        trueObjectAnimation.repeatCount = ValueAnimator.INFINITE
        trueObjectAnimation.repeatMode = ValueAnimator.REVERSE
        trueObjectAnimation.start()
    }

    /**
     * Same two-property pattern as warning, with 300 ms per run.
     */
    fun stroboscopic(context: Context, shadow: ShadowLayout) {
        val objectAnimation =
            ObjectAnimator.ofInt(shadow, "layoutBackground", color(R.color.color_common_yellow), color(R.color.black))
        mAnimators.add(objectAnimation)
        objectAnimation.duration = 300
        objectAnimation.setEvaluator(JumpEvaluator())
        objectAnimation.repeatCount = ValueAnimator.INFINITE
        objectAnimation.repeatMode = ValueAnimator.REVERSE
        objectAnimation.start()

        val trueObjectAnimation =
            ObjectAnimator.ofInt(shadow, "layoutBackgroundTrue", color(R.color.color_common_yellow), color(R.color.black))
        mAnimators.add(trueObjectAnimation)
        trueObjectAnimation.duration = 300
        trueObjectAnimation.setEvaluator(JumpEvaluator())
        trueObjectAnimation.repeatCount = ValueAnimator.INFINITE
        trueObjectAnimation.repeatMode = ValueAnimator.REVERSE
        trueObjectAnimation.start()
    }

    /**
     * ArgbEvaluator blends each colour channel separately, so the card fades through real
     * in-between colours over 800 ms. Plain int interpolation of the packed colour values would
     * not give those colours.
     */
    fun breathing(context: Context, shadow: ShadowLayout) {
        val objectAnimation =
            ObjectAnimator.ofInt(shadow, "layoutBackground", color(R.color.color_common_yellow), color(R.color.black))
        mAnimators.add(objectAnimation)
        objectAnimation.duration = 800
        objectAnimation.setEvaluator(ArgbEvaluator())
        objectAnimation.repeatCount = ValueAnimator.INFINITE
        objectAnimation.repeatMode = ValueAnimator.REVERSE
        objectAnimation.start()

        val trueObjectAnimation =
            ObjectAnimator.ofInt(shadow, "layoutBackgroundTrue", color(R.color.color_common_yellow), color(R.color.black))
        mAnimators.add(trueObjectAnimation)
        trueObjectAnimation.duration = 800
        trueObjectAnimation.setEvaluator(ArgbEvaluator())
        trueObjectAnimation.repeatCount = ValueAnimator.INFINITE
        trueObjectAnimation.repeatMode = ValueAnimator.REVERSE
        trueObjectAnimation.start()
    }

    /**
     * All four models start unselected, so at first no card has the thick stroke or a shown
     * shadow.
     */
    private fun data(): MutableList<WarmModel> {
        val data = mutableListOf<WarmModel>()
        data.add(WarmModel(false, string(R.string.warm_model_jump)))
        data.add(WarmModel(false, string(R.string.warm_model_stroboscopic)))
        data.add(WarmModel(false, string(R.string.warm_model_breathe)))
        data.add(WarmModel(false, string(R.string.warm_model_warning)))
        return data
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        // Cancelling stops the infinite animators from holding and updating views that belong to
        // the destroyed layout.
        mAnimators.forEach { it.cancel() }
        mAnimators.clear()
        // Resetting the flag lets the next view's bind start its animations again.
        mIsSetAnim = false
        super.onDestroyView()
    }


}

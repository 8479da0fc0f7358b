/*
 * Shows four preset cards in a two-column grid and runs endless colour animations on each card's
 * ShadowLayout. initView builds the adapter from data(). On each bind, the card is styled by its
 * select flag, and on first binds the method matching its position (0 to 3) starts a pair of
 * animators. A tap makes one card the only selected one. Every animator is kept in mAnimators;
 * onDestroyView cancels them and clears mIsSetAnim so a new view starts them again.
 */
package com.calderio.lotusecho.ui.warmYellow

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.databinding.FragmentWyMicBinding
import com.calderio.lotusecho.model.WarmModel
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.dp
import com.calderio.lotusecho.util.phoneWidth
import com.calderio.lotusecho.util.string
import com.calderio.lotusecho.view.evaluator.JumpEvaluator
import com.lihang.ShadowLayout

/**
 * 功能： 麦克风动效
 */
class WYMicFragment : BaseBroadcastFragment<FragmentWyMicBinding>(R.layout.fragment_wy_mic) {

    companion object{ fun newInstance(): WYMicFragment {return WYMicFragment()}}
    /**
     * Two columns, so the four models make two rows.
     */
    private val mSpanCount = 2

    override fun initData() {}

    override fun initView() {
        binding.rvMic.grid(mSpanCount).setup {
            addType<WarmModel>(R.layout.item_common_fragment_warm)
            onBind {
                val bindingAdapterPosition = bindingAdapterPosition
                val model = getModel<WarmModel>()
                val shadowLayout = findView<ShadowLayout>(R.id.shadow)
                shadowLayout.isSelected = model.select
                // A selected card shows its shadow and a 5dp stroke; an unselected one has no
                // shadow and a 1dp stroke.
                shadowLayout.setShadowHidden(!model.select)
                shadowLayout.strokeWidth = if (model.select) 5.dp else 1.dp
                // The flag becomes true only when position 3 binds. Until then, each bind of
                // positions 0 to 2 starts that position's animators.
                if (!mIsSetAnim){
                    when(bindingAdapterPosition) {
                        0 -> { classic(context,shadowLayout)}
                        1 -> { soft(context,shadowLayout)}
                        2 -> { dynamic(context,shadowLayout) }
                        3 -> { disco(context,shadowLayout);mIsSetAnim = true }
                    }
                }
            }
            // Each card's height is set once, when its holder is created, to half the phone width.
            onCreate { findView<ShadowLayout>(R.id.shadow).apply {
                layoutParams = layoutParams.apply { height = phoneWidth /2 }
            } }
            onClick(R.id.shadow) {
                // select
                models?.forEachIndexed {index, item ->
                    val model = item as WarmModel
                    // For example, tapping position 2 leaves only model 2 with select true; models
                    // 0, 1 and 3 become false.
                    model.select = index == bindingAdapterPosition
                }
                // Rebinds every row so the card selected before loses its stroke and shadow. Once
                // all four have bound, mIsSetAnim keeps these binds from adding animators again.
                notifyDataSetChanged()
            }
        }.models = data()
    }

    /**
     * Set from onBind and reset in onDestroyView.
     */
    var mIsSetAnim = false

    /**
     * Holds every started animator, since each repeats forever and must be cancelled by hand.
     */
    private val mAnimators = mutableListOf<ObjectAnimator>()

    override fun onDestroyView() {
        // Cancelling before clearing stops animators that would otherwise keep driving views of a
        // destroyed layout.
        mAnimators.forEach { it.cancel() }
        mAnimators.clear()
        mIsSetAnim = false
        super.onDestroyView()
    }

    /**
     * 麦克风：经典动效
     */
    fun classic( context: Context?, shadow: ShadowLayout?) {
        // The property name makes ObjectAnimator call the matching setter on the ShadowLayout.
        // ArgbEvaluator blends each colour channel rather than the raw int. With REVERSE and
        // INFINITE repeat, the colour runs yellow to black in 800 ms, then back, without end.
        ObjectAnimator.ofInt(shadow, "layoutBackground",
            color(R.color.color_common_yellow), color(R.color.black)).apply {
            duration = 800
            setEvaluator(ArgbEvaluator())
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }.also { mAnimators.add(it) }.start()
        // The same sweep and timing on the second background property, so both change in step.
        ObjectAnimator.ofInt(shadow, "layoutBackgroundTrue",
            color(R.color.color_common_yellow), color(R.color.black)).apply {
            duration = 800
            setEvaluator(ArgbEvaluator())
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }.also { mAnimators.add(it) }.start()
    }

    /**
     * 麦克风：温柔的
     */
    fun soft( context: Context?, shadow: ShadowLayout?) {
        // Like classic, but each half of the cycle takes 1000 ms.
        ObjectAnimator.ofInt(shadow, "layoutBackground",
            color(R.color.color_common_yellow), color(R.color.black)).apply {
            duration = 1000
            setEvaluator(ArgbEvaluator())
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }.also { mAnimators.add(it) }.start()
        ObjectAnimator.ofInt(shadow, "layoutBackgroundTrue",
            color(R.color.color_common_yellow), color(R.color.black)).apply {
            duration = 1000
            setEvaluator(ArgbEvaluator())
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }.also { mAnimators.add(it) }.start()
    }

    /**
     * 麦克风：活力的
     */
    fun dynamic( context: Context?, shadow: ShadowLayout?) {
        // Uses JumpEvaluator in place of ArgbEvaluator, with 600 ms per half cycle.
        ObjectAnimator.ofInt(shadow, "layoutBackground",
            color(R.color.color_common_yellow), color(R.color.black)).apply {
            duration = 600
            setEvaluator(JumpEvaluator())
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }.also { mAnimators.add(it) }.start()
        ObjectAnimator.ofInt(shadow, "layoutBackgroundTrue",
            color(R.color.color_common_yellow), color(R.color.black)).apply {
            duration = 600
            setEvaluator(JumpEvaluator())
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }.also { mAnimators.add(it) }.start()
    }

    /**
     * 麦克风：迪斯科
     */
    fun disco( context: Context?, shadow: ShadowLayout?) {
        ObjectAnimator.ofInt(shadow, "layoutBackground",
            color(R.color.color_common_yellow), color(R.color.black)).apply {
            // The shortest period of the four: 300 ms per direction.
            duration = 300
            setEvaluator(JumpEvaluator())
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }.also { mAnimators.add(it) }.start()
        ObjectAnimator.ofInt(shadow, "layoutBackgroundTrue",
            color(R.color.color_common_yellow), color(R.color.black)).apply {
            duration = 300
            setEvaluator(JumpEvaluator())
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }.also { mAnimators.add(it) }.start()
    }

    /**
     * The order must match the positions 0 to 3 in onBind. All four start unselected, so no card
     * has a shadow until one is tapped.
     */
    private fun data() = mutableListOf(
        WarmModel(false, string(R.string.warm_mic_classic)),
        WarmModel(false, string(R.string.warm_mic_soft)),
        WarmModel(false, string(R.string.warm_mic_innervation)),
        WarmModel(false, string(R.string.warm_mic_disco))
    )

}

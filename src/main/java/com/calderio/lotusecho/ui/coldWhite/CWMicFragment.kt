/*
 * Shows four selectable effect tiles in a two-column grid and gives each tile a looping
 * white-to-black background animation. initView builds the list with BRV: data() supplies the
 * models, onCreate sizes each tile view once, onBind draws the selection state and starts the
 * animation chosen by adapter position, and a click makes the tapped model the only selected one.
 * mIsSetAnim is shared state that stops animations from being started again once the last tile has
 * been bound.
 */
package com.calderio.lotusecho.ui.coldWhite

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.databinding.FragmentCwMicBinding
import com.calderio.lotusecho.model.WarmModel
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.getDp
import com.calderio.lotusecho.util.getPhoneWidth
import com.calderio.lotusecho.util.string
import com.calderio.lotusecho.view.evaluator.JumpEvaluator
import com.lihang.ShadowLayout

class CWMicFragment : BaseBroadcastFragment<FragmentCwMicBinding>(R.layout.fragment_cw_mic) {

    /**
     * 是否已设置动画
     */
    var mIsSetAnim = false

    private val mSpanCount = 2

    override fun initView() = binding.run {
        // The grid uses mSpanCount columns, and the models from data() are assigned after setup so
        // every callback below is registered first.
        rvMic.grid(mSpanCount).setup {
            addType<WarmModel>(R.layout.item_common_fragment_warm)
            onBind {
                val model = getModel<WarmModel>()
                val shadow = findView<ShadowLayout>(R.id.shadow)
                shadow.isSelected = model.select
                // A selected tile shows its shadow and a 5 dp stroke; an unselected one hides the
                // shadow and uses a 1 dp stroke.
                shadow.setShadowHidden(!model.select)
                shadow.strokeWidth = if (model.select) getDp(5) else getDp(1)

                // Adapter position picks the effect: 0 classic, 1 soft, 2 dynamic, 3 disco, in the
                // same order as data(). Once position 3 has started its animators the flag turns
                // true, so the full rebind after a click does not start further animators on the
                // same views.
                if(!mIsSetAnim){
                    when (bindingAdapterPosition) {
                        0 -> classic(context, shadow)
                        1 -> soft(context, shadow)
                        2 -> dynamic(context, shadow)
                        3 -> {
                            disco(context, shadow)
                            mIsSetAnim = true
                        }
                    }
                }
            }
            onCreate {
                val shadow = findView<ShadowLayout>(R.id.shadow)
                val layoutParams = shadow.layoutParams
                // Tile height is half the screen width, for example 1080 gives 540; it uses a
                // literal 2 rather than mSpanCount, so changing the column count does not change
                // this height.
                layoutParams.height = getPhoneWidth() / 2
                shadow.layoutParams = layoutParams
            }
            R.id.shadow.onClick {
                // Single selection: every model is cleared except the one at the tapped position,
                // and notifyDataSetChanged rebinds all tiles so their stroke and shadow follow.
                models?.forEachIndexed { index, model ->
                    model as WarmModel
                    model.select = index == bindingAdapterPosition
                }
                notifyDataSetChanged()
            }
        }.models = data()
    }

    override fun initData() {}

    /**
     * 经典 - 白 -> 黑
     */
    fun classic(context: Context?, shadow: ShadowLayout) {
        // ObjectAnimator drives the view's layoutBackground setter by property name; ArgbEvaluator
        // blends the packed colour per channel, where plain integer interpolation would pass
        // through unrelated colours. INFINITE with REVERSE runs white to black and back forever,
        // so one full cycle at 800 ms takes 1600 ms.
        ObjectAnimator.ofInt(
            shadow,
            "layoutBackground",
            color(R.color.white),
            color(R.color.black)
        ).apply {
            duration = 800
            setEvaluator(ArgbEvaluator())
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }.start()
        // The second property is animated with identical timing so both background values change
        // together.
        ObjectAnimator.ofInt(
            shadow,
            "layoutBackgroundTrue",
            color(R.color.white),
            color(R.color.black)
        ).apply {
            duration = 800
            setEvaluator(ArgbEvaluator())
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }.start()
    }

    /**
     * 轻柔 - 白 -> 黑 <br>
     * 慢渐变
     */
    fun soft(context: Context?, shadow: ShadowLayout) {
        ObjectAnimator.ofInt(
            shadow,
            "layoutBackground",
            color(R.color.white),
            color(R.color.black)
        ).apply {
            // Same pair as classic but slower, with 1000 ms per direction.
            duration = 1000
            setEvaluator(ArgbEvaluator())
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }.start()
        ObjectAnimator.ofInt(
            shadow,
            "layoutBackgroundTrue",
            color(R.color.white),
            color(R.color.black)
        ).apply {
            duration = 1000
            setEvaluator(ArgbEvaluator())
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }.start()
    }

    /**
     * 灵动 - 白 -> 黑
     */
    fun dynamic(context: Context?, shadow: ShadowLayout) {
        ObjectAnimator.ofInt(
            shadow,
            "layoutBackground",
            color(R.color.white),
            color(R.color.black)
        ).apply {
            duration = 600
            // JumpEvaluator replaces the ARGB blend here, with 600 ms per direction.
            setEvaluator(JumpEvaluator())
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }.start()
        ObjectAnimator.ofInt(
            shadow,
            "layoutBackgroundTrue",
            color(R.color.white),
            color(R.color.black)
        ).apply {
            duration = 600
            setEvaluator(JumpEvaluator())
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }.start()
    }

    /**
     * 迪斯科 - 白 -> 黑
     */
    fun disco(context: Context?, shadow: ShadowLayout) {
        ObjectAnimator.ofInt(
            shadow,
            "layoutBackground",
            color(R.color.white),
            color(R.color.black)
        ).apply {
            // Fastest effect, using 300 ms per direction with the same JumpEvaluator.
            duration = 300
            setEvaluator(JumpEvaluator())
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }.start()
        ObjectAnimator.ofInt(
            shadow,
            "layoutBackgroundTrue",
            color(R.color.white),
            color(R.color.black)
        ).apply {
            duration = 300
            setEvaluator(JumpEvaluator())
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
        }.start()
    }

    /**
     * Returns fresh models, none selected; their order is the position mapping onBind uses to pick
     * each animation.
     */
    private fun data(): List<WarmModel> = mutableListOf(
        WarmModel(false, string(R.string.warm_mic_classic)),
        WarmModel(false, string(R.string.warm_mic_soft)),
        WarmModel(false, string(R.string.warm_mic_innervation)),
        WarmModel(false, string(R.string.warm_mic_disco)),
    )


    companion object {
        fun newInstance() = CWMicFragment()
    }

}

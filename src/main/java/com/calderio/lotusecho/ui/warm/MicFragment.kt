/*
 * Lists microphone rhythm modes as a two-column grid of cards built from a string array, with the
 * saved mode index preselected. Clicking a card saves that index, sends the matching rhythm mode
 * over BLE and starts the card's looping background colour animators while ending all others. The
 * animators are built during the first binds of positions 0 to 3 and kept per position in
 * mObjectAnimMutableMap. Each later bind restarts the selected card's animators. The sensitivity
 * seek bar saves and sends its value when a drag ends. onDestroyView cancels and clears the
 * animators and resets the flag so a new view builds them again.
 */
package com.calderio.lotusecho.ui.warm

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.widget.SeekBar
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.databinding.FragmentMicBinding
import com.calderio.lotusecho.model.WarmModel
import com.calderio.lotusecho.util.array
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.currentMicModeIndex
import com.calderio.lotusecho.util.currentMicSensIndex
import com.calderio.lotusecho.util.dp
import com.calderio.lotusecho.util.phoneWidth
import com.calderio.lotusecho.util.updateCurrentMicModeIndex
import com.calderio.lotusecho.util.updateCurrentMicSensIndex
import com.calderio.lotusecho.view.evaluator.JumpEvaluator
import com.lihang.ShadowLayout

class MicFragment : BaseBroadcastFragment<FragmentMicBinding>(R.layout.fragment_mic) {
    private val mSpanCount = 2
    /**
     * Turns true only once position 3 has been bound, so until then every bind of positions 0 to 3
     * rebuilds that position's animators.
     */
    private var mIsSetAnim = false
    /**
     * Keyed by adapter position, each list holds two animators on the card's ShadowLayout, one for
     * layoutBackground and one for layoutBackgroundTrue.
     */
    val mObjectAnimMutableMap = mutableMapOf<Int, MutableList<ObjectAnimator>>()

    override fun initData() = Unit

    override fun initView() {
        binding.rvMic.grid(mSpanCount).setup {
            addType<WarmModel>(R.layout.item_common_fragment_warm)
            onBind {
                val model = getModel<WarmModel>()
                val shadow = findView<ShadowLayout>(R.id.shadow)
                // A selected card shows its shadow and a 5dp stroke, and the others hide the
                // shadow and use a 1dp stroke.
                shadow.isSelected = model.select
                shadow.setShadowHidden(!model.select)
                shadow.setStrokeWidth(if (model.select) 5.dp else 1.dp)

                if (!mIsSetAnim) {
                    when (bindingAdapterPosition) {
                        0 -> {
                            classic(bindingAdapterPosition, context, shadow)
                        }

                        1 -> {
                            soft(bindingAdapterPosition, context, shadow)
                        }

                        2 -> {
                            dynamic(bindingAdapterPosition, context, shadow)
                        }

                        3 -> {
                            disco(bindingAdapterPosition, context, shadow)
                            mIsSetAnim = true
                        }
                    }
                }

                // Restarts the animators whose key matches this model's index in the list, but
                // only when the model is selected. After a click calls notifyDataSetChanged, the
                // chosen card animates again this way.
                if (mObjectAnimMutableMap.isNotEmpty()) {
                    mObjectAnimMutableMap.forEach { (index, value) ->
                        models?.indexOf(model)?.let {
                            if (model.select && it == index) {
                                value.forEach { anim -> anim.start() }
                            }
                        }
                    }
                }
            }

            onCreate {
                val shadow = findView<ShadowLayout>(R.id.shadow)
                val params = shadow.layoutParams
                // Half of phoneWidth for each card's height, so with two columns a card is about
                // as tall as it is wide.
                params.height = phoneWidth / 2
                shadow.layoutParams = params
            }

            onClick(R.id.shadow) {
                // Leaves exactly one selected model, the clicked one.
                models?.forEachIndexed { i, any ->
                    (any as WarmModel).select = i == bindingAdapterPosition
                }
                updateCurrentMicModeIndex(bindingAdapterPosition)

                // The clicked key's animators start and its mode is sent. Every other list is
                // ended and rewound to time 0. A position with no stored animators sends no mode.
                if (mObjectAnimMutableMap.isNotEmpty()) {
                    mObjectAnimMutableMap.forEach { (index, value) ->
                        if (index == bindingAdapterPosition) {
                            value.forEach { anim -> anim.start() }
                            sendMicRhythmMode(bindingAdapterPosition)
                        } else {
                            value.forEach { anim ->
                                anim.end()
                                anim.currentPlayTime = 0
                            }
                        }
                    }
                }
                // Rebinds every card so the selection styling and the onBind restart take effect.
                notifyDataSetChanged()
            }
        }.models = data()
        listener()
    }


    private fun listener() {
        binding.sbSens.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // Only the final value is used, because onProgressChanged ignores progress during the
            // drag. The value sent is the one read back after saving.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                updateCurrentMicSensIndex(seekBar.progress)
                sendSens(currentMicSensIndex())
            }
        })
    }

    fun sendMicRhythmMode(pos: Int) {
        // Maps card positions 0 to 3 to the rhythm modes. Any other value falls back to
        // SEVEN_COLOR_GRADIENT.
        val lpMicRhythmMode = when (pos) {
            0 -> AppConstant.ELKMicRhythmMode.SEVEN_COLOR_GRADIENT

            1 -> AppConstant.ELKMicRhythmMode.MONOCHROME_GRADIENT

            2 -> AppConstant.ELKMicRhythmMode.SEVEN_COLOR_STROBE

            3 -> AppConstant.ELKMicRhythmMode.SEVEN_COLOR_FLASH

            else -> AppConstant.ELKMicRhythmMode.SEVEN_COLOR_GRADIENT
        }
        BleTDManager.micRhythmMode(lpMicRhythmMode)
    }

    private fun sendSens(sens: Int) = BleTDManager.sens(sens)

    /**
     * Classic effect: yellow and white in turn, 800 ms each way, reversing forever. ArgbEvaluator
     * blends each colour channel, so the change is smooth.
     */
    fun classic(pos: Int, context: Context, shadow: ShadowLayout) {
        val anims = mutableListOf<ObjectAnimator>()
        // ObjectAnimator drives the named property through the matching setter on ShadowLayout,
        // here setLayoutBackground.
        val layoutBackground: ObjectAnimator =
            ObjectAnimator.ofInt(
                shadow, "layoutBackground",
                color(R.color.color_common_yellow),
                color(R.color.white)
            ).apply {
                duration = 800L
                setEvaluator(ArgbEvaluator())
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
        anims.add(layoutBackground)
        val layoutBackgroundTrue: ObjectAnimator =
            ObjectAnimator.ofInt(
                shadow, "layoutBackgroundTrue",
                color(R.color.color_common_yellow),
                color(R.color.white)
            ).apply {
                duration = 800L
                setEvaluator(ArgbEvaluator())
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
        anims.add(layoutBackgroundTrue)
        // Replaces any earlier list stored for this position.
        mObjectAnimMutableMap[pos] = anims
    }

    /**
     * Soft effect: yellow, gray, white and back over 1000 ms, blended smoothly by ArgbEvaluator.
     */
    fun soft(pos: Int, context: Context, shadow: ShadowLayout) {
        val anims = mutableListOf<ObjectAnimator>()
        val layoutBackground: ObjectAnimator =
            ObjectAnimator.ofInt(
                shadow, "layoutBackground",
                color(R.color.color_common_yellow),
                color(R.color.color_common_s_gray),
                color(R.color.white)
            ).apply {
                duration = 1000L
                setEvaluator(ArgbEvaluator())
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
        anims.add(layoutBackground)
        val layoutBackgroundTrue: ObjectAnimator =
            ObjectAnimator.ofInt(
                shadow, "layoutBackgroundTrue",
                color(R.color.color_common_yellow),
                color(R.color.color_common_s_gray),
                color(R.color.white)
            ).apply {
                duration = 1000L
                setEvaluator(ArgbEvaluator())
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
        anims.add(layoutBackgroundTrue)
        mObjectAnimMutableMap[pos] = anims
    }

    /**
     * Dynamic effect: yellow and white over 600 ms, using JumpEvaluator instead of ArgbEvaluator.
     */
    fun dynamic(pos: Int, context: Context, shadow: ShadowLayout) {
        val anims = mutableListOf<ObjectAnimator>()
        val layoutBackground: ObjectAnimator =
            ObjectAnimator.ofInt(
                shadow, "layoutBackground",
                color(R.color.color_common_yellow),
                color(R.color.white)
            ).apply {
                duration = 600L
                setEvaluator(JumpEvaluator())
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
        anims.add(layoutBackground)
        val layoutBackgroundTrue: ObjectAnimator =
            ObjectAnimator.ofInt(
                shadow, "layoutBackgroundTrue",
                color(R.color.color_common_yellow),
                color(R.color.white)
            ).apply {
                duration = 600L
                setEvaluator(JumpEvaluator())
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
        anims.add(layoutBackgroundTrue)
        mObjectAnimMutableMap[pos] = anims
    }

    /**
     * Disco effect: the same colours and JumpEvaluator as dynamic, but at 300 ms, the fastest of
     * the four.
     */
    fun disco(pos: Int, context: Context, shadow: ShadowLayout) {
        val anims = mutableListOf<ObjectAnimator>()
        val layoutBackground: ObjectAnimator =
            ObjectAnimator.ofInt(
                shadow, "layoutBackground",
                color(R.color.color_common_yellow),
                color(R.color.white)
            ).apply {
                duration = 300L
                setEvaluator(JumpEvaluator())
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
        anims.add(layoutBackground)
        val layoutBackgroundTrue: ObjectAnimator =
            ObjectAnimator.ofInt(
                shadow, "layoutBackgroundTrue",
                color(R.color.color_common_yellow),
                color(R.color.white)
            ).apply {
                duration = 300L
                setEvaluator(JumpEvaluator())
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
        anims.add(layoutBackgroundTrue)
        mObjectAnimMutableMap[pos] = anims
    }

    /**
     * Builds one WarmModel per string in the array. The flag is true only where the index equals
     * the saved mode index, for example index 2 when the saved index is 2.
     */
    private fun data(): MutableList<WarmModel> =
        mutableListOf<WarmModel>().apply {
            array(R.array.way2mic_item_name_array).forEachIndexed { index, s ->
                add(WarmModel(index == currentMicModeIndex(), s))
            }
        }

    companion object {
        fun newInstance() = MicFragment()
    }

    override fun onDestroyView() {
        // The animators target the old view's ShadowLayouts, so they are cancelled and dropped,
        // and the flag reset lets the next view rebuild them.
        mObjectAnimMutableMap.values.forEach { anims -> anims.forEach { it.cancel() } }
        mObjectAnimMutableMap.clear()
        mIsSetAnim = false
        super.onDestroyView()
    }
}

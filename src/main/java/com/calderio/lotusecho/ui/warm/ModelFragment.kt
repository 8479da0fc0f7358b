/*
 * Shows the white and yellow lighting modes as a two-column grid of cards. Tapping a card selects
 * it, saves its index, loops a colour animation on that card and passes the matching mode to
 * BleTDManager.way2Mode. The item list comes from data(), which reads the names from a string
 * array and preselects the saved index. Animators for positions 0 to 3 are built while those cells
 * are first bound, and they are stored in mObjectAnimMutableMap by position, where the bind and
 * click handlers look them up to start or stop them. onDestroyView cancels and clears the map and
 * resets mIsSetAnim, so a recreated view builds fresh animators.
 */
package com.calderio.lotusecho.ui.warm

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.calderio.lotusecho.AppConstant.ELKWay2Mode
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.databinding.FragmentModelBinding
import com.calderio.lotusecho.model.WarmModel
import com.calderio.lotusecho.util.array
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.currentScenesIndex
import com.calderio.lotusecho.util.dp
import com.calderio.lotusecho.util.phoneWidth
import com.calderio.lotusecho.util.updateCurrentScenesIndex
import com.calderio.lotusecho.view.evaluator.JumpEvaluator
import com.calderio.lotusecho.view.evaluator.WarningEvaluator
import com.lihang.ShadowLayout

/**
 * @description : 单双色模式
 */
class ModelFragment : BaseBroadcastFragment<FragmentModelBinding>(R.layout.fragment_model) {


    companion object {
        fun newInstance(): ModelFragment {
            return ModelFragment()
        }
    }

    private val mSpanCount = 2
    /**
     * Maps an adapter position (0 to 3) to the two animators that drive that card's
     * layoutBackground and layoutBackgroundTrue properties. The entries are written by jump,
     * stroboscopic, breathing and warning.
     */
    private val mObjectAnimMutableMap = mutableMapOf<Int, MutableList<ObjectAnimator>>()

    /**
     * Stays false until position 3 has been bound, so positions 0 to 2 rebuild and replace their
     * map entries whenever they are bound before that. onDestroyView sets it back to false.
     */
    private var mIsSetAnim = false

    override fun initView() {
        binding.rvModel.grid(mSpanCount).setup {
            addType<WarmModel>(R.layout.item_common_fragment_warm)

            onCreate {
                val shadow = findView<ShadowLayout>(R.id.shadow)
                val layoutParams = shadow.layoutParams
                // The height is half the screen width, so it follows the width of one of the two
                // columns when the grid spans the screen.
                layoutParams.height = phoneWidth/2
                shadow.layoutParams = layoutParams
            }

            onBind {
                val item = getModel<WarmModel>()

                val shadow = findView<ShadowLayout>(R.id.shadow)
                shadow.isSelected = item.select
                shadow.isShadowHidden = !item.select
                // A selected card gets a 5dp stroke and a visible shadow. Every other card gets a
                // 1dp stroke with the shadow hidden.
                shadow.strokeWidth = if (item.select) 5.dp else 1.dp

                // Each animator targets the ShadowLayout bound at this moment and keeps animating
                // that view instance. Positions above 3 never get animators.
                if (!mIsSetAnim) {
                    when (bindingAdapterPosition) {
                        0 -> jump(bindingAdapterPosition, context, shadow)
                        1 -> stroboscopic(bindingAdapterPosition, context, shadow)
                        2 -> breathing(bindingAdapterPosition, context, shadow)
                        3 -> {
                            warning(bindingAdapterPosition, context, shadow)
                            mIsSetAnim = true
                        }
                    }
                }

                // Restarts the selected card's animators after every rebind, including the full
                // rebind from notifyDataSetChanged in the click handler. The map key is compared
                // with the item's index in models.
                if (mObjectAnimMutableMap.isNotEmpty()) {
                    for ((key, value) in mObjectAnimMutableMap) {
                        if (models?.indexOf(item) == key) {
                            if (item.select) {
                                value.forEach {
                                    it.start()
                                }
                            }
                        }
                    }
                }
            }

            onClick(R.id.shadow) {
                // Afterwards exactly one item is selected: the one that was clicked.
                models?.forEachIndexed { index, any ->
                    (any as WarmModel).select = index == bindingAdapterPosition
                }
                // Saves the clicked position so that data() preselects it the next time the list
                // is built.
                updateCurrentScenesIndex(bindingAdapterPosition)

                // Starts the clicked card's animators and sends its mode. sendMode runs only when
                // the clicked position has a map entry. The other cards' animators are ended and
                // then rewound to play time 0.
                if (mObjectAnimMutableMap.isNotEmpty()) {
                    for ((key, value) in mObjectAnimMutableMap) {
                        if (key == bindingAdapterPosition) {
                            value.forEach { anim ->
                                anim.start()
                            }
                            sendMode(bindingAdapterPosition)
                        } else {
                            value.forEach { anim ->
                                anim.end()
                                anim.currentPlayTime = 0L
                            }
                        }
                    }
                }
                // Rebinds every cell so the stroke, shadow and animations follow the new select
                // flags.
                notifyDataSetChanged()
            }

        }.models = data()
    }

    /**
     * Nothing to load here, because the list is built in initView through data().
     */
    override fun initData() {

    }

    private fun sendMode(pos: Int) {
        // Maps position 0 to jump, 1 to strobe, 2 to breathe and 3 to warning. Any other value
        // falls back to jump.
        val mode = when (pos) {
            0 -> ELKWay2Mode.WHITE_YELLOW_JUMP
            1 -> ELKWay2Mode.WHITE_YELLOW_STROBE
            2 -> ELKWay2Mode.WHITE_YELLOW_BREATHE
            3 -> ELKWay2Mode.WHITE_YELLOW_WARNING
            else -> ELKWay2Mode.WHITE_YELLOW_JUMP
        }
        BleTDManager.way2Mode(mode)
    }

    //警告
    private fun warning(pos: Int, context: Context, shadow: ShadowLayout) {
        val animList = mutableListOf<ObjectAnimator>()
        // ObjectAnimator calls the ShadowLayout setter derived from the property name, for example
        // setLayoutBackground. This animator runs from yellow to white over 2000ms with
        // WarningEvaluator and restarts from yellow on each repeat instead of reversing.
        val layoutBackground = ObjectAnimator.ofInt(
            shadow, "layoutBackground",
            color(R.color.color_common_yellow),
            color(R.color.white)
        )
        layoutBackground.duration = 2000
        layoutBackground.setEvaluator(WarningEvaluator())
        layoutBackground.repeatCount = ObjectAnimator.INFINITE
        layoutBackground.repeatMode = ObjectAnimator.RESTART
        animList.add(layoutBackground)

        // The second animator drives layoutBackgroundTrue with the same colours and timing, so
        // both properties change together.
        val layoutBackgroundTrue = ObjectAnimator.ofInt(
            shadow, "layoutBackgroundTrue",
            color(R.color.color_common_yellow),
            color(R.color.white)
        )
        layoutBackgroundTrue.duration = 2000
        layoutBackgroundTrue.setEvaluator(WarningEvaluator())
        layoutBackgroundTrue.repeatCount = ObjectAnimator.INFINITE
        layoutBackgroundTrue.repeatMode = ObjectAnimator.RESTART

        animList.add(layoutBackgroundTrue)

        mObjectAnimMutableMap[pos] = animList
    }

    //跳变
    private fun jump(pos: Int, context: Context, shadow: ShadowLayout) {
        val animList = mutableListOf<ObjectAnimator>()
        val layoutBackground = ObjectAnimator.ofInt(
            shadow, "layoutBackground",
            color(R.color.color_common_yellow),
            color(R.color.white)
        )
        // With 600ms per direction and a REVERSE repeat, one full yellow-white-yellow cycle takes
        // 1200ms.
        layoutBackground.duration = 600
        layoutBackground.setEvaluator(JumpEvaluator())
        layoutBackground.repeatCount = ObjectAnimator.INFINITE
        layoutBackground.repeatMode = ObjectAnimator.REVERSE

        animList.add(layoutBackground)

        val layoutBackgroundTrue = ObjectAnimator.ofInt(
            shadow, "layoutBackgroundTrue",
            color(R.color.color_common_yellow),
            color(R.color.white)
        )

        layoutBackgroundTrue.duration = 600

        layoutBackgroundTrue.setEvaluator(JumpEvaluator())

        layoutBackgroundTrue.repeatCount = ObjectAnimator.INFINITE
        layoutBackgroundTrue.repeatMode = ObjectAnimator.REVERSE

        animList.add(layoutBackgroundTrue)

        mObjectAnimMutableMap[pos] = animList
    }

    //频闪
    private fun stroboscopic(pos: Int, context: Context, shadow: ShadowLayout) {
        val animList = mutableListOf<ObjectAnimator>()
        val layoutBackground = ObjectAnimator.ofInt(
            shadow, "layoutBackground",
            color(R.color.color_common_yellow),
            color(R.color.white)
        )
        // Same shape as jump, but at 300ms per direction a full cycle takes 600ms, so it runs
        // twice as fast.
        layoutBackground.duration = 300
        layoutBackground.setEvaluator(JumpEvaluator())
        layoutBackground.repeatCount = ObjectAnimator.INFINITE
        layoutBackground.repeatMode = ObjectAnimator.REVERSE

        animList.add(layoutBackground)

        val layoutBackgroundTrue = ObjectAnimator.ofInt(
            shadow, "layoutBackgroundTrue",
            color(R.color.color_common_yellow),
            color(R.color.white)
        )
        layoutBackgroundTrue.duration = 300
        layoutBackgroundTrue.setEvaluator(JumpEvaluator())
        layoutBackgroundTrue.repeatCount = ObjectAnimator.INFINITE
        layoutBackgroundTrue.repeatMode = ObjectAnimator.REVERSE

        animList.add(layoutBackgroundTrue)

        mObjectAnimMutableMap[pos] = animList
    }

    //呼吸
    private fun breathing(pos: Int, context: Context, shadow: ShadowLayout) {
        val animList = mutableListOf<ObjectAnimator>()
        val layoutBackground = ObjectAnimator.ofInt(
            shadow, "layoutBackground",
            color(R.color.white),
            color(R.color.color_common_yellow)
        )
        layoutBackground.duration = 800
        // ArgbEvaluator interpolates each colour channel separately. Plain int interpolation of
        // the packed colours would pass through unrelated hues. This animator goes from white to
        // yellow over 800ms and then back.
        layoutBackground.setEvaluator(ArgbEvaluator())
        layoutBackground.repeatCount = ObjectAnimator.INFINITE
        layoutBackground.repeatMode = ObjectAnimator.REVERSE

        animList.add(layoutBackground)

        val layoutBackgroundTrue = ObjectAnimator.ofInt(
            shadow, "layoutBackgroundTrue",
            color(R.color.white),
            color(R.color.color_common_yellow)
        )
        layoutBackgroundTrue.duration = 800
        layoutBackgroundTrue.setEvaluator(ArgbEvaluator())
        layoutBackgroundTrue.repeatCount = ObjectAnimator.INFINITE
        layoutBackgroundTrue.repeatMode = ObjectAnimator.REVERSE

        animList.add(layoutBackgroundTrue)

        mObjectAnimMutableMap[pos] = animList
    }

    private fun data(): MutableList<WarmModel> {
        val modeNames = array(R.array.way2mode_item_name_array)
        val models = mutableListOf<WarmModel>()

        // Builds one WarmModel per name. Only the index equal to currentScenesIndex() starts
        // selected, so a stored index outside the array leaves no item selected.
        modeNames.forEachIndexed { index, name ->

            val model = WarmModel(
                /* select = */ index == currentScenesIndex(),
                name
            )

            models.add(model)

        }

        return models
    }

    override fun onDestroyView() {
        // Cancels the infinite animators so they stop running against the views of the destroyed
        // layout. Resetting the flag lets the next initView rebuild them for the new views.
        mObjectAnimMutableMap.values.forEach { list -> list.forEach { it.cancel() } }
        mObjectAnimMutableMap.clear()
        mIsSetAnim = false
        super.onDestroyView()
    }
}

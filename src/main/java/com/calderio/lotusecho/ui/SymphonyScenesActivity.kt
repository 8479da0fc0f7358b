/*
 * Runs the screen for creating or editing a DIY LED scene. A sticky EditSceneDIYEvent, delivered
 * when the activity registers with EventBus in initView, builds the mode buttons and then loads
 * either a stored ELKSceneDIY or defaults. Mode index 0 edits node colours in cvStatic, every
 * other mode edits cvOther, and updatePageHidden swaps the panels on each mode change. Palette
 * drags, brightness-slider moves and circle taps all flow through the selectColor setter, steered
 * by the shared flags isSetBrightness, isChangeColor and isSet. getSceneDIY snapshots the controls
 * into an LEDSceneDIY, which is either sent to the device as a preview or stored and sent before
 * the activity finishes.
 */
package com.calderio.lotusecho.ui

import android.graphics.Color
import android.graphics.PointF
import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseToolbarsActivity
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.ble.LEDSceneDIY
import com.calderio.lotusecho.ble.LEDSceneNode
import com.calderio.lotusecho.database.ELKSceneDIY
import com.calderio.lotusecho.databinding.ActivitySymphonyAddScenesBinding
import com.calderio.lotusecho.eventbus.EditSceneDIYEvent
import com.calderio.lotusecho.model.SmallCircleModel
import com.calderio.lotusecho.util.ColorUtils
import com.calderio.lotusecho.util.DialogUtils
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.array
import com.calderio.lotusecho.util.calculateViewWidth
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.currentAddSceneDIY
import com.calderio.lotusecho.util.currentDIYNodeCount
import com.calderio.lotusecho.util.currentRemoveSceneDIY
import com.calderio.lotusecho.util.currentSceneDIYArray
import com.calderio.lotusecho.util.getDp
import com.calderio.lotusecho.util.getPhoneWidth
import com.calderio.lotusecho.util.getValidName
import com.calderio.lotusecho.util.sendSceneDIYMessage
import com.calderio.lotusecho.util.sql.findSceneNodeArray
import com.calderio.lotusecho.util.sql.updateSceneDIY
import com.calderio.lotusecho.util.string
import com.calderio.lotusecho.view.CharLengthFilter
import com.calderio.lotusecho.view.RainbowRingPalette
import com.swallowsonny.convertextlibrary.addLast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.UUID
import kotlin.math.max

class SymphonyScenesActivity : BaseToolbarsActivity<ActivitySymphonyAddScenesBinding>(R.layout.activity_symphony_add_scenes) {


    /**
     * Runs after initScenesMode has filled rbModeList, so setCheckedItem can find the mode
     * buttons. A stored scene supplies name, mode, gradient and speed through an LEDSceneDIY built
     * from it. A null scene means adding: mode 0, gradient 0, speed 100 and a hidden name row, and
     * the random sceneUUID from the field initializer is kept.
     */
    private fun setElkSceneDIY(sceneDIY: ELKSceneDIY?) {
        if (sceneDIY != null) {
            sceneUUID = sceneDIY.uuid
            mSubBinding.etName.text = Editable.Factory.getInstance().newEditable(sceneDIY.name)
            val ledSceneDIY = LEDSceneDIY(sceneDIY)
            setCheckedItem(ledSceneDIY.mode.value)
            setGradientCheckedItem(ledSceneDIY.gradient.value)
            setSceneModelIndex(ledSceneDIY.mode.value)
            setGradientIndex(ledSceneDIY.gradient.value)
            // speed is assigned directly as well as through the slider, because the slider
            // listener only copies progress when fromUser is true.
            speed = ledSceneDIY.speed
            mSubBinding.sbSpeed.progress = ledSceneDIY.speed
            this.ledSceneDIY = ledSceneDIY
            updateNameHidden(false)
        } else {
            setCheckedItem(0)
            setGradientCheckedItem(0)
            setSceneModelIndex(0)
            setGradientIndex(0)
            speed = 100
            mSubBinding.sbSpeed.progress = 100
            updateNameHidden(true)
        }
        // Must be assigned before createSceneNodeModelArray, which reads it to decide which circle
        // view gets the stored nodes.
        this.elkSceneDIY = sceneDIY
        createSceneNodeModelArray()
    }

    /**
     * Parsed form of the scene being edited; stays null when adding.
     */
    private var ledSceneDIY: LEDSceneDIY? = null
    /**
     * Stored record being edited, or null when adding. Whether it is set decides update versus
     * insert in saveDIY, whether the toolbar remove button appears, and the page title.
     */
    private var elkSceneDIY: ELKSceneDIY? = null

    /// 创建场景节点
    private fun createSceneNodeModelArray() {
        val sceneDIY = elkSceneDIY
        // Only the circle view matching the stored scene's mode is filled from the database by its
        // id. The other view gets defaults, so switching modes while editing starts that view
        // fresh.
        if (sceneDIY == null) {
            staticData()
            otherData()
        } else {
            if (sceneDIY.mode == AppConstant.ELKSceneDIYMode.STATIC_MODE.value) {
                staticData(sceneDIY.id)
                otherData()
            } else {
                otherData(sceneDIY.id)
                staticData()
            }
        }
    }

    /// 渐变类型
    private var gradientIndex: Int = -1
    private fun setGradientIndex(index: Int) {
        // -1 is ignored, so a lookup that yields no child index keeps the previous value; indices
        // 0 to 2 follow rbGradientList order.
        if (index == -1) return
        gradientIndex = index
        when (index) {
            0 -> mSubBinding.idRbNone.isChecked = true
            1 -> mSubBinding.idRbDld.isChecked = true
            2 -> mSubBinding.idRbLd.isChecked = true
        }
    }

    /// 场景类型
    private var sceneModelIndex: Int = -1
    private fun setSceneModelIndex(index: Int) {
        // Same -1 guard as setGradientIndex; each accepted index redraws the panels and reloads
        // selectColor through updatePageHidden.
        if (index == -1) return
        sceneModelIndex = index
        updatePageHidden()
    }

    /// 其他情景按钮集合
    private val rbModeList: MutableList<RadioButton> = ArrayList()

    /// 渐变RB
    private val rbGradientList: List<RadioButton> by lazy {
        mutableListOf(
            mSubBinding.idRbNone, mSubBinding.idRbDld, mSubBinding.idRbLd
        )
    }

    /// 速度
    private var speed: Int = 100

    /**
     * Random for a new scene, and replaced by the stored uuid when editing, so saving or
     * previewing targets the same scene.
     */
    private var sceneUUID: String = UUID.randomUUID().toString()

    /// 亮度
    private var brightness: Int = 0
    /**
     * When true, assigning selectColor derives brightness from the colour's lightness and moves
     * the slider. The palette and slider listeners set it false so their own brightness is kept.
     */
    private var isSetBrightness: Boolean = true //颜色改变是否改变亮度
    /**
     * Clamps to at least 2, so slider progress 0 gives 2 and a scale of 0.02f. When isSet is true
     * and a colour is chosen, selectColor is rescaled first, which reruns its setter while the old
     * brightness field is still in place; the field is updated afterwards.
     */
    private fun setBrightness(brightness: Int) {
        val target = max(2, brightness)
        if (isSet && selectColor != 0) {
            selectColor = ColorUtils.newColor(target / 100f, selectColor)
        }
        this.brightness = target
    }

    /**
     * Whether setBrightness rescales selectColor. Only the slider path sets it true; the
     * selectColor setter sets it false before deriving brightness, so the setter and setBrightness
     * do not keep calling each other.
     */
    private var isSet: Boolean = true

    /**
     * Whether a new selectColor is written into the selected circle (palette and slider edits) or
     * only given to the palette as its default colour (circle taps and mode switches).
     */
    private var isChangeColor: Boolean = false
    /**
     * Last colour chosen while mode 0 was active, restored by whetherUpdateData when switching
     * back to the static mode; starts as white.
     */
    var selectStaticColor: Int = Color.WHITE

    var selectColor = 0
        set(value) {
            // Circle-tap path: isSetBrightness is true, so a colour with lightness 0.5 gives
            // brightness 50 and moves the slider to 50. isChangeColor is false, so the palette's
            // default colour is set from it and no node changes.
            field = value
            if (isSetBrightness) {
                isSet = false
                setBrightness((ColorUtils.lightnessOfColor(value) * 100).toInt())
                mSubBinding.sbBrightness.progress = brightness
            }
            if (isChangeColor) {
                updateNodeColor()
            } else {
                val deepColor = ColorUtils.newColor(100f, value)
                mSubBinding.rrpView.setColorfulDefaultColor(deepColor)
            }
            selectColorSetColor()
        }

    /// 是否选中了静态模式
    private fun selectColorSetColor() {
        // Remembers the colour only while the static mode is active, so edits in other modes do
        // not overwrite it.
        if (sceneModelIndex == 0) {
            selectStaticColor = selectColor
        }
    }

    /// 是否有选中颜色
    private fun selectOtherColor(): Int {
        // Falls back to white when no circle in cvOther is selected.
        val selectModel = mSubBinding.cvOther.getCircleList().find { it.isSelect }
        return selectModel?.color ?: Color.WHITE
    }

    ///更新节点的颜色
    private fun updateNodeColor() {
        // Writes to whichever circle view belongs to the current mode.
        if (sceneModelIndex == 0) {
            mSubBinding.cvStatic.setSelectColor(selectColor)
        } else {
            mSubBinding.cvOther.setSelectColor(selectColor)
        }
    }

    ///设置其他的情景的模式
    private fun setCheckedItem(index: Int) {
        val vTTO = mSubBinding.hsvMode
        clearChecked()
        for ((i, radioBtn) in rbModeList.withIndex()) {
            if (i == index) {
                radioBtn.isChecked = true
                break
            }
        }
        // The mode bar may not be laid out yet, so onClicked(index) waits for the first layout
        // pass that gives it a nonzero size. The listener then removes itself, so each call acts
        // only once.
        vTTO.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (vTTO.measuredWidth > 0 && vTTO.measuredHeight > 0) {
                    vTTO.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    mSubBinding.hsvMode.onClicked(index)
                }
            }
        })
    }

    ///渐变RB选择
    private fun setGradientCheckedItem(index: Int) {
        clearGradientChecked()
        for ((i, radioBtn) in rbGradientList.withIndex()) {
            if (i == index) {
                radioBtn.isChecked = true
                break
            }
        }
    }

    /// 清除所有的选中的UI
    private fun clearChecked() {
        for (radioBtn in rbModeList) {
            radioBtn.isChecked = false
        }
    }

    /// 清除渐变的所有选中状态
    private fun clearGradientChecked() {
        for (radioBtn in rbGradientList) {
            radioBtn.isChecked = false
        }
    }

    /// 更新名称是否隐藏
    private fun updateNameHidden(isHidden: Boolean) {
        mSubBinding.llName.visibility = if (isHidden) View.GONE else View.VISIBLE
    }

    /// 更新页面是否隐藏
    private fun updatePageHidden() {
        // Mode 0 shows only the static panel. Any other mode shows the other-colour panel and
        // speed, and the gradient row appears only for mode indices outside 0..2.
        mSubBinding.llStatic.visibility = if (sceneModelIndex != 0) View.GONE else View.VISIBLE
        mSubBinding.llOther.visibility = if (sceneModelIndex == 0) View.GONE else View.VISIBLE
        mSubBinding.llSpeed.visibility = if (sceneModelIndex == 0) View.GONE else View.VISIBLE
        mSubBinding.llGradient.visibility =
            if (sceneModelIndex in intArrayOf(0, 1, 2)) View.GONE else View.VISIBLE
        // Each panel switch also reloads the working colour from that panel.
        whetherUpdateData()
    }

    /// 更新渲染色彩
    private fun whetherUpdateData() {
        // Resetting the flags makes the reload act like a circle tap: brightness follows the
        // colour and no node is recoloured.
        isSetBrightness = true
        isChangeColor = false
        selectColor = if (sceneModelIndex != 0) {
            selectOtherColor()
        } else {
            selectStaticColor
        }
    }

    override fun initListener() {
        // The index comes from the checked view's position among the group's children, matching
        // rbModeList order.
        mSubBinding.hsvMode.getRadioGroup().setOnCheckedChangeListener { group, checkedId ->
            val select = group.findViewById<View>(checkedId)
            setSceneModelIndex(group.indexOfChild(select))
        }

        mSubBinding.rgGradient.setOnCheckedChangeListener { group, checkedId ->
            val select = group.findViewById<View>(checkedId)
            setGradientIndex(group.indexOfChild(select))
        }

        mSubBinding.tvAdd.setOnClickListener {
            addCircle()
        }

        mSubBinding.tvRemove.setOnClickListener {
            removeCircle()
        }

        mSubBinding.rrpView.setOnColorfulChangeListener(object : RainbowRingPalette.OnColorfulChangedListener {
            override fun onColorChanged(color: Int, point: PointF?, fromUser: Boolean) {
            // Palette changes not made by the user are ignored here.
            if (fromUser) {
                isChangeColor = true
                isSetBrightness = false
                // The picked colour is rescaled to the current slider brightness, so brightness 40
                // scales it by 0.4f. Because isChangeColor is true, the selected node takes the
                // result.
                selectColor = ColorUtils.newColor(brightness / 100f, color)
            }
        }})

        mSubBinding.sbBrightness.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    isChangeColor = true
                    isSetBrightness = false
                    // isSet true lets setBrightness rescale the current colour. isSetBrightness
                    // false stops the setter from recomputing brightness from that rescaled
                    // colour.
                    isSet = true
                    setBrightness(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        mSubBinding.sbSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Speed is only read when a scene is built, so nothing is sent while dragging.
                    speed = progress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        mSubBinding.tvPreview.setOnClickListener {
            // Sends the current controls to the device without storing anything or closing the
            // screen.
            previewDIY()
        }

        mSubBinding.tvSave.setOnClickListener {
            saveDIY()
        }

        binding.includeToolbar.tvRight.setOnClickListener {
            // While adding there is no stored scene, so the confirmation callback returns without
            // doing anything.
            DialogUtils.showRemoveSceneDIY {
                val scene = elkSceneDIY ?: return@showRemoveSceneDIY
                currentRemoveSceneDIY(scene)
                // The change message is sent after removal and before the screen closes.
                sendSceneDIYMessage()
                finish()
            }
        }

        mSubBinding.cvStatic.setOnCircleViewClickListener {
            // A null circle model is ignored. Otherwise the tapped colour becomes the working
            // colour, with brightness taken from it.
            it ?: return@setOnCircleViewClickListener
            isChangeColor = false
            isSetBrightness = true
            selectColor = it.color
        }

        mSubBinding.cvOther.setOnCircleViewClickListener {
            it ?: return@setOnCircleViewClickListener
            isChangeColor = false
            isSetBrightness = true
            selectColor = it.color
        }
    }

    /// 预览场景
    private fun previewDIY() {
        val sceneDIY = getSceneDIY()
        BleTDManager.setSceneDIY(sceneDIY)
    }

    /// 保存场景
    private fun saveDIY() {
        val sceneDIY = elkSceneDIY
        // For a new scene, the suggested name is the mode's description plus one more than the
        // count of stored scenes in that mode: with two such scenes it ends in 3. An empty name
        // from the dialog shows the failure dialog instead of saving.
        if (sceneDIY == null) {
            val sceneDIY = getSceneDIY()
            val resultIndex = currentSceneDIYArray().filter { it.mode == sceneDIY.mode.value }
            val currentModelIndex = (resultIndex.size + 1).toString()
            val currentModelName =
                AppConstant.ELKSceneDIYMode.fromValueDescription(sceneDIY.mode).addLast(currentModelIndex)
            DialogUtils.showSaveSceneDIYName(currentModelName) { newName ->
                if (newName.isNotEmpty()) {
                    sceneDIY.name = newName.getValidName()
                    saveDIY(sceneDIY)
                } else {
                    DialogUtils.showDIYSaveFail()
                }
            }
        } else {
            // When editing, the visible name field must not be empty.
            if (mSubBinding.etName.text.toString().isEmpty()) {
                DialogUtils.showDIYSaveFail()
                return
            }
            saveDIY(getSceneDIY())
        }
    }

    /**
     * Updates the stored record when editing, or adds a new one. It then sends the scene to the
     * device, posts the change message and closes the screen, so callers must set the name first.
     */
    fun saveDIY(sceneDIY: LEDSceneDIY) {
        if (elkSceneDIY != null) {
            updateSceneDIY(elkSceneDIY!!, sceneDIY)
        } else {
            currentAddSceneDIY(sceneDIY)
        }
        BleTDManager.setSceneDIY(sceneDIY)
        sendSceneDIYMessage()
        finish()
    }

    /// 生成DIY场景的对象
    private fun getSceneDIY(): LEDSceneDIY {
        // For a new scene the name row is hidden; whatever name this reads is replaced in
        // saveDIY's dialog callback.
        val name = mSubBinding.etName.text.toString()
        val sceneDIY = LEDSceneDIY(sceneUUID, name = name.getValidName())
        // Only the circle view matching the mode contributes nodes: one LEDSceneNode per circle,
        // in list order.
        val mode = AppConstant.ELKSceneDIYMode.fromValue(sceneModelIndex)
        sceneDIY.mode = mode
        sceneDIY.gradient = AppConstant.ELKSceneDIYGradient.fromValue(gradientIndex)
        sceneDIY.speed = speed
        when (mode) {
            AppConstant.ELKSceneDIYMode.STATIC_MODE -> {
                for (smallCircle in mSubBinding.cvStatic.getCircleList()) {
                    val newNode = LEDSceneNode(smallCircle.color)
                    sceneDIY.nodeArray.add(newNode)
                }
            }
            else -> {
                for (smallCircle in mSubBinding.cvOther.getCircleList()) {
                    val newNode = LEDSceneNode(smallCircle.color)
                    sceneDIY.nodeArray.add(newNode)
                }
            }
        }
        return sceneDIY
    }

    /**
     * Adding and removing circles only affects cvOther. The static view's count comes from
     * currentDIYNodeCount or from the stored nodes.
     */
    private fun removeCircle() {
        mSubBinding.cvOther.removeItem()
    }

    private fun addCircle() {
        mSubBinding.cvOther.addItem()
    }

    override fun initData() {
        super.initData()
    }

    /// 设置默认同色数据
    private fun staticData(sceneDIYId: Long = -1) {
        mSubBinding.cvStatic.isShowLine = true
        val smallCircleModelArray: MutableList<SmallCircleModel> = mutableListOf()
        val currentDIYCount = currentDIYNodeCount()
        if (sceneDIYId == -1L) {
            // A count of zero leaves the list empty, because 1..0 is an empty range.
            for (i in 1..currentDIYCount) {
                smallCircleModelArray.add(
                    SmallCircleModel(LPBleHelper.randomNextColor(), false)
                )
            }
        } else {
            for (node in findSceneNodeArray(sceneDIYId)) {
                smallCircleModelArray.add(
                    SmallCircleModel(node.color, false)
                )
            }
        }
        mSubBinding.cvStatic.setData(smallCircleModelArray)
    }

    /// 设置默认异色数据
    private fun otherData(sceneDIYId: Long = -1) {
        mSubBinding.cvOther.isShowLine = false
        val smallCircleModelArray: MutableList<SmallCircleModel> = mutableListOf()
        if (sceneDIYId == -1L) {
            // With no stored scene, the defaults come from the view itself rather than from a
            // built list.
            mSubBinding.cvOther.setNormalNoLineData()
        } else {
            for (node in findSceneNodeArray(sceneDIYId)) {
                smallCircleModelArray.add(
                    SmallCircleModel(node.color, false)
                )
            }
            mSubBinding.cvOther.setNoLineCustomData(smallCircleModelArray)
        }
    }

    override fun initView() {
        super.initView()
        // Registering delivers the sticky EditSceneDIYEvent at once, so onEvent runs during this
        // call.
        EventBus.getDefault().register(this)
        initAttr()
    }

    private fun initAttr() {
        mSubBinding.hsvMode.setBackgroundColor(LPBleHelper.grayBackgroundColor())
        mSubBinding.etName.filters = arrayOf<InputFilter>(CharLengthFilter())
    }

    /// 添加情景模式
    private fun initScenesMode() {
        // Creates one RadioButton per entry of the name array, with id equal to its index.
        val sceneNames = this.array(R.array.add_scenes_item_name_array)
        for (i in sceneNames.indices) {
            val scenesName = sceneNames[i]
            val radioBtn =
                layoutInflater.inflate(R.layout.item_add_scenes_mode_layout, null) as RadioButton
            radioBtn.id = i
            val params =
                RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 40.getDp())
            params.setMargins(4.getDp(), 4.getDp(), 4.getDp(), 4.getDp())
            radioBtn.layoutParams = params
            radioBtn.text = scenesName
            dynamicRBWidth(radioBtn)
            rbModeList.add(radioBtn)
            mSubBinding.hsvMode.addItemView(radioBtn, i)
        }
    }

    private fun dynamicRBWidth(rb: RadioButton) {
        // Example: if 4.getDp() is 12 and 10.getDp() is 30 on a screen 1080 wide, (1080 - 108) / 4
        // - 30 = 213 is passed to calculateViewWidth.
        val cutW1 = ((getPhoneWidth() - 9 * 4.getDp()) / 4) - 10.getDp()
        rb.calculateViewWidth(cutW1)
    }

    override fun initControlColor() {
        super.initControlColor()
        mSubBinding.llStatic.setBackgroundColor(LPBleHelper.darkBackgroundColor())
        mSubBinding.rlCircleOther.setBackgroundColor(LPBleHelper.darkBackgroundColor())
        mSubBinding.hsvMode.getRadioGroup().setBackgroundColor(LPBleHelper.grayBackgroundColor())
        mSubBinding.rlOther.setBackgroundColor(LPBleHelper.lightDarkBackgroundColor())

        val normalColor = LPBleHelper.normalColor()
        mSubBinding.tvName.setTextColor(normalColor)
        mSubBinding.etName.setTextColor(normalColor)
        mSubBinding.tvBrightness.setTextColor(normalColor)
        mSubBinding.tvSpeed.setTextColor(normalColor)
        mSubBinding.tvGradient.setTextColor(normalColor)
        for (radioBtn in rbModeList) {
            radioBtn.setTextColor(normalColor)
        }
        // The remove action appears only if a stored scene is already set when this runs.
        if (elkSceneDIY != null) {
            binding.includeToolbar.tvRight.visibility = View.VISIBLE
            binding.includeToolbar.tvRight.text =
                string(R.string.home_dialog_remove)
            binding.includeToolbar.tvRight.setTextColor(
                color(R.color.color_red)
            )
        }
    }

    /**
     * Sticky, so an event posted before this activity registers is still delivered. Removing it
     * afterwards keeps a later instance of this screen from receiving the same scene.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: EditSceneDIYEvent) {
        /// 初始化情景模式
        initScenesMode()
        setElkSceneDIY(event.sceneDIY)
        // Refreshed after elkSceneDIY is set, because navigationTitle reads it.
        updateNavigationTitle()
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun navigationTitle(): String {
        return if (elkSceneDIY != null) {
            string(R.string.string_diy_edit)
        } else {
            string(R.string.string_diy_add_scene)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this)
    }

}

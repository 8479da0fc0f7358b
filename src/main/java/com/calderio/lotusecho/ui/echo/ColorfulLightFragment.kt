/*
 * Drives a colour-light control screen: colour changes from a rainbow ring palette, a grid of
 * colour blocks or an RGB dialog all go through setNormalColor, which updates the R/G/B labels and
 * brightness bar and sends the colour to the bulb through BulbSendCmdUtils. The grid holds the
 * preset colours from a resource array followed by four user slots, whose values are read and
 * written through currentColorN/updateCurrentColorN. The isChangeColor flag decides whether a
 * colour also overwrites the selected user slot. The first user action on any control also
 * triggers a one-time Bluetooth permission check. A brightness seek bar and an on/off switch send
 * their own commands.
 */
package com.calderio.lotusecho.ui.echo

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseBroadcastFragment
import com.calderio.lotusecho.ble.bulb.BulbSendCmdUtils
import com.calderio.lotusecho.ble.port.Permissions
import com.calderio.lotusecho.databinding.FragmentColorfulLightBinding
import com.calderio.lotusecho.model.BCPaletteColorBlockModel
import com.calderio.lotusecho.util.DialogUtils
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.PermissionsUtils
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.currentColor1
import com.calderio.lotusecho.util.currentColor2
import com.calderio.lotusecho.util.currentColor3
import com.calderio.lotusecho.util.currentColor4
import com.calderio.lotusecho.util.dp
import com.calderio.lotusecho.util.formatText
import com.calderio.lotusecho.util.intArray
import com.calderio.lotusecho.util.loadingColorSeekBarSetting
import com.calderio.lotusecho.util.phoneHeight
import com.calderio.lotusecho.util.phoneWidth
import com.calderio.lotusecho.util.setMargins
import com.calderio.lotusecho.util.sql.currentSelectedDeviceType
import com.calderio.lotusecho.util.updateCurrentColor1
import com.calderio.lotusecho.util.updateCurrentColor2
import com.calderio.lotusecho.util.updateCurrentColor3
import com.calderio.lotusecho.util.updateCurrentColor4
import com.calderio.lotusecho.util.withGradientDrawableColor
import com.calderio.lotusecho.view.RainbowRingPalette
import com.hjq.permissions.XXPermissions

class ColorfulLightFragment : BaseBroadcastFragment<FragmentColorfulLightBinding>(R.layout.fragment_colorful_light) {
    companion object {
        fun newInstance(): ColorfulLightFragment {
            return ColorfulLightFragment()
        }
    }

    /**
     * Set true by palette and dialog changes and false by block taps, so a colour chosen on the
     * palette or in the dialog is stored into a selected user slot, while a colour that comes from
     * tapping a block is not written back.
     */
    var isChangeColor = false
    /**
     * Set true before checkPermission runs, so the check happens at most once per fragment
     * instance, whatever its result.
     */
    var isRequestPermission = false
    /**
     * Stays false until setNormalColor has run once, so the initial red set in initData is shown
     * but not sent to the bulb.
     */
    private var isSendCMD = false
    private var normalColor = 0
    /**
     * The getter always reads currentColor1(), so the backing field written by the setter is never
     * what callers see; the setter also passes the value to updateCurrentColor1. color2 to color4
     * follow the same pattern, and 0 marks an empty slot.
     */
    private var color1: Int = 0
        get() = currentColor1()
        set(value) {
            updateCurrentColor1(value)
            field = value
        }
    private var color2: Int = 0
        get() = currentColor2()
        set(value) {
            updateCurrentColor2(value)
            field = value
        }
    private var color3: Int = 0
        get() = currentColor3()
        set(value) {
            updateCurrentColor3(value)
            field = value
        }
    private var color4: Int = 0
        get() = currentColor4()
        set(value) {
            updateCurrentColor4(value)
            field = value
        }
    /**
     * Replaced in initData by the resource array, so its final size sets how many preset blocks
     * come before the four user slots.
     */
    private var normalColorBlockLists = IntArray(6)
    /**
     * Used both as the grid column count and as the divisor for each cell's width in onCreate.
     */
    var spanCount = 5

    private var brightness = 100
    private var isOn = true

    /**
     * 根据是否为大屏幕设置不同的积木分格高度
     * 如果当前手机高度小于等于1920像素，则设置默认高度为50dp，
     * 否则的话，设置默认高度为65dp。
     */
    internal val itemBlockHeight get() = when {
        // 获取当前手机屏幕高度，单位是像素。
        phoneHeight <= 1920 -> 50.dp
        else -> 65.dp
    }

    /**
     * Only called from the seek bar listener for user changes; it sends the value to the bulb
     * before updating the label.
     */
    private fun setBrightness(value: Int) {
        // 调用 BulbSendCmdUtils.setRGBBrightness(value) 函数用于设置RGB的亮度值。
        BulbSendCmdUtils.setRGBBrightness(value)
        // 在 binding.includeBrightness.tvName 上显示当前亮度
        binding.includeBrightness.tvName.formatText(R.string.colorful_mode_brightness, value)
        brightness = value
    }

    /**
     * When isChangeColor is true and the selected block is one of the last four, writes the colour
     * into that block and its stored slot. Labels and the brightness gradient always update. The
     * command is sent only when isTotalOn and isSendCMD are both true, so the first call never
     * sends.
     */
    internal fun setNormalColor(value: Int) {
        // 检查 isChangeColor 变量是否为true，如果是，则需要修改选中的颜色块
        if (isChangeColor) {
            // 获取颜色块列表
            val colorBlockList = binding.rvColorBlock.bindingAdapter.models
            // 遍历颜色块列表，找出被选中的颜色块，并更新颜色值
            colorBlockList?.forEachIndexed { index, any ->
                if (any is BCPaletteColorBlockModel && any.isSelect) {
                    // 若index >= modelCount - 4，代表被选中的颜色块是用户自定义的颜色块
                    if (index >= colorBlockList.size - 4) {
                        // Example: with 6 presets the list has 10 entries; user slots are indexes
                        // 6 to 9, so index 9 maps to color4 and index 6 to color1.
                        any.color = value
                        when (index) {
                            binding.rvColorBlock.bindingAdapter.modelCount - 1 -> color4 = value
                            binding.rvColorBlock.bindingAdapter.modelCount - 2 -> color3 = value
                            binding.rvColorBlock.bindingAdapter.modelCount - 3 -> color2 = value
                            binding.rvColorBlock.bindingAdapter.modelCount - 4 -> color1 = value
                        }
                        // 更新颜色块列表
                        binding.rvColorBlock.bindingAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // 获取颜色值的红、绿、蓝三个分量
        val red = Color.red(value)
        // Channels are 0 to 255 from the ARGB int; alpha is dropped, and these labels are what the
        // custom dialog later parses back.
        val green = Color.green(value)
        val blue = Color.blue(value)

        // 更新颜色分量显示
        binding.tvRNum.text = red.toString()
        binding.tvGNum.text = green.toString()
        binding.tvBNum.text = blue.toString()

        // 更新亮度进度条的渐变色，并发送对应的RGB色值给灯泡
        binding.includeBrightness.csb.setColorSeeds(intArrayOf(Color.BLACK, value))

        //  检查此时灯泡是否打开, 是否需要发送RGB色值给灯泡
        if (isTotalOn && isSendCMD) {
            // 发送RGB色值
            BulbSendCmdUtils.setRGBColor(red, green, blue)
        }
        // 首次调用时不发送命令
        isSendCMD = true

        // 更新当前选中颜色
        normalColor = value
    }

    /**
     * 设置灯光的开启或关闭状态
     *
     * @param value true为开启，false为关闭
     */
    private fun setOn(value: Boolean) {
        // 调用bulbSendCmdUtils中的rgbOpen方法来控制光源的开关
        BulbSendCmdUtils.rgbOpen(value)

        // 切换开关图标
        binding.ivSwitch.setImageResource(
            when (value) {
                true -> R.drawable.ic_large_switch
                false -> R.drawable.ic_large_switch_normal
            }
        )

        // 更新当前的开启状态
        isOn = value
    }

    /**
     * The models must be set before setNormalColor, because setNormalColor reads the adapter's
     * models.
     */
    override fun initData() {
        // 获取存储在资源文件中的 normalColorBlockLists 数组
        normalColorBlockLists = intArray(R.array.bc_palette_normal_color_block_array)
        // 将数据设置到 RecyclerView 适配器中，并将当前颜色设置为红色
        binding.rvColorBlock.setModels(data())
        // -65536 is the ARGB int 0xFFFF0000, which is Color.RED and matches the red seed used for
        // the brightness bar in initPaletteSize.
        setNormalColor(-65536)
    }

    /**
     * Builds presets first and user slots last; the index arithmetic in setNormalColor and the
     * long-press handler depends on this order.
     */
    private fun data(): List<BCPaletteColorBlockModel> {
        val list = arrayListOf<BCPaletteColorBlockModel>()
        if (normalColorBlockLists.isNotEmpty()) {
            normalColorBlockLists.forEach {
                list.add(BCPaletteColorBlockModel(false, it))
            }
        }
        // 添加 4 个自定义颜色块
        list.add(BCPaletteColorBlockModel(false, if (color1 == 0) null else color1))
        list.add(BCPaletteColorBlockModel(false, if (color2 == 0) null else color2))
        list.add(BCPaletteColorBlockModel(false, if (color3 == 0) null else color3))
        list.add(BCPaletteColorBlockModel(false, if (color4 == 0) null else color4))
        return list
    }

    /**
     * initPaletteSize and initListener run before the grid is set up; initData then fills it with
     * models.
     */
    override fun initView() {
        initPaletteSize()
        initListener()
        // 用 RecyclerView 的扩展属性 grid 设置网格布局，列数为 spanCount
        binding.rvColorBlock.grid(spanCount).setup {
            // 添加每一项的类型和布局
            addType<BCPaletteColorBlockModel>(R.layout.item_common_palette_color_block)
            // 绑定点击事件
            onFastClick(R.id.rl_item) {
                // Every model is visited so that exactly one block, the tapped one, ends up
                // selected.
                models?.forEachIndexed { index, any ->
                    // 如果还没请求蓝牙权限，就会发起请求权限的操作
                    if (!isRequestPermission) {
                        // Inside the loop but guarded by the flag, so checkPermission runs at most
                        // once per tap.
                        isRequestPermission = true
                        checkPermission()
                    }
                    // 将当前点击的颜色块设为选中状态，并通知数据集改变
                    (any as BCPaletteColorBlockModel).isSelect = index == bindingAdapterPosition
                    // Cleared so that applying the tapped block's colour below does not write it
                    // back into a user slot.
                    isChangeColor = false
                    // An empty user slot gets selected but sends nothing; a later palette change
                    // then fills it because isChangeColor becomes true.
                    if (index == bindingAdapterPosition) {
                        any.color?.let { setNormalColor(it) }
                    }
                }
                // A full refresh is needed because the previous selection's ring must also be
                // redrawn.
                notifyDataSetChanged()
            }
            // 绑定长按事件
            onLongClick(R.id.rl_item) {
                // 判断是否是自定义的四个颜色块，如果是则清空颜色数据并设置为未选中状态
                models?.forEachIndexed { index, any ->
                    any as BCPaletteColorBlockModel
                    // Only the last four blocks react; a long press on a preset does nothing apart
                    // from the refresh.
                    if (index == bindingAdapterPosition && bindingAdapterPosition >= modelCount - 4) {
                        // Clearing also deselects, so later palette changes cannot refill this
                        // slot until it is tapped again.
                        any.color = null
                        any.isSelect = false
                        when (index) {
                            // Writing 0 marks the stored slot empty, matching the 0-to-null
                            // mapping in data().
                            modelCount - 1 -> color4 = 0
                            modelCount - 2 -> color3 = 0
                            modelCount - 3 -> color2 = 0
                            modelCount - 4 -> color1 = 0
                        }
                    }
                }
                // Runs even when nothing changed, e.g. after a long press on a preset.
                notifyDataSetChanged()
            }
            // 在holder创建完成后的回调函数
            onCreate {
                // 获取item布局的根视图
                val itemView = findView<RelativeLayout>(R.id.rl_item)
                // 计算item的宽度
                val itemWidth = phoneWidth / spanCount
                // 获取item布局参数
                val layoutParams = itemView.layoutParams
                // 设置item宽度
                layoutParams.width = itemWidth
                // 根据屏幕高度设置item高度
                layoutParams.height = itemBlockHeight
                // 重新设置item布局参数
                itemView.layoutParams = layoutParams
            }
            // 绑定数据并设置视图状态
            onBind {
                // 获取当前数据模型
                val model = getModel<BCPaletteColorBlockModel>()
                // 获取item布局的各个视图组件
                val rlAdd = findView<RelativeLayout>(R.id.rl_add)
                // These views are looked up again on every bind because holders are reused across
                // presets and slots.
                val ivColor = findView<ImageView>(R.id.iv_color)
                val ivAdd = findView<ImageView>(R.id.iv_add)
                val ivOuter = findView<View>(R.id.iv_outer)
                val ivInner = findView<View>(R.id.iv_inner)
                // 设置选中状态的视图显示
                ivInner.visibility = if (model.isSelect) View.VISIBLE else View.GONE
                // A selected block shows its rings and gets a stroke width of 0; an unselected
                // block gets a stroke width of 1.
                ivOuter.visibility = if (model.isSelect) View.VISIBLE else View.GONE
                // 设置自定义添加颜色的背景边框颜色
                (rlAdd.background as GradientDrawable).setStroke(
                    if (!model.isSelect) 1 else 0, color(R.color.color_bc_palette_round_corner_inner_layer)
                )
                // Decides whether the add icon or the swatch is shown; only a null colour shows
                // the add icon.
                var isShowAdd = false
                // 如果模型中颜色不为空，则设置背景边框颜色和颜色值
                model.color?.let { colorValue ->
                    isShowAdd = false
                    (ivColor.background as GradientDrawable).setStroke(
                        if (!model.isSelect) 1 else 0, color(R.color.color_bc_palette_round_corner_inner_layer)
                    )
                    (ivColor.background as GradientDrawable).setColor(colorValue)
                } ?: run {
                    // Only user slots can have a null colour, since presets come from ints.
                    isShowAdd = true
                }
                // The two views are mutually exclusive, so a reused holder never shows both.
                rlAdd.visibility = if (isShowAdd) View.VISIBLE else View.GONE
                ivColor.visibility = if (!isShowAdd) View.VISIBLE else View.GONE
                // 设置自定义添加颜色的背景图片颜色
                ivAdd.setColorFilter(LPBleHelper.navigationCommonImageColor())
            }
        }
        // Applies the shared gradient background; onModifyBackground repeats this when the theme
        // changes.
        binding.llTop.withGradientDrawableColor()
        binding.includeBrightness.llBrightness.withGradientDrawableColor()
    }

    /**
     * 根据手机屏幕高度动态调整调色板大小和位置
     */
    private fun initPaletteSize() {
        // 计算当前手机屏幕高度对应的调色板缩放倍数和球体宽度
        val pair = when {
            // Thresholds are in pixels of phoneHeight; the first pair is ring scale, the second is
            // ball width. Example: 1800 px falls to the 1920 branch, giving 0.70f and 20f.
            phoneHeight <= 1776 -> {
                0.62f to 15f
            }

            phoneHeight <= 1920 -> {
                0.70f to 20f
            }

            phoneHeight <= 2064 -> {
                0.75f to 23f
            }

            else -> {
                // Any height above 2064 px gets the largest scale.
                0.8f to 25f
            }
        }

        // 设置调色板的缩放倍数和球体宽度
        binding.rrpColorful.setRingPaletteScale(pair.first)
        // Both values are applied before the first layout, so the ring is measured at its final
        // scale.
        binding.rrpColorful.setBallWidth(pair.second)
        // 根据调色板缩放倍数调整亮度设置面板的边距
        if (pair.first <= 0.7f) {
            // Used when the scale is 0.7f or below, i.e. heights up to 1920 px; 0.75f and 0.8f
            // take the wider vertical margins.
            binding.includeBrightness.llBrightness.setMargins(5, 5, 5, 5)
        } else {
            binding.includeBrightness.llBrightness.setMargins(5, 10, 5, 10)
        }

        // 在布局完成后调整开关按钮的大小
        binding.rrpColorful.run {
            // The switch size depends on the ring's measured width, which is only known after
            // layout.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // 如果调色板区域尺寸已经确定，则更新开关按钮的大小
                    if (binding.rrpColorful.measuredWidth > 0 &&
                        binding.rrpColorful.measuredHeight > 0
                    ) {
                        // Removed only once the size is nonzero, so layout passes with zero size
                        // are ignored and the resize runs exactly once.
                        binding.rrpColorful.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // 根据调色板区域的尺寸计算开关按钮的大小，并更新布局参数
                        val ivSwitchSize = (binding.rrpColorful.measuredWidth * 0.2f).toInt()
                        // Example: a 900 px ring width gives a 180 px square switch.
                        val layoutParams = binding.ivSwitch.layoutParams
                        layoutParams.height = ivSwitchSize
                        layoutParams.width = ivSwitchSize
                        binding.ivSwitch.layoutParams = layoutParams
                    }
                }
            })
        }
        // 初始化亮度设置面板
        binding.includeBrightness.csb.setColorSeeds(intArrayOf(Color.BLACK, Color.RED))
        // The seek bar starts at 100, matching the brightness field and the label set just below.
        binding.includeBrightness.csb.loadingColorSeekBarSetting()
        binding.includeBrightness.ivSun.setColorFilter(LPBleHelper.navigationCommonImageColor())
        binding.includeBrightness.tvName.formatText(R.string.colorful_mode_brightness, 100)
        binding.includeBrightness.csb.progress = 100
        binding.includeBrightness.tvName.setTextColor(LPBleHelper.normalColor())
        // 根据设备类型隐藏开关按钮
        binding.ivSwitch.visibility =
            if (currentSelectedDeviceType() != AppConstant.BleDeviceType.COLORFUL_WCT) View.GONE else View.VISIBLE
    }
    /**
     * All four user controls share the same first-use permission check before acting.
     */
    private fun initListener() {
        // Programmatic colour changes (fromUser false) are ignored, so only user drags send
        // commands.
        binding.rrpColorful.setOnColorfulChangeListener(object : RainbowRingPalette.OnColorfulChangedListener {
            override fun onColorChanged(color: Int, point: PointF?, fromUser: Boolean) {
                if (fromUser) {
                    if (!isRequestPermission) {
                        isRequestPermission = true
                        checkPermission()
                    }
                    isChangeColor = true
                    setNormalColor(color)
                }
            }
        })
        // Seek bar changes that do not come from the user are ignored, so setting progress in code
        // sends nothing.
        binding.includeBrightness.csb.setOnColorChangeListener { value, _, fromUser ->
            if (fromUser) {
                if (!isRequestPermission) {
                    isRequestPermission = true
                    checkPermission()
                }
                setBrightness(value)
            }
        }
        // The first tap only starts the permission check; the dialog opens from the second tap
        // onward.
        binding.llColorful.setOnClickListener {
            if (!isRequestPermission) {
                isRequestPermission = true
                checkPermission()
            } else {
                // The labels always hold decimal integers written by setNormalColor, so toInt
                // parses the current channels as the dialog's start values.
                DialogUtils.showCustomColor(
                    binding.tvRNum.text.toString().toInt(),
                    binding.tvGNum.text.toString().toInt(),
                    binding.tvBNum.text.toString().toInt()
                ) { red, green, blue ->
                    isChangeColor = true
                    // Color.rgb gives full alpha, so the result is never 0 and a stored user slot
                    // never reads as empty.
                    setNormalColor(Color.rgb(red, green, blue))
                }
            }
        }
        // Unlike llColorful, the toggle still happens on the same tap that starts the permission
        // check.
        binding.ivSwitch.setOnClickListener {
            if (!isRequestPermission) {
                isRequestPermission = true
                checkPermission()
            }
            // isOn starts true, so the first tap sends rgbOpen(false).
            setOn (!isOn)
        }

    }
    /**
     * Reapplies theme-dependent colours; notifyDataSetChanged reruns onBind so the add icon picks
     * up the new tint.
     */
    override fun onModifyBackground() {
        binding.includeBrightness.tvName.setTextColor(LPBleHelper.normalColor())
        binding.includeBrightness.ivSun.setColorFilter(LPBleHelper.navigationCommonImageColor())
        binding.rvColorBlock.bindingAdapter.notifyDataSetChanged()
        binding.llTop.withGradientDrawableColor()
        binding.includeBrightness.llBrightness.withGradientDrawableColor()
    }
    /**
     * Does nothing while the fragment has no context; otherwise it sends the request broadcast
     * only when at least one of Permissions.BLUETOOTH_MODE is denied.
     */
    internal fun checkPermission() {
        context?.let {
            // getDenied returns the permissions not yet granted, so an empty result means
            // everything is already granted.
            if (XXPermissions.getDenied(it, *Permissions.BLUETOOTH_MODE).isNotEmpty()) {
                PermissionsUtils.sendRequestPermissionBroadcast(it)
            }
        }
    }
}

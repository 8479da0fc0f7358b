/*
 * Classifies Bluetooth LED lights by the prefixes of their advertised names and turns those
 * prefixes into a device type code and feature checks. It also provides colour palettes,
 * theme-aware interface colours and fixed delay values. Most theme getters first pick a default
 * from isDark(). They then replace it with an entry from a six-slot built-in array when
 * isUsingBuiltInBackground() is set and curBuiltInBackgroundIndex() is below that array's size.
 * Process-wide mutable state is limited to colorIndex and two public flags, and the first-launch
 * flag is stored through SPUtils.
 */
package com.calderio.lotusecho.util

import android.content.Context
import android.graphics.Color
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.MyApp
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ble.LEDTiming
import com.calderio.lotusecho.util.sql.curBuiltInBackgroundIndex
import com.calderio.lotusecho.util.sql.curUIBackground
import com.calderio.lotusecho.util.sql.isUsingBuiltInBackground
import java.util.Random

/**
 * Being a Kotlin object, every field here is initialised once on first access and shared by all
 * callers; the palettes below are plain IntArrays, so a caller writing into one changes it for
 * everyone.
 */
object LPBleHelper {

    /**
     * RGB 颜色
     */
    val systemRed = Color.parseColor("#EB4D3D")
    val systemGreen = Color.parseColor("#65C466")
    val systemBlue = Color.parseColor("#3478F6")
    val systemYellow = Color.parseColor("#F7CE45")
    val systemPurple = Color.parseColor("#EA33F7")
    val systemCyan = Color.parseColor("#75FBFD")

    /**
     * Holds the same seven entries, in the same order, as sevenColors.
     */
    val sameSevenColors: IntArray = intArrayOf(
        systemRed, systemGreen, systemBlue, systemYellow, systemPurple, systemCyan, Color.WHITE
    )

    val sameThreeColors: IntArray = intArrayOf(
        systemRed, systemGreen, systemBlue
    )

    val sevenColors: IntArray =
        intArrayOf(systemRed, systemGreen, systemBlue, systemYellow, systemPurple, systemCyan, Color.WHITE)

    /**
     * Uses the platform's pure primaries rather than the system* shades, and is cycled only
     * through getMusicSingleColor.
     */
    private val sevenMusicColors: IntArray =
        intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA, Color.CYAN, Color.WHITE)

    val threeColors: IntArray = intArrayOf(
        systemRed, systemGreen, systemBlue
    )

    val sixColors: IntArray = intArrayOf(
        systemRed, systemGreen, systemBlue, systemYellow, systemPurple, Color.WHITE
    )

    val rgwColors: IntArray = intArrayOf(
        systemRed, systemGreen, Color.WHITE
    )

    val rbwColors: IntArray = intArrayOf(
        systemRed, systemBlue, Color.WHITE
    )

    /**
     * Opaque 170 grey; lineColor draws it at half alpha.
     */
    val lightGray: Int = Color.argb(255, 170, 170, 170)

    val standardTabBarColor: Int = Color.argb(255, 0, 0, 0)
    /**
     * Holds the same 170 grey as lightGray and is what darkGray() returns; the other whiteDot
     * values are opaque greys, except whiteDot1, which is pure white.
     */
    private val whiteDot9: Int by lazy {
        Color.argb(255, 170, 170, 170)
    }
    private val whiteDot8: Int by lazy {
        Color.argb(255, 204, 204, 204)
    }
    private val whiteDot5: Int by lazy {
        Color.argb(255, 127, 127, 127)
    }
    private val whiteDot4: Int by lazy {
        Color.argb(255, 102, 102, 102)
    }
    private val whiteDot3: Int by lazy {
        Color.argb(255, 76, 76, 76)
    }
    private val whiteDot2: Int by lazy {
        Color.argb(255, 51, 51, 51)
    }
    private val whiteDot1: Int by lazy {
        Color.argb(255, 255, 255, 255)
    }
    /**
     * Alpha 153 is 60% opacity; grayBackgroundColor picks between this and the light variant by
     * theme.
     */
    private val darkGrayBackgroundColor: Int by lazy {
        Color.argb(153, 25, 25, 14)
    }
    val lightGrayBackgroundColor: Int by lazy {
        Color.argb(153, 240, 240, 246)
    }

    private val alphaValue = 0.6F
    private val alphaValue10 = 0.1F

    /**
     * 创建默认颜色
     */
    private val defaultColorArray = arrayListOf(
        color(R.color.color_red),
        color(R.color.color_orange),
        color(R.color.color_yellow),
        Color.argb(255, 128, 255, 0),
        color(R.color.color_green),
        Color.argb(255, 0, 255, 128),
        Color.argb(255, 0, 255, 255),
        Color.argb(255, 0, 128, 255),
        color(R.color.color_blue),
        Color.argb(255, 128, 0, 255),
        Color.argb(255, 255, 0, 255),
        Color.argb(255, 255, 0, 128)
    ).toIntArray()

    /**
     * Each built-in array is indexed by curBuiltInBackgroundIndex(); a background index at or
     * beyond the array's size keeps the theme default instead.
     */
    private val builtInWeakColorArray = intArrayOf(
        whiteDot8, whiteDot8,
        whiteDot8, whiteDot8, whiteDot8, whiteDot8
    )

    private val builtInNormalColorArray = intArrayOf(
        Color.WHITE, Color.WHITE,
        Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE
    )

    private val builtInNavNormalColorArray = intArrayOf(
        Color.WHITE, Color.WHITE,
        Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE
    )

    private val builtInNavigationTitleColorArray = intArrayOf(
        Color.WHITE, Color.WHITE,
        Color.WHITE, Color.WHITE, Color.WHITE, Color.WHITE
    )

    // 铜线模式背景颜色
    private val builtInCopperWireModeBGColorColorArray = intArrayOf(
        withAlphaComponent(whiteDot5, alphaValue), withAlphaComponent(whiteDot5, alphaValue),
        withAlphaComponent(whiteDot5, alphaValue), withAlphaComponent(whiteDot3, 0.3F)
    )

    /**
     * Advanced before it is read, so the first getMusicSingleColor call returns index 1 (green),
     * not red.
     */
    private var colorIndex: Int = 0

    /**
     * 是否暂停音乐分析
     */
    var isPauseMic: Boolean = false

    /**
     * 是否切换语言
     */
    var isChangeLanguage: Boolean = false

    /**
     * 颜色数组转 int (读取下标 1~3 作为 rgb)
     */
    fun intFromColor(colorArray: IntArray): Int {
        // Ignores index 0 and reads indices 1 to 3, so the array needs at least four entries with
        // values in 0..255; the three-entry result of colorFromInt cannot be passed in directly.
        return Color.argb(255, colorArray[1], colorArray[2], colorArray[3])
    }

    /**
     * color 转 colorArray (rgb)
     */
    fun colorFromInt(color: Int): IntArray {
        // Infix calls evaluate left to right, so this is (color shr 16) and 0xFF; for 0xFF3478F6
        // the result is [52, 120, 246], and alpha is dropped.
        val red = color shr 16 and 0xFF
        val green = color shr 8 and 0xFF
        val blue = color and 0xFF
        return intArrayOf(red, green, blue)
    }

    /**
     * 随机颜色
     */
    fun randomNextColor(): Int {
        // nextInt(12) yields 0..11, covering every index of defaultColorArray.
        return defaultColorArray[Random().nextInt(12)]
    }

    /**
     * 判断设备是否是带蓝牙连接的灯
     */
    fun isSupportedName(name: String): Boolean {
        // Only this check trims whitespace; the other name checks match the raw name, so a name
        // with leading spaces can pass here yet fail there. Names using an underscore separator
        // are not accepted here.
        val pureName = name.trim()
        return (pureName.startsWith("ELK-BTCW") ||
                pureName.startsWith("ELK-BTCWCT") ||
                pureName.startsWith("ELK~BTCW") ||
                pureName.startsWith("ELK~BTCWCT") ||
                pureName.startsWith("ELK-BTHW") ||
                pureName.startsWith("ELK-BTHWCT") ||
                pureName.startsWith("ELK-BLED") ||
                pureName.startsWith("ELK~BLED") ||
                pureName.startsWith("MELK-O") ||
                pureName.startsWith("MELK~O") ||
                isY58cBulb(pureName) ||
                pureName.startsWith("ELK-TA") ||
                pureName.startsWith("ELK-TB"))
    }

    /**
     * Returns AppConstant.BleDeviceType.value for the first matching branch, or UNKNOWN's value
     * when none match. The order of the branches matters: the longer "CT" and "WCT" prefixes are
     * tested before their shorter forms. For example, "ELK-BTCWCT01" would also start with
     * "ELK-BTCW", but it resolves to WAY2.
     */
    fun deviceTypeWithName(name: String): Int {
        var type: AppConstant.BleDeviceType = AppConstant.BleDeviceType.UNKNOWN
        // "ELK-BLEDO" also matches the "ELK-BLEDOMA" names that isY58cFootLamp treats as foot
        // lamps, so those report COLORFUL; bulbs other than BULB3, BULB4 and BULB5 fall through to
        // UNKNOWN.
        if (name.startsWith("ELK-BULB3") || name.startsWith("ELK~BULB3") ||
            name.startsWith("ELK-BLEDO") || name.startsWith("ELK~BLEDO")) {
            type = AppConstant.BleDeviceType.COLORFUL
        } else if (name.startsWith("ELK-BULB5") || name.startsWith("ELK~BULB5") ||
            name.startsWith("ELK-BLEDWCT") || name.startsWith("ELK~BLEDWCT")) {
            type = AppConstant.BleDeviceType.COLORFUL_WCT
        } else if (name.startsWith("ELK-BULB4") || name.startsWith("ELK~BULB4") ||
            name.startsWith("ELK-BLEDW") || name.startsWith("ELK~BLEDW")) {
            type = AppConstant.BleDeviceType.COLORFUL_W
        } else if (name.startsWith("ELK-BTCWCT") || name.startsWith("ELK~BTCWCT") ||
            name.startsWith("ELK-BTHWCT")) {
            type = AppConstant.BleDeviceType.WAY2
        } else if (name.startsWith("ELK-BTCW") || name.startsWith("ELK~BTCW") ||
            name.startsWith("ELK-BTHW")) {
            type = AppConstant.BleDeviceType.WAY1
        } else if (name.startsWith("MELK-O") || name.startsWith("MELK~O")) {
            // contains() searches the whole, case-sensitive name, and "WCT" is checked before "W";
            // for example, "MELK-OB3W" gives SYMPHONY_W and "MELK-OC" gives SYMPHONY.
            type = if (name.contains("WCT")) {
                AppConstant.BleDeviceType.SYMPHONY_WCT
            } else if (name.contains("W")) {
                AppConstant.BleDeviceType.SYMPHONY_W
            } else {
                AppConstant.BleDeviceType.SYMPHONY
            }
        } else if (name.startsWith("ELK-TA") || name.startsWith("ELK-TB")) {
            type = AppConstant.BleDeviceType.COPPER_WIRE
        }

        return type.value
    }

    /**
     * 是否是 mic 灯
     */
    fun isSupportedMic(deviceName: String): Boolean {
        // The result starts as true, so any name matching none of the exclusions, including
        // unknown devices, counts as supporting the mic.
        var isSupportedMic: Boolean = true
        if (deviceName.startsWith("ELK-BTCWB") ||
            deviceName.startsWith("ELK-BTCWCTB") ||
            deviceName.startsWith("ELK~BTCWB") ||
            deviceName.startsWith("ELK~BTCWCTB") ||
            deviceName.startsWith("ELK-BLEDOB") ||
            deviceName.startsWith("ELK-BLEDWCTB") ||
            deviceName.startsWith("ELK-BLEDWB") ||
            deviceName.startsWith("ELK~BLEDOB") ||
            deviceName.startsWith("ELK~BLEDWCTB") ||
            deviceName.startsWith("ELK~BLEDWB") ||
            deviceName.startsWith("MELK-OB") ||
            deviceName.startsWith("MELK~OB") ||
            deviceName.startsWith("MELK-OE") ||
            deviceName.startsWith("MELK~OE") ||
            deviceName.startsWith("ELK_BLEDOB") ||
            deviceName.startsWith("ELK_BLEDWCTB") ||
            deviceName.startsWith("ELK_BLEDWB")
        ) {
            // Each listed prefix ends in B, or is the OE symphony form, and such devices are
            // rejected before any other rule is applied.
            return false
        }
        if (deviceName.startsWith("ELK_BBL")) {
            // For ELK_BBL names, a trailing "B" decides the answer: "ELK_BBL01B" gives false and
            // "ELK_BBL01" stays true.
            isSupportedMic = !deviceName.endsWith("B")
        }
        // Bulbs and ELK-TB copper-wire devices are excluded even when the earlier checks passed;
        // ELK-TA devices remain supported.
        return isSupportedMic && !isY58cBulb(deviceName) && !deviceName.startsWith("ELK-TB")
    }

    /**
     * 保存是否第一次进入
     */
    fun saveFirstEnter(firstEnter: Boolean) {
        // Must use the same SPUtils file name and key as getFirstEnter, or the saved value will
        // not be read back.
        SPUtils.getInstance("SmartLed_pro", Context.MODE_PRIVATE)
            .put("shared_first_enter", firstEnter)
    }

    /**
     * 是否第一次进入
     */
    fun getFirstEnter(): Boolean {
        // Returns false when nothing has been saved yet.
        return SPUtils.getInstance("SmartLed_pro", Context.MODE_PRIVATE)
            .getBoolean("shared_first_enter", false)
    }


    /**
     * 是否是场景DIY
     */
    fun isSupportedScenesDIY(deviceName: String): Boolean {
        // MELK-OD passes both this check and isSupportedBuiltInScene, while MELK-OE passes only
        // this one.
        return deviceName.startsWith("MELK-OD") || deviceName.startsWith("MELK-OE")
    }

    /**
     * 电压类型
     */
    fun getVoltageType(name: String): AppConstant.LPVoltageType {
        // Only ELK-BTHW names, which include ELK-BTHWCT, are DC; every other name, unknown ones
        // included, reports AC.
        var type = AppConstant.LPVoltageType.AC
        if (name.startsWith("ELK-BTHW") ||
            name.startsWith("ELK-BTHWCT")
        ) {
            type = AppConstant.LPVoltageType.DC
        }
        return type
    }

    /**
     * 是否是内置场景设备
     */
    fun isSupportedBuiltInScene(deviceName: String): Boolean {
        return deviceName.startsWith("MELK-OC") || deviceName.startsWith("MELK-OD")
    }

    /**
     * 是否是鼓点模式
     */
    fun isSupportedDrums(deviceName: String): Boolean {
        // Only tilde-separated names qualify, so "ELK-BTCW" fails while "ELK~BTCW" passes.
        return deviceName.startsWith("ELK~") || deviceName.startsWith("MELK~")
    }

    /**
     * 是否支持灯带连接方式设置
     */
    fun isSupportedSetLineOrder(deviceName: String): Boolean {
        // Excludes bulbs, foot lamps, the BTHW and BTCW families in both separator styles, and
        // both copper-wire prefixes; any other name, including unknown ones, returns true.
        return (!isY58cBulb(deviceName) && !isY58cFootLamp(deviceName)) &&
                !deviceName.startsWith("ELK-BTHWCT") &&
                !deviceName.startsWith("ELK-BTHW") &&
                !deviceName.startsWith("ELK-BTCWCT") &&
                !deviceName.startsWith("ELK-BTCW") &&
                !deviceName.startsWith("ELK~BTCWCT") &&
                !deviceName.startsWith("ELK~BTCW") &&
                !deviceName.startsWith("ELK-TA") &&
                !deviceName.startsWith("ELK-TB")
    }

    /**
     * 是否支持定时设置
     */
    fun isSupportedSetTimer(deviceName: String): Boolean {
        return (!isY58cFootLamp(deviceName))
    }

    /**
     * 是否是灯泡设备
     */
    private fun isY58cBulb(deviceName: String): Boolean {
        return (deviceName.startsWith("ELK-BULB") || deviceName.startsWith("ELK~BULB"))
    }

    /**
     * 是否为脚灯
     */
    private fun isY58cFootLamp(deviceName: String): Boolean {
        return (deviceName.startsWith("ELK-BLEDOMA") || deviceName.startsWith("ELK~BLEDOMA"))
    }

    /**
     * 是否为旧小屏手机
     */
    fun isOldSmallPhone(): Boolean {
        return AppConstant.LPPhoneDensityMode.fromValue() == AppConstant.LPPhoneDensityMode.XHDPI
    }


    /**
     * Returns a fixed signal-strength threshold; Android reports BLE RSSI in dBm, where values
     * nearer zero mean a stronger signal.
     */
    fun validRSSIValue(): Int {
        return -75
    }

    // 屏幕高宽比 (整数除法) 是否不小于 2
    fun isAspectRatioHalf(): Boolean {
        // Integer division truncates: 2340/1080 is 2, giving true, but 2000/1080 is 1, giving
        // false despite a 1.85 ratio. A phoneWidth of zero would throw ArithmeticException.
        return phoneHeight / phoneWidth >= 2
    }

    fun darkGray(): Int {
        return whiteDot9
    }

    /**
     * Uses grey 85 in dark mode and 170 in light mode, always fully opaque.
     */
    fun disableColor(): Int {
        val v = if (isDark()) {
            85
        } else {
            170
        }
        return Color.argb(255, v, v, v)
    }


    fun backgroundColor(): Int {
        val defaultValue = if (isDark()) {
            Color.BLACK
        } else {
            Color.argb(255, 240, 240, 245)
        }
        // Any built-in or custom background (a non-empty curUIBackground()) forces the light
        // value, even in dark mode; backgroundColorForRGB follows the same rule.
        return if (isUsingBuiltInBackground() || curUIBackground().isNotEmpty()) {
            Color.argb(255, 240, 240, 245)
        } else {
            defaultValue
        }
    }

    fun highlightedColorNavNormal(): Int {
        var color = if (isDark()) {
            Color.WHITE
        } else {
            whiteDot2
        }
        // A negative index also passes the size test and would then throw on the array read. All
        // six entries are white, so any in-range built-in background yields white.
        if (isUsingBuiltInBackground()) {
            val index = curBuiltInBackgroundIndex()
            if (builtInNavNormalColorArray.size > index) {
                color = builtInNavNormalColorArray[index]
            }
        }

        return color
    }

    fun backgroundViewColor(): Int {
        val defaultValue = if (isDark()) {
            Color.argb(255, 26, 26, 28)
        } else {
            Color.WHITE
        }

        return if (isUsingBuiltInBackground() || curUIBackground().isNotEmpty()) {
            // Applies 30% opacity to grey 242, so the chosen background image shows through the
            // view.
            withAlphaComponent(Color.argb(255, 242, 242, 242), 0.3F)
        } else {
            defaultValue
        }
    }

    fun backgroundColorForRGB(): Int {
        val defaultValue = if (isDark()) {
            Color.BLACK
        } else {
            Color.argb(255, 240, 240, 245)
        }
        return if (isUsingBuiltInBackground() || curUIBackground().isNotEmpty()) {
            Color.argb(255, 240, 240, 245)
        } else {
            defaultValue
        }
    }

    fun lineColor(): Int {
        return withAlphaComponent(lightGray, 0.5F)
    }

    fun navigationTitleColor(): Int {
        var color = if (isDark()) {
            Color.WHITE
        } else {
            whiteDot2
        }
        if (isUsingBuiltInBackground()) {
            val index = curBuiltInBackgroundIndex()
            if (builtInNavigationTitleColorArray.size > index) {
                color = builtInNavigationTitleColorArray[index]
            }
        }

        return color
    }

    /**
     * Unlike navigationTitleColor, the light-mode default here is pure black rather than
     * whiteDot2.
     */
    fun navigationCommonImageColor(): Int {
        var color = if (isDark()) {
            Color.WHITE
        } else {
            Color.BLACK
        }
        if (isUsingBuiltInBackground()) {
            val index = curBuiltInBackgroundIndex()
            if (builtInNavNormalColorArray.size > index) {
                color = builtInNavNormalColorArray[index]
            }
        }

        return color
    }

    fun copperWireModeBGColor(): Int {
        var color = if (isDark()) {
            withAlphaComponent(whiteDot3, 0.3F)
        } else {
            withAlphaComponent(whiteDot3, 0.1F)
        }
        // The copper-wire array has four entries, so background indices 4 and 5 keep the theme
        // default. Indices 0 to 2 give whiteDot5 at 60% opacity, and index 3 gives whiteDot3 at
        // 30%.
        if (isUsingBuiltInBackground()) {
            val index = curBuiltInBackgroundIndex()
            if (builtInCopperWireModeBGColorColorArray.size > index) {
                color = builtInCopperWireModeBGColorColorArray[index]
            }
        }

        return color
    }

    fun grayBackgroundColor(): Int {
        return if (isDark()) {
            darkGrayBackgroundColor
        } else {
            lightGrayBackgroundColor
        }
    }

    fun addBgColor(): Int {
        val defaultValue = if (isDark()) {
            Color.GRAY
        } else {
            Color.BLACK
        }
        // With a built-in or custom background, the result is black regardless of theme; otherwise
        // dark mode gets grey.
        return if (isUsingBuiltInBackground() || curUIBackground().isNotEmpty()) {
            Color.BLACK
        } else {
            defaultValue
        }
    }

    fun addTextColor(): Int {
        val defaultValue = if (isDark()) {
            Color.WHITE
        } else {
            Color.BLACK
        }
        return if (isUsingBuiltInBackground() || curUIBackground().isNotEmpty()) {
            Color.BLACK
        } else {
            defaultValue
        }
    }

    /**
     * Alpha 25 of 255 is about 10% opacity, and the colour is the same in both themes.
     */
    fun grayBackgroundColorAlpha10(): Int {
        return Color.argb(25, 50, 50, 50)
    }

    fun grayBackgroundColorNoAlpha(): Int {
        return Color.argb(60, 60, 60, 60)
    }

    /**
     * Alpha 153 is 60% opacity, over black in dark mode and grey 76 in light mode.
     */
    fun darkBackgroundColor(): Int {
        val v  = if (isDark()) {
            0
        } else {
            76
        }
        return Color.argb(153, v, v, v)
    }

    fun lightDarkBackgroundColor(): Int {
        val v  = if (isDark()) {
            0
        } else {
            102
        }
        return Color.argb(153, v, v, v)
    }


    /**
     * The default does not depend on the theme; a built-in background raises it from whiteDot5 to
     * the lighter whiteDot8.
     */
    fun weakColor(): Int {
        var color = whiteDot5
        if (isUsingBuiltInBackground()) {
            val index = curBuiltInBackgroundIndex()
            if (builtInWeakColorArray.size > index) {
                color = builtInWeakColorArray[index]
            }
        }
        return color
    }

    fun normalColor(): Int {
        var color = if (isDark()) {
            whiteDot8
        } else {
            whiteDot2
        }

        if (isUsingBuiltInBackground()) {
            val index = curBuiltInBackgroundIndex()
            if (builtInNormalColorArray.size > index) {
                color = builtInNormalColorArray[index]
            }
        }

        return color
    }

    fun musicControlColor(): Int {
        // In light mode the default is fully transparent, so the control colour only shows in dark
        // mode or over a built-in background.
        var color = if (isDark()) {
            whiteDot1
        } else {
            Color.TRANSPARENT
        }

        if (isUsingBuiltInBackground()) {
            val index = curBuiltInBackgroundIndex()
            if (builtInNormalColorArray.size > index) {
                color = builtInNormalColorArray[index]
            }
        }

        return color
    }

    fun getMusicSingleColor() : Int {
        // Wraps after the seventh colour: when colorIndex is 6, it becomes 7, is reset to 0 and
        // returns red. The counter is shared process-wide, so callers draw from the same sequence.
        colorIndex++
        if (colorIndex >= sevenMusicColors.size) {
            colorIndex = 0
        }
        return sevenMusicColors[colorIndex]
    }

    /**
     * 是否是每天
     */
    fun determineWhetherDaily(ledTiming: LEDTiming): Boolean {
        // The Boolean and operator does not short-circuit, so all seven day flags are read; the
        // result is true only when every weekday is enabled.
        return ledTiming.isWeekOn_1 and ledTiming.isWeekOn_2 and ledTiming.isWeekOn_3 and
                ledTiming.isWeekOn_4 and ledTiming.isWeekOn_5 and ledTiming.isWeekOn_6 and
                ledTiming.isWeekOn_7
    }

    /**
     * 是否暗黑模式
     */
    fun isDark(): Boolean {
        // The whole uiMode field is compared, not just its night bits: 33 is UI_MODE_TYPE_NORMAL
        // (1) plus UI_MODE_NIGHT_YES (32). Night mode combined with any other UI type, such as car
        // or television, therefore reads as not dark.
        val uiModel = MyApp.instance.resources.configuration.uiMode
        return uiModel == 33
    }

    /**
     * This getter and those below return fixed constants, so changing one shifts the timing of
     * every caller that uses it.
     */
    fun delayExecuteDIYTimer(): Long {
        return 75
    }

    fun delayExecuteDeviceOnlinePeriod(): Long {
        return 3000
    }

    fun delayExecuteDeviceOnlineTimer(): Long {
        return 1000
    }

    fun delayExecuteRefreshTiming(): Long {
        return 10000
    }

    fun delayExecuteSplashTimer(): Long {
        return 10
    }

    fun delayExecuteTimeForTimer(): Long {
        return 300
    }

    fun delayExecuteTimer(): Long {
        return 20
    }

    /**
     * 定时数组加载
     */
    fun delayExecuteTimingArray() : Long {
        return 1200
    }

}

package com.calderio.lotusecho.util

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.MyApp
import com.calderio.lotusecho.model.MusicModel
import com.drake.brv.BindingAdapter
import com.rtugeek.android.colorseekbar.ColorSeekBar
import net.lucode.hackware.magicindicator.MagicIndicator
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimerTask
import kotlin.math.roundToInt

//region resources
fun string(@StringRes id: Int): String = MyApp.getInstance().getString(id)

@JvmName("stringOf")
fun Int.string(): String = string(this)

fun color(@ColorRes id: Int): Int = ContextCompat.getColor(MyApp.getInstance(), id)

fun array(@ArrayRes id: Int): Array<String> = MyApp.getInstance().resources.getStringArray(id)

fun Context.array(@ArrayRes id: Int): Array<String> = resources.getStringArray(id)

fun Fragment.array(@ArrayRes id: Int): Array<String> = resources.getStringArray(id)

@JvmName("arrayOfFragment")
fun array(fragment: Fragment, @ArrayRes id: Int): Array<String> = fragment.array(id)

fun intArray(@ArrayRes id: Int): IntArray = MyApp.getInstance().resources.getIntArray(id)

/** The drawable resource ids of a typed array. */
fun drawables(@ArrayRes id: Int): IntArray {
    val typed = MyApp.getInstance().resources.obtainTypedArray(id)
    val ids = IntArray(typed.length()) { typed.getResourceId(it, 0) }
    typed.recycle()
    return ids
}

@JvmName("drawablesOf")
fun Int.drawables(): IntArray = drawables(this)

fun versionName(): String {
    val app = MyApp.getInstance()
    return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
}
//endregion

//region sizes
private val density: Float
    get() = MyApp.getInstance().resources.displayMetrics.density

fun getDp(dp: Int): Int = (dp * density).roundToInt()

fun getDp(dp: Float): Int = (dp * density).roundToInt()

@JvmName("dpOf")
fun Int.getDp(): Int = getDp(this)

val Int.dp: Int
    @JvmName("intDp") get() = getDp(this)

val Float.dp: Float
    get() = this * density

val phoneWidth: Int
    @JvmName("phoneWidthValue") get() = MyApp.getInstance().resources.displayMetrics.widthPixels

val phoneHeight: Int
    @JvmName("phoneHeightValue") get() = MyApp.getInstance().resources.displayMetrics.heightPixels

fun getPhoneWidth(): Int = phoneWidth

fun getPhoneHeight(): Int = phoneHeight
//endregion

//region screens
private fun Intent.putParams(params: Array<out Pair<String, Any?>>): Intent {
    val extras = Bundle()
    for ((key, value) in params) {
        when (value) {
            null -> extras.putString(key, null)
            is Boolean -> extras.putBoolean(key, value)
            is Int -> extras.putInt(key, value)
            is Long -> extras.putLong(key, value)
            is Float -> extras.putFloat(key, value)
            is Double -> extras.putDouble(key, value)
            is String -> extras.putString(key, value)
            is CharSequence -> extras.putCharSequence(key, value)
            is Parcelable -> extras.putParcelable(key, value)
            is Serializable -> extras.putSerializable(key, value)
            else -> throw IllegalArgumentException("Extra $key has an unsupported type ${value.javaClass}")
        }
    }
    return putExtras(extras)
}

@JvmName("internalStartActivityWith")
fun internalStartActivity(context: Context, clazz: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
    val intent = Intent(context, clazz).putParams(params)
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}

fun internalStartActivity(context: Context, clazz: Class<out Activity>, vararg params: Pair<String, Any?>) =
    internalStartActivity(context, clazz, params)

@JvmName("startActivityFrom")
fun Context.internalStartActivity(clazz: Class<out Activity>, vararg params: Pair<String, Any?>) =
    internalStartActivity(this, clazz, params)

inline fun <reified T : Activity> Context.internalStartActivity(vararg params: Pair<String, Any?>) =
    internalStartActivity(this, T::class.java, params)

fun isActivityValid(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed

/** Finishes every screen above the first one. */
fun clearMultiFinish() {
    MyApp.getInstance().activityList.drop(1).forEach { it.finish() }
}

fun Activity.clearMultiFinish() = com.calderio.lotusecho.util.clearMultiFinish()

/** Finishes every screen and starts the first one again, so it comes up in the new language. */
fun clearMultiFinishResetLanguage(activity: Activity) {
    val first = MyApp.getInstance().activityList.firstOrNull() ?: activity
    activity.startActivity(
        Intent(activity, first.javaClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
}

/** A new file for a cover picture in the app's own storage. */
fun getFilePath(context: Context): String {
    val dir = File(context.filesDir, "covers").apply { mkdirs() }
    return File(dir, "${System.currentTimeMillis()}.jpg").absolutePath
}
//endregion

//region broadcasts
/** Registers a receiver of this app's own broadcasts, closed to other apps where Android allows it (13 and up). */
fun Context.registerAppReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
    } else {
        registerReceiver(receiver, filter)
    }
}
//endregion

//region timers
/** Runs block once after delay ms on the app's shared timer (off the main thread). */
fun scheduleDelay(delay: Long, block: () -> Unit) {
    MyApp.getInstance().globalTimer.schedule(object : TimerTask() {
        override fun run() = block()
    }, delay)
}

/**
 * Runs block every period ms after delay ms, handing it its task so that it can cancel itself.
 * Returns that task, so that the caller can cancel it before its first run.
 */
fun scheduleDelayCycle(delay: Long, period: Long, block: (TimerTask) -> Unit): TimerTask =
    object : TimerTask() {
        override fun run() = block(this)
    }.also { MyApp.getInstance().globalTimer.schedule(it, delay, period) }

@JvmName("scheduleDelayCycleAfter")
fun Long.scheduleDelayCycle(period: Long, block: (TimerTask) -> Unit) = scheduleDelayCycle(this, period, block)

/** Runs block once after delay ms, handing it its task. */
fun scheduleDelayCancel(delay: Long, block: (TimerTask) -> Unit) {
    MyApp.getInstance().globalTimer.schedule(object : TimerTask() {
        override fun run() = block(this)
    }, delay)
}

/** Current time in seconds. */
fun timeStamp(): Long = System.currentTimeMillis() / 1000

fun String.getStringToDate(pattern: String): Long? =
    try {
        SimpleDateFormat(pattern, Locale.getDefault()).parse(this)?.time
    } catch (e: Exception) {
        null
    }

/** "HH:mm"; value is the hour and other the minute, or the other way round when valueIsMinute. */
fun toFormatCovering(value: Int, other: Int, valueIsMinute: Boolean): String {
    val hour = if (valueIsMinute) other else value
    val minute = if (valueIsMinute) value else other
    return String.format(Locale.ROOT, "%02d:%02d", hour, minute)
}
//endregion

//region views
fun select(selected: Boolean, vararg views: View) {
    views.forEach { it.isSelected = selected }
}

fun BindingAdapter.BindingViewHolder.setSelected(vararg pairs: Pair<Int, Boolean>) {
    pairs.forEach { (id, selected) -> findView<View>(id).isSelected = selected }
}

fun TextView.formatText(@StringRes id: Int, vararg args: Any?) {
    text = context.getString(id, *args)
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(getDp(left), getDp(top), getDp(right), getDp(bottom))
        layoutParams = it
    }
}

fun View.calculateViewWidth(width: Int) {
    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)).also {
        it.width = width
    }
}

/** Colours the view's rounded background as a card of the current look (dark, light or picture). */
fun View.withGradientDrawableColor() {
    val drawable = background?.mutate() as? GradientDrawable
        ?: GradientDrawable().apply { cornerRadius = 10f.dp }.also { background = it }
    drawable.setColor(LPBleHelper.backgroundViewColor())
}

fun createColorStateList(selectedColor: Int, normalColor: Int): ColorStateList = ColorStateList(
    arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
    intArrayOf(selectedColor, normalColor)
)

/** Ignores a click that comes within time ms of the one before. */
fun <T : View> T.clickWithTrigger(time: Long = 600, block: (T) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= time) {
            last = now
            @Suppress("UNCHECKED_CAST")
            block(it as T)
        }
    }
}

/** Moves the indicator with a ViewPager2, as MagicIndicator's ViewPagerHelper does with a ViewPager. */
fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)

        override fun onPageSelected(position: Int) = magicIndicator.onPageSelected(position)

        override fun onPageScrollStateChanged(state: Int) = magicIndicator.onPageScrollStateChanged(state)
    })
}

@Suppress("UNUSED_PARAMETER")
fun bind(fragment: Fragment, magicIndicator: MagicIndicator, viewPager: ViewPager2) = bind(magicIndicator, viewPager)

fun loadingColorSeekBarSetting(bar: ColorSeekBar) = bar.loadingColorSeekBarSetting()

/** The app's slider look: 0..100, a 6 dp bar and a 24 dp white-rimmed thumb. */
@JvmName("applyColorSeekBarSetting")
fun ColorSeekBar.loadingColorSeekBarSetting() {
    setMaxProgress(100)
    setBarHeight(getDp(6))
    setThumbSize(getDp(24))
    setThumbBorder(getDp(2))
    setThumbBorderColor(Color.WHITE)
}

/** The small R/G/B sliders of the custom colour dialog: 0..255. */
fun ColorSeekBar.loadingColorSeekSmallBarSetting() {
    setMaxProgress(255)
    setBarHeight(getDp(4))
    setThumbSize(getDp(18))
    setThumbBorder(getDp(2))
    setThumbBorderColor(Color.WHITE)
}
//endregion

//region colours and numbers
fun withAlphaComponent(color: Int, alpha: Float): Int =
    Color.argb((alpha.coerceIn(0f, 1f) * 255).roundToInt(), Color.red(color), Color.green(color), Color.blue(color))

@JvmName("withAlpha")
fun Int.withAlphaComponent(alpha: Float): Int = withAlphaComponent(this, alpha)

fun roundTo2DecimalPlaces(value: Float): Double = Math.round(value * 100.0) / 100.0

@JvmName("roundedTo2DecimalPlaces")
fun Float.roundTo2DecimalPlaces(): Double = roundTo2DecimalPlaces(this)

fun isNumeric(s: String): Boolean = s.isNotEmpty() && s.all { it in '0'..'9' }

@JvmName("isNumericString")
fun String.isNumeric(): Boolean = isNumeric(this)

/** A user's name for a lamp, group or scene: trimmed, at most MAX_NAME_LEN characters. */
fun getValidName(name: String): String = name.trim().take(AppConstant.MAX_NAME_LEN)

@JvmName("validName")
fun String.getValidName(): String = getValidName(this)

/** Left-pads a hex string with '0' to four characters. */
fun String.formatHexPrefixZero(): String = padStart(4, '0')

/** The low 16 bits, high byte first. */
fun intToByteArray2(value: Int): ByteArray = byteArrayOf(((value shr 8) and 0xFF).toByte(), (value and 0xFF).toByte())

fun insertItem(data: ByteArray, index: Int, item: ByteArray): ByteArray =
    data.copyOfRange(0, index) + item + data.copyOfRange(index, data.size)

/** The channel order of a line-order label: "GRB" gives [2, 1, 3] (red 1, green 2, blue 3). */
fun lineSequence(line: String): List<Int> = line.map { "RGB".indexOf(it.uppercaseChar()) + 1 }

@JvmName("lineSequenceOf")
fun String.lineSequence(): List<Int> = lineSequence(this)
//endregion

//region music
fun ms2TimeFormat(ms: Long): String {
    val seconds = ms / 1000
    return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60)
}

fun ms2TimeFormat(ms: Int): String = ms2TimeFormat(ms.toLong())

fun ms2TimeFormat(progress: Int, music: MusicModel): String = ms2TimeFormat(progress2Ms(progress, music))

@JvmName("timeFormatOfInt")
fun Int.ms2TimeFormat(): String = ms2TimeFormat(this)

@JvmName("timeFormatOfLong")
fun Long.ms2TimeFormat(): String = ms2TimeFormat(this)

@JvmName("timeFormatOfProgress")
fun Int.ms2TimeFormat(music: MusicModel): String = ms2TimeFormat(this, music)

/** The position in ms of a 0..100 seek-bar progress through the music. */
fun progress2Ms(progress: Int, music: MusicModel): Long = music.duration * progress / 100

@JvmName("progressToMs")
fun Int.progress2Ms(music: MusicModel): Long = progress2Ms(this, music)

/** The 0..100 seek-bar progress of a position in ms. */
fun calcProgress(positionMs: Int, music: MusicModel?): Int {
    val duration = music?.duration ?: return 0
    return if (duration <= 0) 0 else (positionMs * 100L / duration).toInt()
}
//endregion

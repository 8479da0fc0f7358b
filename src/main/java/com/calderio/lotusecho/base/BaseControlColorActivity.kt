/*
 * Wraps a subclass layout in a shared screen frame made of a toolbar, a tinted image view and a
 * blurred background view. initView inflates the subclass binding into flContainer and only then
 * calls initListener, so subclasses can use mSubBinding there. initData runs initControlColor,
 * which picks the background in applyEffect and then tints the toolbar and sets the DialogX theme.
 * Background notifications rerun initControlColor, while several device and language notifications
 * only refresh the toolbar title. The three private properties push each new value into
 * blurredView from their setters before storing it.
 */
package com.calderio.lotusecho.base

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.drake.engine.utils.FileUtils
import com.drake.statusbar.immersive
import com.drake.statusbar.statusPadding
import com.calderio.lotusecho.R
import com.calderio.lotusecho.databinding.ActivityCommonControlColorBaseBinding
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.sql.curBuiltInBackgroundIndex
import com.calderio.lotusecho.util.sql.curUIBackground
import com.calderio.lotusecho.util.sql.curUIBackgroundAlpha
import com.calderio.lotusecho.util.sql.curUIBackgroundBlur
import com.calderio.lotusecho.util.sql.updateCurrentOPID
import com.kongzue.dialogx.DialogX

/**
 * Control-color base activity that hosts a subclass-provided ViewBinding inside the common chrome.
 */
abstract class BaseControlColorActivity<VB : ViewDataBinding>(
    @LayoutRes private val layoutId: Int
) : BaseActivity<ActivityCommonControlColorBaseBinding>(R.layout.activity_common_control_color_base) {

    /** Path of the custom background image. */
    private var uiBackground: String = ""
        set(value) {
            // Decodes the image at the given path and hands the bitmap to the blurred view before
            // the path is stored.
            val inputBitmap = BitmapFactory.decodeFile(value)
            binding.blurredView.setBlurredImg(inputBitmap)
            field = value
        }

    /** Alpha of the background image. */
    private var imageBaseAlpha: Float = 0f
        set(value) {
            // The view gets the complement of the stored value, so a stored 0.3 shows the view at
            // alpha 0.7.
            binding.blurredView.setAlpha(1f - value)
            field = value
        }

    /** Blur intensity of the background image. */
    private var imageBaseBlur: Int = 0
        set(value) {
            binding.blurredView.blurredLevel = value
            field = value
        }

    /** ViewBinding for the subclass content area, inflated in [initView]. */
    lateinit var mSubBinding: VB

    override fun initView() {
        super.initView()
        // Makes the status bar transparent; the two statusPadding calls then add top padding so
        // the toolbar and image view sit below it.
        immersive(color(android.R.color.transparent), true)
        binding.flToolbar.statusPadding()
        binding.ivImg.statusPadding()
        binding.includeToolbar.tvTitle.text = navigationTitle()
        binding.includeToolbar.ivLeft.visibility = View.VISIBLE
        binding.includeToolbar.ivLeft.setOnClickListener { this.onBackPressed() }

        // -1 is MATCH_PARENT for width and height, so the subclass content fills the container.
        var params = FrameLayout.LayoutParams(-1, -1)
        // Inflated with no parent and without attaching, then added to flContainer explicitly with
        // the params above.
        mSubBinding = DataBindingUtil.inflate(
            layoutInflater,
            layoutId,
            null, false
        )
        binding.flContainer.addView(mSubBinding.root, params)

        binding.ivImg.setBackgroundColor(LPBleHelper.backgroundViewColor())
        // Runs only after mSubBinding is assigned, so subclass listeners can reach its views.
        initListener()
        updateCurrentOPID()
    }

    /**
     * Hook for subclass listeners.
     */
    abstract fun initListener()

    override fun initData() {
        initControlColor()
    }

    override fun navigationTitle(): String {
        return ""
    }

    /**
     * Expose or hide the overlay depending on whether content should be covered.
     */
    fun coverLayer(isCover: Boolean) {
        if (isCover) {
            binding.flToolbar.setBackgroundResource(android.R.color.transparent)
        } else {
            binding.flToolbar.setBackgroundResource(R.drawable.sp_common_light_close_bg)
        }
    }

    /**
     * Instance state is intentionally not saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }


    override fun updateNavigationTitle() {
        binding.includeToolbar.tvTitle.text = navigationTitle()
    }

    /**
     * New-device, line and connection-state notifications are ignored here, while the online,
     * search, language and device-type ones below only refresh the title.
     */
    override fun onNewDevice() {
    }

    override fun onModifyLine() {
    }

    override fun onConnectionStateChange(address: String, state: Int) {
    }

    override fun onDeviceOnlineMessage() {
        updateNavigationTitle()
    }

    override fun onSearchChangeMessage() {
        updateNavigationTitle()
    }

    override fun onModifyBackground() {
        initControlColor()
    }

    override fun onModifyLanguage() {
        updateNavigationTitle()
    }

    override fun onModifyDeviceType() {
        updateNavigationTitle()
    }

    /**
     * Apply theme colors to the shared chrome.
     */
    override fun initControlColor() {
        applyEffect()
        resetNavToolbarImageViewColor()

        // DialogX.globalTheme is a global setting, so the theme chosen here also applies to
        // dialogs shown later from other screens.
        if (LPBleHelper.isDark()) {
            DialogX.globalTheme = DialogX.THEME.DARK
        } else {
            DialogX.globalTheme = DialogX.THEME.LIGHT
        }

        binding.ivImg.setBackgroundColor(LPBleHelper.backgroundViewColor())
    }

    private fun resetNavToolbarImageViewColor() {
        val color: Int = LPBleHelper.navigationCommonImageColor()
        binding.includeToolbar.ivLeft.setColorFilter(color)
        binding.includeToolbar.ivSubRight.setColorFilter(color)
        binding.includeToolbar.ivRight.setColorFilter(color)
        binding.includeToolbar.tvTitle.setTextColor(LPBleHelper.navigationTitleColor())
        binding.includeToolbar.tvRight.setTextColor(LPBleHelper.highlightedColorNavNormal())
    }

    override fun applyEffect() {
        val backgroundIndex = curBuiltInBackgroundIndex()
        // Cleared first so an image background shows through; only the solid-color branch below
        // sets it again.
        binding.llCommon.setBackgroundColor(Color.TRANSPARENT)
        // -1 means no built-in background is selected; any other value picks one, and the file at
        // the custom path held in uiBackground is deleted.
        if (backgroundIndex != -1) {
            FileUtils.deleteFile(uiBackground)
            // Indices do not follow the drawable names: 0 gives ic_bg_five, 2 gives ic_bg_one and
            // 5 gives ic_bg_four, and any index outside 0 to 5 falls back to ic_bg_five like 0.
            val drawableId = when (backgroundIndex) {
                0 -> {
                    R.drawable.ic_bg_five
                }

                1 -> {
                    R.drawable.ic_bg_six
                }

                2 -> {
                    R.drawable.ic_bg_one
                }

                3 -> {
                    R.drawable.ic_bg_two
                }

                4 -> {
                    R.drawable.ic_bg_three
                }

                5 -> {
                    R.drawable.ic_bg_four
                }

                else -> {
                    R.drawable.ic_bg_five
                }
            }
            binding.blurredView.blurredImg = ContextCompat.getDrawable(this, drawableId)
            // Apply the stored alpha and blur levels.
            imageBaseAlpha = curUIBackgroundAlpha()
            imageBaseBlur = curUIBackgroundBlur()
        } else if (curUIBackground().isEmpty()) {
            // An empty stored path means no custom image, so the container gets a plain theme
            // color and the blurred view keeps whatever it showed before.
            binding.llCommon.setBackgroundColor(LPBleHelper.backgroundColor())
        } else {
            // Assigning through the setter decodes the file and shows it, and the alpha and blur
            // values are then applied through their own setters.
            uiBackground = curUIBackground()
            // Apply the stored alpha and blur levels.
            imageBaseAlpha = curUIBackgroundAlpha()
            imageBaseBlur = curUIBackgroundBlur()
        }
    }
}

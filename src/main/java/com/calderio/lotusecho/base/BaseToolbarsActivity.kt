/*
 * Builds a two-layer screen: an outer `activity_common_base` layout with a toolbar, a blurred
 * background image and a container, plus a subclass layout inflated from `layoutId` into that
 * container as `mSubBinding`. `initView` sets up the status bar, toolbar and child layout, then
 * calls the subclass's `initListener`. `initData` and the background, language and device-online
 * callbacks redraw through `initControlColor` or `updateNavigationTitle`. `initControlColor` runs
 * `applyEffect` to pick either a stored custom image, a built-in drawable or a plain color. It
 * then recolors the toolbar icons and text from `LPBleHelper` and sets the global `DialogX` theme.
 */
package com.calderio.lotusecho.base

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.drake.engine.utils.FileUtils
import com.drake.statusbar.immersive
import com.drake.statusbar.statusPadding
import com.calderio.lotusecho.R
import com.calderio.lotusecho.databinding.ActivityCommonBaseBinding
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.sql.curBuiltInBackgroundIndex
import com.calderio.lotusecho.util.sql.curUIBackground
import com.calderio.lotusecho.util.sql.curUIBackgroundAlpha
import com.calderio.lotusecho.util.sql.curUIBackgroundBlur
import com.kongzue.dialogx.DialogX

abstract class BaseToolbarsActivity<VB : ViewDataBinding>(
    private val layoutId: Int
) : BaseActivity<ActivityCommonBaseBinding>(
    R.layout.activity_common_base
) {

    /**
     * Reads always come from `curUIBackground()`, not the backing field. Assigning a path decodes
     * that file and passes the bitmap to `blurredView`, so an assignment is what actually loads a
     * custom image.
     */
    private var uiBackground: String = ""
        get() = curUIBackground()
        set(value) {
            val bitmap = BitmapFactory.decodeFile(value)
            binding.blurredView.setBlurredImg(bitmap)
            field = value
        }


    private var imageBaseAlpha = 0f

    private var imageBaseBlur = 0

    lateinit var mSubBinding: VB


    /**
     * The view alpha is inverted: a stored alpha of 0.3 gives `blurredView` an alpha of 0.7.
     * `imageBaseAlpha` keeps the raw stored value.
     */
    private fun setImageBaseAlpha(alpha: Float) {
        binding.blurredView.setAlpha(1 - alpha)
        imageBaseAlpha = alpha
    }

    private fun setImageBaseBlur(level: Int) {
        binding.blurredView.setBlurredLevel(level)

        imageBaseBlur = level
    }

    override fun navigationTitle(): String = ""

    @CallSuper
    override fun initView() {
        super.initView()

        // Draws behind a transparent status bar. The two `statusPadding` calls below push the
        // toolbar and `ivImg` down by the status bar height.
        immersive(color(android.R.color.transparent), true)

        binding.flToolbar.statusPadding()


        binding.ivImg.statusPadding()

        binding.includeToolbar.run {
            tvTitle.text = navigationTitle()
            ivLeft.visibility = View.VISIBLE
            ivLeft.setOnClickListener {
                onBackPressed()
            }
        }


        // The child layout is inflated with no parent and not attached, then added with
        // `MATCH_PARENT` params so it fills `flContainer`.
        val lp = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mSubBinding = DataBindingUtil.inflate(
            layoutInflater,
            this.layoutId,
            null,
            false
        )
        binding.flContainer.addView(mSubBinding.root, lp)

        binding.ivImg.setBackgroundColor(LPBleHelper.backgroundViewColor())

        // Runs last, so subclass listeners can rely on `mSubBinding` and the toolbar already being
        // set up.
        initListener()
    }

    @CallSuper
    override fun initData() {
        // Subclasses overriding `initData` must call super, or the colors and background are never
        // applied.
        initControlColor()
    }

    abstract fun initListener()

    @CallSuper
    override fun updateNavigationTitle() {
        binding.includeToolbar.tvTitle.text = navigationTitle()
    }

    override fun onNewDevice() {}

    override fun onSearchChangeMessage() {}

    /**
     * Re-reads `navigationTitle()` so the toolbar shows the text for the new language.
     */
    override fun onModifyLanguage() {
        updateNavigationTitle()
    }

    @CallSuper
    override fun onModifyBackground() {
        initControlColor()
    }

    @CallSuper
    override fun onModifyDeviceType() {}

    @CallSuper
    override fun onModifyLine() {}

    @CallSuper
    override fun onConnectionStateChange(address: String, state: Int) {}

    @CallSuper
    override fun onDeviceOnlineMessage() {
        updateNavigationTitle()
    }

    @CallSuper
    override fun initControlColor() {

        // Background first, then toolbar colors, then the `DialogX` theme, so dialogs opened
        // afterwards follow `LPBleHelper.isDark()`.
        applyEffect()

        resetNavToolbarImageViewColor()

        DialogX.globalTheme = if (LPBleHelper.isDark()) {
            DialogX.THEME.DARK
        } else {
            DialogX.THEME.LIGHT
        }
        binding.ivImg.setBackgroundColor(LPBleHelper.backgroundViewColor())
    }


    private fun resetNavToolbarImageViewColor() {
        val color = LPBleHelper.navigationCommonImageColor()
        binding.includeToolbar.run {
            ivLeft.setColorFilter(color)
            ivSubRight.setColorFilter(color)
            ivRight.setColorFilter(color)

            tvTitle.setTextColor(LPBleHelper.navigationTitleColor())

            tvRight.setTextColor(LPBleHelper.highlightedColorNavNormal())
        }
    }

    /**
     * 作用main读取效果
     */
    override fun applyEffect() {

        val index = curBuiltInBackgroundIndex()
        // Cleared first so a solid color left over from an earlier call does not hide
        // `blurredView` when an image is chosen.
        binding.llCommon.setBackgroundColor(Color.TRANSPARENT)

        // -1 means no built-in image is selected. Any other index uses one of the bundled
        // drawables.
        when (index) {
            -1 -> {
                // With no stored custom path, only the solid background color is used and
                // `blurredView` is left as it was.
                if (uiBackground.isEmpty()) {
                    binding.llCommon.setBackgroundColor(LPBleHelper.backgroundColor())
                } else {
                    uiBackground = curUIBackground()
                    setImageBaseAlpha(curUIBackgroundAlpha())
                    setImageBaseBlur(curUIBackgroundBlur())
                }
            }
            else -> {
                // Choosing a built-in background deletes the file at the stored custom-image path.
                FileUtils.deleteFile(uiBackground)
                val drawable = ContextCompat.getDrawable(this,
                    when(index){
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
                        }  else -> {
                            R.drawable.ic_bg_five
                        }
                    }
                )
                binding.blurredView.setBlurredImg(drawable)
                setImageBaseAlpha(curUIBackgroundAlpha())
                setImageBaseBlur(curUIBackgroundBlur())
            }
        }

    }
}

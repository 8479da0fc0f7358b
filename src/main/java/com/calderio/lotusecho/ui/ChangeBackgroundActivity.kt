/*
 * Lets the user replace the app background with a camera photo, a gallery image, a built-in
 * picture or the system default, and tune the stored blur and transparency. Camera and gallery
 * results both go through handlerResultImage, which sends the one chosen file to UCrop. The
 * cropped file comes back through onActivityResult under CHOOSE_PHOTO_GRAPH, and
 * parserActivityData passes its path to setImagePath. The two seek bars store blur and alpha while
 * the user drags and call applyEffect. sendGlobalModifyBackgroundImageMessage follows every path
 * change and runs again in finish, so other screens hear about blur and alpha changes once this
 * one closes.
 */
package com.calderio.lotusecho.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.Log
import androidx.core.content.ContextCompat
import com.drake.logcat.LogCat
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseToolbarsActivity
import com.calderio.lotusecho.ble.port.Permissions
import com.calderio.lotusecho.databinding.ActivityChangeBackgroundBinding
import com.calderio.lotusecho.util.DialogUtils
import com.calderio.lotusecho.util.GlideEngine
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.LanguageUtil
import com.calderio.lotusecho.util.clickWithTrigger
import com.calderio.lotusecho.util.internalStartActivity
import com.calderio.lotusecho.util.loadingColorSeekBarSetting
import com.calderio.lotusecho.util.phoneHeight
import com.calderio.lotusecho.util.phoneWidth
import com.calderio.lotusecho.util.string
import com.calderio.lotusecho.util.sendGlobalModifyBackgroundImageMessage
import com.calderio.lotusecho.util.sql.curUIBackgroundAlpha
import com.calderio.lotusecho.util.sql.curUIBackgroundBlur
import com.calderio.lotusecho.util.sql.updateBuiltInBackgroundIndex
import com.calderio.lotusecho.util.sql.updateUIBackground
import com.calderio.lotusecho.util.sql.updateUIBackgroundAlpha
import com.calderio.lotusecho.util.sql.updateUIBackgroundBlur
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.language.LanguageConfig
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.MediaUtils
import com.rtugeek.android.colorseekbar.OnColorChangeListener
import com.yalantis.ucrop.UCrop
import java.io.File
import java.util.ArrayList

/*
* desc   :更改背景
*/
class ChangeBackgroundActivity : BaseToolbarsActivity<ActivityChangeBackgroundBinding>(R.layout.activity_change_background) {

    /**
     * Passed to UCrop.start and matched in onActivityResult; a crop result is recognised only by
     * this value.
     */
    private val CHOOSE_PHOTO_GRAPH = 1001 //照片请求码

    /**
     * Lazy, so the Glide engine is built the first time albumSelection runs; the camera path never
     * uses it.
     */
    private val imageEngine: ImageEngine by lazy {
        GlideEngine.createGlideEngine()
    }

    //PictureSelector 样式
    private var selectorStyle: PictureSelectorStyle? = null

    //背景图片路径
    private var imagePath: String? = ""

    //图片模糊度
    private var imageBlur = 0

    //图片透明度
    private var imageAlpha = 0f


    /**
     * The camera needs the camera permissions first, but the gallery opens at once. Built-in
     * pictures are handled by another activity, and the follow-system reset runs only from the
     * dialog callback.
     */
    override fun initListener() {

        //拍照
        mSubBinding.tvPhotograph.clickWithTrigger {
            // photograph runs only after all requested permissions are granted; a partial grant
            // does nothing.
            checkImagePermission {
                this.photograph()
            }
        }

        //相册选择
        mSubBinding.tvAlbumSelection.clickWithTrigger {
            this.albumSelection()
        }

        //内置图片
        mSubBinding.tvBuiltInPicture.clickWithTrigger {
            internalStartActivity(BuiltInBackgroundActivity::class.java)
        }

        //跟随系统
        mSubBinding.tvFollowSystem.clickWithTrigger {
            // followSystem is called from the DialogUtils.showFollowSystem callback, not straight
            // from the click.
            DialogUtils.showFollowSystem {
                this.followSystem()
            }
        }

        //图片模糊度
        mSubBinding.sbAmbiguity.setOnColorChangeListener(object : OnColorChangeListener {
            override fun onColorChangeListener(progress: Int, color: Int, fromUser: Boolean) {
                // Only user-made changes are stored, so progress set from code, as in initData, is
                // not written back or reapplied.
                if (fromUser) {
                    setImageBlur(progress)
                }
            }
        })

        //图片透明度
        mSubBinding.sbTransparency.setOnColorChangeListener(object : OnColorChangeListener {
            override fun onColorChangeListener(progress: Int, color: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Divides by 100, the inverse of initData's multiply; progress 40 stores an
                    // alpha of 0.4f.
                    setImageAlpha(progress / 100f)
                }
            }
        })

    }

    /**
     * Describe 跟随系统
     **/
    fun followSystem(){
        // Clears the stored image path, resets the built-in index and broadcasts: the same steps
        // as setImagePath, but with no image.
        updateUIBackground("")
        // -1 means no built-in image is selected. setImagePath sets the same value for a
        // custom image.
        updateBuiltInBackgroundIndex(-1)
        sendGlobalModifyBackgroundImageMessage()
    }

    /**
     * Describe 拍照获得图片
     **/
    fun photograph() {
        // Camera capture with no custom style or engine; the result goes straight to
        // handlerResultImage, and a cancel does nothing.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    handlerResultImage(result)
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Describe 相册选择图片
     **/
    private fun albumSelection(){
        // Opens a single-choice image gallery styled by selectorStyle from initView. GIF and WebP
        // are passed as skip-crop types, and the result goes to MeOnResultCallbackListener.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage()) //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .setSelectorUIStyle(selectorStyle)
            .setImageEngine(imageEngine)
            .setLanguage(languageMode())
            .setSelectionMode(SelectModeConfig.SINGLE)//单选 SelectModeConfig.SINGLE  多选 SelectModeConfig.MULTIPLE
            .setSkipCropMimeType(*getNotSupportCrop())
            .isPreviewImage(true)
            .forResult(MeOnResultCallbackListener())
    }


    /**
     * 处理选择的图片
     *
     * @param result
     */
    private fun handlerResultImage(result: ArrayList<LocalMedia>){
        // Only exactly one item is handled; an empty list or several items start no crop and
        // change nothing.
        if (result.isNotEmpty() && result.size == 1) {

            for (media in result) {
                // Missing dimensions are read from the file, and only for image mime types; for
                // example, width 0 makes MediaUtils.getImageSize fill both values.
                if (media.width == 0 || media.height == 0) {
                    if (PictureMimeType.isHasImage(media.mimeType)) {
                        val imageExtraInfo =
                            MediaUtils.getImageSize(this, media.path)
                        media.width = imageExtraInfo.width
                        media.height = imageExtraInfo.height
                    }
                }
            }

            //裁剪图片
            uCropImage(result[0].realPath)
        }
    }

    /**
     * Describe 裁剪图片
     * @param imagePath 图片路径
     **/
    private fun uCropImage(imagePath: String){

        // The source is the item's realPath, wrapped as a file Uri.
        val sourceUri: Uri = Uri.fromFile(File(imagePath))
        // Every crop writes the same cache file, so each new crop overwrites the last; the stored
        // background path points to this file.
        val destinationUri: Uri = Uri.fromFile(File(cacheDir, "cropImage.png"))

        // Forces a 9:16 portrait crop capped at the screen size. The result returns through
        // onActivityResult with CHOOSE_PHOTO_GRAPH.
        UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(9f,16f) //设置裁剪比例
            .withMaxResultSize(phoneWidth, phoneHeight) //设置裁剪后的图像最大大小
            .start(this, CHOOSE_PHOTO_GRAPH)
    }

    /**
     * Describe 语言模式
     *
     * @return
     */
    private fun languageMode(): Int {
        // Maps the app language to the selector's language; any mode other than English or Chinese
        // falls back to English.
        return when (LanguageUtil.mode) {
            LanguageUtil.EN_MODE -> {
                LanguageConfig.ENGLISH
            }
            LanguageUtil.CN_MODE -> {
                LanguageConfig.CHINESE
            }
            else -> {
                LanguageConfig.ENGLISH
            }
        }
    }


    /**
     * Describe 哪些图片不支持剪切，用户可以自行设定
     *
     * @return
     */
    private fun getNotSupportCrop(): Array<String> {
        // 比如gif、webp等，不进行剪切处理
        return arrayOf(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
    }


    /**
     * Must run before albumSelection, since it creates selectorStyle. Dark mode keeps the
     * selector's default look and adds only the up and down animations; light mode applies the
     * full white theme.
     */
    override fun initView() {
        super.initView()

        val windowAnimationStyle = PictureWindowAnimationStyle()
        windowAnimationStyle.setActivityEnterAnimation(R.anim.ps_anim_up_in)// 进入动画
        windowAnimationStyle.setActivityExitAnimation(R.anim.ps_anim_down_out)// 退出动画

        selectorStyle = PictureSelectorStyle()
        if (LPBleHelper.isDark()) {
            selectorStyle?.setWindowAnimationStyle(windowAnimationStyle)
        } else {
            initSelectorWhiteStyle(windowAnimationStyle)
        }

        //图片模糊度
        mSubBinding.sbAmbiguity.setColorSeeds(intArrayOf(Color.WHITE,LPBleHelper.systemBlue))
        // Both seek bars get a white-to-systemBlue gradient before the shared setup is applied.
        loadingColorSeekBarSetting(mSubBinding.sbAmbiguity)

        //图片透明度
        mSubBinding.sbTransparency.setColorSeeds(intArrayOf(Color.WHITE,LPBleHelper.systemBlue))
        loadingColorSeekBarSetting(mSubBinding.sbTransparency)
    }

    /**
     * Builds the title bar, bottom bar and main list styles for the light theme and attaches them
     * to selectorStyle.
     */
    private fun initSelectorWhiteStyle(windowAnimationStyle: PictureWindowAnimationStyle) {
        // 标题栏样式
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.titleBackgroundColor =
            ContextCompat.getColor(this, R.color.ps_color_white)
        // 自定义标题栏右边箭头
        titleBarStyle.titleDrawableRightResource = R.drawable.ic_orange_arrow_down
        // 自定义标题栏左边关闭图标
        titleBarStyle.titleLeftBackResource = R.drawable.ps_ic_black_back
        titleBarStyle.titleTextColor =
            ContextCompat.getColor(this, R.color.ps_color_black)
        titleBarStyle.titleCancelTextColor =
            ContextCompat.getColor(this, R.color.ps_color_53575e)
        titleBarStyle.isDisplayTitleBarLine = true
        // 底部导航栏样式
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.bottomNarBarBackgroundColor = Color.parseColor("#EEEEEE")
        bottomNavBarStyle.bottomPreviewSelectTextColor =
            ContextCompat.getColor(this, R.color.ps_color_53575e)
        bottomNavBarStyle.bottomPreviewNormalTextColor =
            ContextCompat.getColor(this, R.color.ps_color_9b)
        bottomNavBarStyle.bottomPreviewSelectTextColor =
            ContextCompat.getColor(this, R.color.ps_color_fa632d)
        bottomNavBarStyle.isCompleteCountTips = false
        bottomNavBarStyle.bottomEditorTextColor =
            ContextCompat.getColor(this, R.color.ps_color_53575e)
        bottomNavBarStyle.bottomOriginalTextColor =
            ContextCompat.getColor(this, R.color.ps_color_53575e)
        // 选择页面主题
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.statusBarColor =
            ContextCompat.getColor(this, R.color.ps_color_white)
        selectMainStyle.isDarkStatusBarBlack = true
        selectMainStyle.selectNormalTextColor =
            ContextCompat.getColor(this, R.color.ps_color_9b)
        selectMainStyle.selectTextColor =
            ContextCompat.getColor(this, R.color.ps_color_fa632d)
        selectMainStyle.previewSelectBackground =
            R.drawable.sl_white_preview_selector
        selectMainStyle.selectBackground = R.drawable.ps_checkbox_selector
        selectMainStyle.selectText = getString(R.string.ps_done_front_num)
        selectMainStyle.setMainListBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.ps_color_white
            )
        )
        // Assigns into the style created in initView, so this must be called after selectorStyle
        // is set there.
        selectorStyle?.titleBarStyle = titleBarStyle
        selectorStyle?.bottomBarStyle = bottomNavBarStyle
        selectorStyle?.selectMainStyle = selectMainStyle
        selectorStyle?.windowAnimationStyle = windowAnimationStyle
    }

    /**
     * 申请相机权限，全部授予后执行 complete
     */
    private fun checkImagePermission(complete: () -> Unit) {
        // Requests the CAMERA_MODE permission group and calls complete only when every permission
        // is granted; there is no handling for a denial.
        XXPermissions.with(this)
            .permission(*Permissions.CAMERA_MODE)
            .unchecked()
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        complete()
                    }
                }
            })
    }

    private inner class MeOnResultCallbackListener : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {

            // Starts the crop first; the lines after it only log details of the first item.
            handlerResultImage(result)

            val media = result[0]
            Log.i("aaaaa", "文件名: " + media.getFileName())
            Log.i("aaaaa", "是否压缩:" + media.isCompressed())
            Log.i("aaaaa", "压缩:" + media.getCompressPath())
            Log.i("aaaaa", "原图:" + media.getPath())
            Log.i("aaaaa", "绝对路径:" + media.getRealPath())
            Log.i("aaaaa", "是否裁剪:" + media.isCut())
            Log.i("aaaaa", "裁剪:" + media.getCutPath())
            Log.i("aaaaa", "是否开启原图:" + media.isOriginal())
            Log.i("aaaaa", "原图路径:" + media.getOriginalPath())
            Log.i("aaaaa", "沙盒路径:" + media.getSandboxPath())
            Log.i("aaaaa", "原始宽高: " + media.getWidth() + "x" + media.getHeight())
        }

        override fun onCancel() {
            // A cancelled gallery pick is only logged; the background stays unchanged.
            LogCat.d("PictureSelector Cancel", "aaaaa")
        }
    }

    /**
     * Reads UCrop's output Uri from the result intent; a null intent or a missing output leaves
     * the stored background untouched.
     */
    private fun parserActivityData(it: Intent?){
        // 错误：如果没有处理 可能会导致空指针异常
        val resultUri = it?.let { it1 -> UCrop.getOutput(it1) }

        // 处理结果：Uri 文件路径 String
        resultUri?.let {
            // For a file Uri, path is the cropImage.png location in the cache directory.
            this.setImagePath(it.path)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful crop with this request code is handled; a cancelled or failed crop
        // changes nothing.
        when {
            //照片选择请求码
            requestCode == CHOOSE_PHOTO_GRAPH && resultCode == RESULT_OK -> {
                parserActivityData(data)
            }
        }
    }

    /**
     * The toolbar title comes from the string resource.
     */
    override fun navigationTitle() = R.string.string_change_background.string()

    override fun initData() {
        super.initData()
        // Alpha is stored from 0 to 1 and shown as a percent, so 0.4f becomes progress 40; blur is
        // stored and shown unchanged.
        mSubBinding.sbTransparency.setProgress((curUIBackgroundAlpha() * 100).toInt())
        mSubBinding.sbAmbiguity.setProgress(curUIBackgroundBlur())

    }

    /**
     * 设置图片路径
     */
    private fun setImagePath(value: String?){
        // The path is saved before the message is sent, so anything reacting to the message can
        // read the new value.
        //从系统中选择了自定义图片 内置图片索引为-1
        updateBuiltInBackgroundIndex(-1)
        // The built-in index is reset before the path is saved, so a custom image and a built-in
        // choice are never both active.
        updateUIBackground(value)
        //发送背景图片更改消息
        sendGlobalModifyBackgroundImageMessage()

        // The field keeps the path for this screen only; the stored value is what other screens
        // read.
        imagePath = value
    }

    /**
     * 设置图片模糊度
     */
    private fun setImageBlur(value: Int){
        // The new blur is stored before applyEffect is requested. No global message is sent here;
        // finish sends it when the screen closes.
        updateUIBackgroundBlur(value)
        //请求更新界面
        applyEffect()

        imageBlur = value
    }


    /**
     * 设置图片透明度
     */
    private fun setImageAlpha(value: Float){
        // The alpha is stored as 0 to 1, as produced by the seek bar listener, before applyEffect
        // is requested.
        updateUIBackgroundAlpha(value)
        //请求更新界面
        applyEffect()

        imageAlpha = value
    }

    override fun initControlColor() {
        super.initControlColor()
        // Both slider labels use LPBleHelper's normal text color.
        mSubBinding.tvAmbiguity.setTextColor(LPBleHelper.normalColor())
        mSubBinding.tvTransparency.setTextColor(LPBleHelper.normalColor())
    }

    /**
     * The message sent on closing lets other screens pick up blur and alpha changes, which are not
     * broadcast while the sliders move.
     */
    override fun finish() {
        super.finish()
        //发送背景图片更改消息
        sendGlobalModifyBackgroundImageMessage()
    }


}

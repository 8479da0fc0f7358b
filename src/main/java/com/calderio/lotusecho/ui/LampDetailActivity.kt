/*
 * Shows the current lamp's cover image and name and lets the user change both. Tapping the image
 * or the icon row opens a two-item menu. Either choice first requests the camera-mode permissions
 * and continues only when all are granted, then opens the gallery picker or a camera preview. Both
 * results go through parserData into saveImg, which writes the file on the IO dispatcher, then
 * reloads the image and broadcasts a database change on the main scope.
 */
package com.calderio.lotusecho.ui

import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import com.drake.engine.utils.FileIOUtils
import com.calderio.lotusecho.R
import com.calderio.lotusecho.base.BaseToolbarsActivity
import com.calderio.lotusecho.ble.port.Permissions
import com.calderio.lotusecho.databinding.ActivityLampDetailBinding
import com.calderio.lotusecho.util.ImageUtils
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.DialogUtils
import com.calderio.lotusecho.util.currentImage
import com.calderio.lotusecho.util.currentName
import com.calderio.lotusecho.util.getDp
import com.calderio.lotusecho.util.getFilePath
import com.calderio.lotusecho.util.string
import com.calderio.lotusecho.util.sendDatabaseHasChanged
import com.calderio.lotusecho.util.updateCurrentCoverImage
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LampDetailActivity :
    BaseToolbarsActivity<ActivityLampDetailBinding>(R.layout.activity_lamp_detail),
    CoroutineScope by CoroutineScope(Dispatchers.Default) {

    /**
     * Holds the last converted image, but each conversion is also passed straight to saveImg.
     */
    private var byteArray: ByteArray? = null
    private var mainScope = MainScope()

    /**
     * The order matters: index 0 is the album and index 1 the camera, matching the cases in
     * showBottomMenu.
     */
    private var mMenuArray = arrayOf(
        string(R.string.img_detail_dialog_photo_album_choose),
        string(R.string.img_detail_dialog_taking_pictures)
    )


    /**
     * Yields a preview Bitmap, or null when the user cancels.
     */
    private val mTakePicture =
        registerForActivityResult(ActivityResultContracts.TakePicturePreview()) {
            parserData(it)
        }

    /**
     * Yields the picked Uri, or null when the user backs out.
     */
    private val mChoosePhoto = registerForActivityResult(ActivityResultContracts.GetContent()) {
        parserData(it)
    }


    private fun parserData(it: Bitmap?) {
        // A cancelled capture saves nothing and keeps the old cover.
        if (it == null) return
        byteArray = ImageUtils.bitmapToBytes(it)
        byteArray?.let {
            saveImg(it)
        }
    }

    private fun parserData(it: Uri?) {
        if (it == null) return
        // If the Uri cannot be read into bytes, the let below skips the save.
        byteArray = ImageUtils.uriToByte(this@LampDetailActivity, it)
        byteArray?.let {
            saveImg(it)
        }
    }

    private fun saveImg(bytes: ByteArray) {
        mainScope.launch {
            // The file write and the cover update run on IO, and only the resulting path comes
            // back to the main thread for the view update.
            val imgPath = withContext(Dispatchers.IO) {
                val path = getFilePath(this@LampDetailActivity)
                FileIOUtils.writeFileFromBytesByStream(path, bytes)
                updateCurrentCoverImage(path)
                path
            }
            ImageUtils.loadRoundImage(
                this@LampDetailActivity,
                imgPath,
                mSubBinding.ivImg,
                getDp(8)
            )
            // Sent only after the new file is stored and set as the cover.
            sendDatabaseHasChanged(this@LampDetailActivity)
        }


    }

    override fun initListener() {
        mSubBinding.ivImg.setOnClickListener {
            showBottomMenu()
        }
        mSubBinding.rlIcon.setOnClickListener {
            showBottomMenu()
        }
        mSubBinding.rlName.setOnClickListener {
            rename()
        }
    }

    private fun rename() {
        DialogUtils.rename {
            mSubBinding.tvName.text = it
            sendDatabaseHasChanged(this)

        }
    }

    private fun showBottomMenu() {
        DialogUtils.showPhotograph(mMenuArray) { menuPosition ->
            when (menuPosition) {
                // Any other position is ignored.
                0 -> choose()
                1 -> takePictures()
            }
        }
    }


    private fun takePictures() {
        checkImagePermission {
            mTakePicture.launch(null)
        }
    }

    private fun choose() {
        checkImagePermission {
            mChoosePhoto.launch("image/*")
        }
    }


    private fun checkImagePermission(complete: () -> Unit) {
        XXPermissions.with(this)
            .permission(*Permissions.CAMERA_MODE)
            .unchecked()
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // With a partial grant, complete is never called, and since there is no denial
                    // handler, nothing visible happens.
                    if (all) complete()
                }

            })
    }

    override fun initControlColor() {
        super.initControlColor()
        mSubBinding.tvLabel.setTextColor(LPBleHelper.normalColor())
        mSubBinding.tvLabel1.setTextColor(LPBleHelper.normalColor())
        mSubBinding.tvName.setTextColor(LPBleHelper.normalColor())
        mSubBinding.ivLabel.setColorFilter(LPBleHelper.navigationCommonImageColor())
        mSubBinding.ivRightArrow.setColorFilter(LPBleHelper.navigationCommonImageColor())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a pending save from reaching the views once the activity is gone.
        mainScope.cancel()
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        super.initView()
        // Uses the same 8dp rounding as saveImg, so the image looks the same before and after a
        // change.
        ImageUtils.loadRoundImage(
            this@LampDetailActivity,
            currentImage(),
            mSubBinding.ivImg,
            getDp(8)
        )
        mSubBinding.tvName.text = currentName()
    }

}

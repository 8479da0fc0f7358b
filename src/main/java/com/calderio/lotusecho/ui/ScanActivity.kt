/*
 * Runs a camera QR scanning screen that asks for camera permission, starts scanning once it is
 * granted, and turns a scanned code into a stored device type. Decoded text goes from the
 * scanner's delegate callback into qrCodeDecoding. That method saves the chosen type, broadcasts
 * the change, sets a result code and closes the screen. The hasPermission flag carries the grant
 * from the permission callback to onRestart, so scanning resumes after the screen has been
 * stopped. onStop and onDestroy release the camera and the scanner view.
 */
package com.calderio.lotusecho.ui

import android.graphics.Color
import android.view.View
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.drake.engine.base.EngineActivity
import com.drake.statusbar.immersive
import com.drake.statusbar.statusPadding
import com.calderio.lotusecho.AppConstant
import com.calderio.lotusecho.R
import com.calderio.lotusecho.ble.port.Permissions
import com.calderio.lotusecho.databinding.ActivityScanBinding
import com.calderio.lotusecho.util.sendGlobalModifyDeviceType
import com.calderio.lotusecho.util.DialogUtils
import com.calderio.lotusecho.util.color
import com.calderio.lotusecho.util.sql.updateSelectedDeviceType
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class ScanActivity : EngineActivity<ActivityScanBinding>(R.layout.activity_scan), QRCodeView.Delegate {

    /**
     * Written only by the permission callbacks and read in onRestart to decide whether scanning
     * may start again.
     */
    private var hasPermission = false

    override fun initData() {
        // Draws behind a transparent status bar; the statusPadding call on the toolbar keeps the
        // toolbar below it.
        immersive(color(android.R.color.transparent), true)
        binding.flToolbar.statusPadding()
        binding.include.ivLeft.visibility = View.VISIBLE
        binding.include.ivLeft.setColorFilter(Color.WHITE)
    }

    override fun initView() {
        checkPermission()
        initListener()
        // With false, the decoder looks at the whole camera preview and not only the area inside
        // the scan box.
        binding.zxScan.scanBoxView.setOnlyDecodeScanBoxArea(false)
        binding.zxScan.setDelegate(this)
    }

    private fun initListener() {
        binding.include.ivLeft.setOnClickListener { onBackPressed() }
    }

    private fun checkPermission() {
        XXPermissions.with(this).permission(*Permissions.CAMERA_SINGLE_MODE).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // all is true only when every requested permission was granted; a partial grant
                // leaves scanning off.
                hasPermission = all
                if (all) binding.zxScan.startSpot()
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                super.onDenied(permissions, never)
                DialogUtils.showNoPermission()
                hasPermission = false
            }
        })
    }


    override fun onRestart() {
        super.onRestart()
        // The camera is stopped in onStop, so it is restarted when the screen comes back, but only
        // if permission was granted before.
        if (hasPermission) binding.zxScan.startSpot()
    }

    override fun onStop() {
        binding.zxScan.stopCamera()
        super.onStop()
    }

    override fun onScanQRCodeSuccess(result: String) {
        // An empty result is ignored and the screen stays open.
        if (result.isNotEmpty()) qrCodeDecoding(result)
    }

    override fun onScanQRCodeOpenCameraError() {
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    private fun qrCodeDecoding(strScanned: String) {
        // Needs both an underscore and "Echo" anywhere in the text; the part after the last
        // underscore picks the type, e.g. "Echo_mrgb" gives SYMPHONY and "Echo_abc" falls to
        // COLORFUL.
        if (strScanned.contains("_") && strScanned.contains("Echo")) {
            val type = when (strScanned.substringAfterLast("_")) {
                "rgbwct" -> AppConstant.BleDeviceType.COLORFUL_WCT
                "mrgb" -> AppConstant.BleDeviceType.SYMPHONY
                else -> AppConstant.BleDeviceType.COLORFUL
            }
            updateSelectedDeviceType(type)
            sendGlobalModifyDeviceType()
            // 999 marks an accepted code; the -1 below equals Activity.RESULT_OK, so callers must
            // check for 999.
            setResult(999)
        } else {
            setResult(-1)
        }
        // Runs on both branches, so each screen handles at most one non-empty scan.
        finish()
    }

    override fun onDestroy() {
        binding.zxScan.onDestroy()
        super.onDestroy()
    }
}

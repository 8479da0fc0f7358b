package com.calderio.lotusecho

import android.app.Application
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.TextureView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowBluetoothLeAdvertiser
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowView
import tech.oom.idealrecorder.IdealRecorder

/**
 * The host's startService: like the system, it takes a copy of the intent, so a caller that reuses
 * and changes its intent after the call does not change what was started.
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
class HostContext : ShadowContextImpl() {
    @Implementation
    override fun startService(service: Intent): ComponentName? = super.startService(Intent(service))
}

/**
 * The app's process ends with each test (Robolectric calls onTerminate), and with it the shared
 * timer and the recording: what they would still post to the main looper does not run in the next
 * test's start-up, where no activity thread is set yet.
 */
@Implements(Application::class)
class HostApplication : ShadowApplication() {
    @Implementation
    protected fun onTerminate() {
        MyApp.getInstance().cancelGlobalTimer()
        IdealRecorder.getInstance().stop()
    }
}

/** The host's surface of a TextureView: what the app draws on it stays in [frame]. */
@Implements(TextureView::class)
class HostTextureView : ShadowView() {
    @RealObject
    private lateinit var view: TextureView

    /** The picture the view shows, once the app has drawn on it. */
    var frame: Bitmap? = null
        private set

    @Implementation
    fun lockCanvas(): Canvas? {
        if (view.width == 0 || view.height == 0) return null
        val picture = frame ?: Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { frame = it }
        return Canvas(picture)
    }

    @Implementation
    fun unlockCanvasAndPost(canvas: Canvas) {
    }
}

/** The host's advertiser: it also keeps, in order, the manufacturer data (vendor id to bytes) of each advert started. */
@Implements(BluetoothLeAdvertiser::class)
class HostAdvertiser : ShadowBluetoothLeAdvertiser() {
    @Implementation
    override fun startAdvertising(settings: AdvertiseSettings, advertiseData: AdvertiseData, callback: AdvertiseCallback) {
        val data = advertiseData.manufacturerSpecificData
        synchronized(started) { for (i in 0 until data.size()) started += data.keyAt(i) to data.valueAt(i).copyOf() }
        super.startAdvertising(settings, advertiseData, callback)
    }

    companion object {
        val started = mutableListOf<Pair<Int, ByteArray>>()
    }
}

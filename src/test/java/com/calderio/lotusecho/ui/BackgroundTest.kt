/*
 * Drives the background settings from the settings screen: a camera photo, an album picture, a
 * built-in picture, following the system, and the blur and transparency sliders. setUp opens
 * SettingActivity and, through it, the ChangeBackgroundActivity each test uses. Picked pictures
 * pass through PictureSelector and then UCropActivity, and the tests hand each screen's result
 * back with receiveResult. Every outcome is checked in the stored setting read by findELKSetting
 * and in the BlurredView shown on the settings screen, the change screen or both.
 */
package com.calderio.lotusecho.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.Lamp
import com.calderio.lotusecho.R
import com.calderio.lotusecho.view.blur.BlurredView
import com.calderio.lotusecho.util.sql.findELKSetting
import com.kongzue.dialogx.dialogs.MessageDialog
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BackgroundTest {

    private lateinit var settings: SettingActivity
    private lateinit var screen: ChangeBackgroundActivity

    @Before
    fun setUp() {
        Lamp.bluetoothOn()
        shadowOf(Lamp.app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // PictureSelector ignores a tap within 600 ms of start-up or of its last one (kept from test to test).
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        // The field is static, so setLong takes null as its target; zeroing it together with the
        // clock advance above puts a full minute between any earlier tap and this test's first
        // one.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.rl_change_bg).performClick()
        // The settings screen is set up and clicked first, since the change screen under test is
        // the activity it starts.
        screen = Lamp.opened(settings)
    }

    /**
     * A single-colour image keeps the centre pixel's colour checkable after cropping, JPEG loss
     * and blur.
     */
    private fun jpeg(color: Int, width: Int, height: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    /** The user picks a picture in the album; PictureSelector hands it to the screen. */
    private fun pickInAlbum(color: Int) {
        screen.findViewById<View>(R.id.tv_album_selection).performClick()
        // The click must have started PictureSelector, and only then is the selector's result
        // listener in place to call.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, Lamp.nextStart(screen).intent.component!!.className)
        val picture = File(Lamp.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "lake.jpg")
        picture.writeBytes(jpeg(color, 900, 1600))
        // Calling the selector config's result listener directly delivers the 900 by 1600 file
        // without driving the album's own screens.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia.generateLocalMedia(Lamp.app, picture.path)))
    }

    /** The crop screen crops what it was handed; its result goes back to the screen. */
    private fun crop() {
        val request = Lamp.nextStart(screen)
        // UCropActivity is set up with the screen's own request intent, so it gets the picture and
        // options the screen chose, and its result code and intent are returned as if it had
        // closed.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, request.intent).setup().get()
        shadowOf(screen).receiveResult(request.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        Lamp.idle()
    }

    /** Back: on a phone it ends in the screen's own finish(), which Robolectric's back skips. */
    private fun leave() {
        screen.finish()
        Lamp.idle()
    }

    private fun Activity.background(): BlurredView = findViewById(R.id.blurred_view)

    /**
     * The cast holds only when the blurred image is a bitmap, as for a photographed or picked
     * picture; the built-in tests read the resource id instead.
     */
    private fun BlurredView.centre(): Int = (blurredImg as BitmapDrawable).bitmap.let { it.getPixel(it.width / 2, it.height / 2) }

    private fun drag(bar: Int, x: (View) -> Float) {
        val view = screen.findViewById<View>(bar)
        val time = SystemClock.uptimeMillis()
        // A press and release at the same x on the bar's vertical centre, with no move between,
        // set the bar to the value at that x; x receives the view so callers can give a fraction
        // of its width.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x(view), view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x(view), view.height / 2f, 0))
    }

    @Test
    fun aCameraPhotoIsCroppedSavedAndShownBlurredBehindEveryScreen() {
        val camera = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.camera"; name = "Camera"; applicationInfo = ApplicationInfo() }
        }
        // Without a resolvable camera activity the capture intent has nowhere to go under
        // Robolectric, so a made-up camera app is registered for it.
        shadowOf(Lamp.app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        screen.findViewById<View>(R.id.tv_photograph).performClick()
        Lamp.idle()
        // The camera app takes a red photo into the place PictureSelector gave it.
        val shot = Lamp.nextStart(screen)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        // The photo is written straight to the EXTRA_OUTPUT uri, so the RESULT_OK below carries no
        // data intent.
        Lamp.app.contentResolver.openOutputStream(shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!
            .use { it.write(jpeg(Color.RED, 1600, 1200)) }
        shadowOf(screen).receiveResult(shot.intent, Activity.RESULT_OK, null)
        // The crop request appears only after the photo has been processed, so the test waits for
        // it before calling crop.
        Lamp.waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        crop()
        val setting = findELKSetting()!!
        assertEquals(-1, setting.uiBuiltInBackgroundIndex)
        val saved = BitmapFactory.decodeFile(setting.uiBackground)
        // A 1600 by 1200 landscape photo is saved as a portrait file whose width to height is 9 to
        // 16, within 0.01.
        assertEquals(9f / 16f, saved.width.toFloat() / saved.height, 0.01f)
        for (shown in listOf(settings.background(), screen.background())) {
            // The bounds leave room for JPEG loss and blur, while the centre must still read
            // clearly red.
            assertTrue(Color.red(shown.centre()) > 200 && Color.blue(shown.centre()) < 50)
            // Blur 5 and alpha 0.8 are what both screens show when the sliders have not been
            // touched.
            assertEquals(5, shown.blurredLevel)
            assertEquals(0.8f, shown.alpha, 0.001f)
        }
    }

    @Test
    fun anAlbumPictureIsCroppedSavedAndShown() {
        pickInAlbum(Color.BLUE)
        crop()

        // The stored path is a fixed file in the cache, cropImage.png, not the picked lake.jpg.
        assertEquals(File(Lamp.app.cacheDir, "cropImage.png").path, findELKSetting()!!.uiBackground)
        assertTrue(Color.blue(settings.background().centre()) > 200 && Color.red(settings.background().centre()) < 50)
    }

    @Test
    fun theSlidersSetBlurAndTransparencyForEveryScreen() {
        drag(R.id.sb_ambiguity) { it.width * 0.9f }
        val blur = findELKSetting()!!.uiBackgroundBlur
        // A tap at 90% of the width must give a blur above 80, and the open change screen shows
        // that same level at once.
        assertTrue(blur > 80)
        assertEquals(blur, screen.background().blurredLevel)
        drag(R.id.sb_ambiguity) { 0f }
        drag(R.id.sb_transparency) { it.width / 2f }

        assertEquals(0, findELKSetting()!!.uiBackgroundBlur)
        assertEquals(0.5f, findELKSetting()!!.uiBackgroundAlpha, 0.001f)
        assertEquals(0, screen.background().blurredLevel)
        assertEquals(0.5f, screen.background().alpha, 0.001f)
        // After leaving, the settings screen, which stayed open underneath, must show zero blur
        // and 0.5 alpha too.
        leave()
        assertEquals(0, settings.background().blurredLevel)
        assertEquals(0.5f, settings.background().alpha, 0.001f)
    }

    @Test
    fun aBuiltInPictureBecomesTheBackground() {
        screen.findViewById<View>(R.id.tv_built_in_picture).performClick()
        val builtIn = Lamp.opened<BuiltInBackgroundActivity>(screen)
        val done = builtIn.findViewById<View>(R.id.tvRight)
        // Done stays unclickable until a picture is picked, so nothing can be confirmed with no
        // choice made.
        assertFalse(done.isClickable)
        val list = builtIn.findViewById<RecyclerView>(R.id.rv_built_in)
        assertEquals(6, list.adapter!!.itemCount)
        // Row 3 is picked, and afterwards the stored index is that row number and the stored
        // picture path is emptied.
        Lamp.row(list, 3).findViewById<View>(R.id.fl_item).performClick()
        assertTrue(done.isClickable)
        done.performClick()
        Lamp.idle()

        assertEquals(3, findELKSetting()!!.uiBuiltInBackgroundIndex)
        assertEquals("", findELKSetting()!!.uiBackground)
        // The drawable is checked through the shadow's resource id, since a built-in picture is
        // not a decoded file.
        assertEquals(R.drawable.ic_bg_two, shadowOf(settings.background().blurredImg).createdFromResId)
        assertTrue(builtIn.isFinishing)
    }

    @Test
    fun followingTheSystemDropsThePicture() {
        // Following the system asks for confirmation in a single MessageDialog, whose positive
        // button is pressed through the dialog's view.
        screen.findViewById<View>(R.id.tv_follow_system).performClick()
        (Lamp.dialogs().single() as MessageDialog).dialogImpl.btnSelectPositive.performClick()
        Lamp.idle()

        assertEquals(-1, findELKSetting()!!.uiBuiltInBackgroundIndex)
        assertEquals("", findELKSetting()!!.uiBackground)
        // The plain card of the system's light look covers the whole screen again.
        assertEquals(Color.WHITE, (settings.findViewById<View>(R.id.iv_img).background as ColorDrawable).color)
    }

    @Test
    fun aCancelledCropKeepsTheBuiltInPicture() {
        pickInAlbum(Color.BLUE)
        val request = Lamp.nextStart(screen)
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        leave()

        // With the crop cancelled nothing new is stored: the built-in index stays 0 and the
        // settings background still comes from a resource.
        assertEquals(0, findELKSetting()!!.uiBuiltInBackgroundIndex)
        assertEquals(R.drawable.ic_bg_five, shadowOf(settings.background().blurredImg).createdFromResId)
    }
}

package com.calderio.lotusecho

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.media.audiofx.Visualizer
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.ble.BluetoothService
import com.calderio.lotusecho.ble.bulb.BulbBroadcast
import com.calderio.lotusecho.ble.bulb.ElKKBroadcast
import com.calderio.lotusecho.ble.device.connect.BlePackagingDevice
import com.calderio.lotusecho.ble.port.Actions
import com.calderio.lotusecho.ui.CommonEchoActivity
import com.calderio.lotusecho.ui.SplashActivity
import com.calderio.lotusecho.ui.SwitchDeviceActivity
import com.calderio.lotusecho.util.LPBleHelper
import com.calderio.lotusecho.util.PermissionsUtils
import com.calderio.lotusecho.util.addNewBroadcastDevice
import com.calderio.lotusecho.util.sendDatabaseHasChanged
import com.calderio.lotusecho.util.sql.curELKDeviceGroup
import com.calderio.lotusecho.util.sql.curElkDevice
import com.calderio.lotusecho.util.sql.elkSetting
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowVisualizer
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowBluetoothLeScanner
import java.util.UUID
import kotlin.math.PI
import kotlin.math.sin

/**
 * The test host's Bluetooth: an enabled adapter with an advertiser, the BLE feature and the
 * Bluetooth permissions granted; and the app's cached rows cleared, since Robolectric keeps
 * static state from one test to the next while each test gets a fresh database.
 */
object Lamp {
    /** A phone's screen, for the tests that drive the app's screens. */
    const val PHONE = "w393dp-h851dp-xxhdpi"

    val app: MyApp get() = RuntimeEnvironment.getApplication() as MyApp
    val adapter: BluetoothAdapter get() = BluetoothAdapter.getDefaultAdapter()
    val advertiser: BluetoothLeAdvertiser get() = adapter.bluetoothLeAdvertiser

    fun bluetoothOn() {
        // the home of the last test is gone with it: it no longer hears locale changes
        com.hjq.language.MultiLanguages.setOnLanguageListener(null)
        elkSetting = null
        curElkDevice = null
        curELKDeviceGroup = null
        LPBleHelper.isChangeLanguage = false
        // an advert gate that the last test shut would reopen on that test's timer, which ended with it
        advertiserReady.setBoolean(null, true)
        synchronized(writes) { writes.clear() }
        synchronized(HostAdvertiser.started) { HostAdvertiser.started.clear() }
        // a bind still in its 1.2 s window when the last test ended: its timeout died with that test's looper
        BulbBroadcast::class.java.getDeclaredField("isInWorking").apply { isAccessible = true }.setBoolean(BulbBroadcast, false)
        // the bulbs heard in the last test are gone with it
        for (heard in listOf("macAddressDataDic", "macAddressBulbDic", "macAddressSynDateDic"))
            (BulbBroadcast::class.java.getDeclaredField(heard).apply { isAccessible = true }.get(BulbBroadcast) as MutableMap<*, *>).clear()
        BulbBroadcast.mIsSearchingForAutoAdd = true
        BulbBroadcast::class.java.getDeclaredField("isAdvertiseCommandChanged").apply { isAccessible = true }.setBoolean(BulbBroadcast, false)
        BleTDManager.deviceAllDisConnected()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setIsMultipleAdvertisementSupported(true)
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /** Starts the BLE service and answers its permission check as the home screen does. */
    fun startService(): ServiceController<BluetoothService> {
        bluetoothOn()
        val service = Robolectric.buildService(BluetoothService::class.java).create().startCommand(0, 1)
        PermissionsUtils.sendRequestPermissionBroadcastResult(app, true)
        idle()
        return service
    }

    /** Lamps (address to name) advertise and the service's scan finds them. */
    fun scanFinds(service: BluetoothService, vararg lamps: Pair<String, String>) {
        lamps.forEach { (address, name) ->
            val device = adapter.getRemoteDevice(address)
            shadowOf(device).setName(name)
            advertise(ScanResult(device, null, -50, 0))
        }
        service.scan()
        idle()
    }

    /** A nameless device (a bulb) advertises the bytes, and the service's scan receives them. */
    fun scanAdvert(service: BluetoothService, address: String, advert: ByteArray) {
        val device = adapter.getRemoteDevice(address)
        advertise(ScanResult(device, ScanRecord.parseFromBytes(advert), -50, System.nanoTime()))
        service.scan()
        idle()
    }

    /** A device's new advert replaces its earlier one: Robolectric's scanner would keep both and deliver them in any order. */
    private fun advertise(result: ScanResult) {
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        @Suppress("UNCHECKED_CAST")
        (ShadowBluetoothLeScanner::class.java.getDeclaredField("scanResults").apply { isAccessible = true }.get(scanner) as MutableSet<ScanResult>)
            .removeIf { it.device.address == result.device.address }
        scanner.addScanResult(result)
    }

    /** A bulb's state advert: manufacturer data, protocol E2, type 3, its group id, then the 0x12 info block. */
    fun bulbAdvert(mac: ByteArray, tgId: ByteArray, respond: Int, countdown: Int): ByteArray {
        val record = ByteArray(32)
        byteArrayOf(0x1F, 0xFF.toByte(), 0x90.toByte(), 0xBE.toByte()).copyInto(record, 0)
        record[7] = 0xE2.toByte()
        record[8] = 0x03
        tgId.copyInto(record, 11)
        record[15] = 0x8E.toByte()
        record[17] = 0x12
        mac.copyInto(record, 18)
        record[22] = respond.toByte()
        record[29] = countdown.toByte()
        record[30] = 0x07
        return record
    }

    /** A bulb bound to the app earlier (its row saved under its tid) that advertises its state. */
    fun boundBulb(service: BluetoothService, name: String, mac: ByteArray, tid: ByteArray) {
        addNewBroadcastDevice(tid, mac, AppConstant.BleDeviceType.BROADCAST_WAY3.value, name, "", false, byteArrayOf(0xE2.toByte()), byteArrayOf(7))
        sendDatabaseHasChanged(app)
        scanAdvert(service, mac.joinToString(":", "BB:00:") { "%02X".format(it) }, bulbAdvert(mac, tid, 0, 5))
    }

    /** The lamp accepts the app's GATT connection and offers its 0000fff3 characteristic. */
    fun acceptConnection(address: String): Pair<BluetoothGatt, BluetoothGattCharacteristic> {
        val gatt = shadowOf(adapter.getRemoteDevice(address)).bluetoothGatts.last()
        val characteristic = BluetoothGattCharacteristic(
            UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb"),
            BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_READ,
            BluetoothGattCharacteristic.PERMISSION_WRITE or BluetoothGattCharacteristic.PERMISSION_READ
        )
        shadowOf(gatt).addDiscoverableService(
            BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
                .apply { addCharacteristic(characteristic) }
        )
        val written = synchronized(writes) { writes.getOrPut(address) { mutableListOf() }.apply { clear() } }
        shadowOf(gatt).setGattCallback(Recorder(shadowOf(gatt).gattCallback, written))
        shadowOf(gatt).notifyConnection(address)
        idle()
        return gatt to characteristic
    }

    private val writes = mutableMapOf<String, MutableList<ByteArray>>()

    /** Every frame the app has written to the lamp since it accepted the connection. */
    fun writes(address: String): List<ByteArray> = synchronized(writes) { writes[address].orEmpty().toList() }

    /** The lamp's side of the connection: keeps each write, and hands everything on to the app. */
    private class Recorder(val app: BluetoothGattCallback, val written: MutableList<ByteArray>) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) =
            app.onConnectionStateChange(gatt, status, newState)

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

        override fun onCharacteristicWrite(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            synchronized(writes) { written += c.value.copyOf() }
            app.onCharacteristicWrite(gatt, c, status)
        }

        @Deprecated("the app's callback takes both forms")
        override fun onCharacteristicRead(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) =
            app.onCharacteristicRead(gatt, c, status)

        override fun onCharacteristicRead(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
            app.onCharacteristicRead(gatt, c, value, status)
    }

    /**
     * Plays the system's part for the app's two services: answers the app's bindService calls
     * with their binders, and hands them the start commands the app sent, creating each one at its
     * first start (after the caller's own start-up, as on a device).
     */
    class Services {
        val bluetooth: ServiceController<BluetoothService> = Robolectric.buildService(BluetoothService::class.java)
        val play: ServiceController<PlayService> = Robolectric.buildService(PlayService::class.java)
        private val created = mutableSetOf<ServiceController<*>>()

        /** Robolectric lists bindService calls among the started services. */
        private val ble = Intent().setClass(app, BluetoothService::class.java)

        init {
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                ble, ComponentName(app, BluetoothService::class.java), bluetooth.get().onBind(ble)
            )
            val music = Intent(Actions.ACTION_MUSIC_PLAY_SERVICE).setPackage(app.packageName)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                music, ComponentName(app, PlayService::class.java), play.get().onBind(music)
            )
        }

        /** Delivers the services the app started; returns their actions. */
        fun deliverStarts(): List<String?> {
            val started = mutableListOf<String?>()
            while (true) {
                val intent = shadowOf(app).nextStartedService ?: break
                if (intent.filterEquals(ble)) continue
                started += intent.action
                val service = if (intent.action == Actions.ACTION_MUSIC_PLAY_SERVICE) play else bluetooth
                // onCreate and onStartCommand run back to back, before what onCreate posted
                if (created.add(service)) service.get().onCreate()
                service.startCommand(0, 1)
            }
            return started
        }

        /** Stops the services that run. */
        fun stop() = created.forEach { it.destroy() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The user opens "My devices"; the system starts the services the screen asks for. */
    fun openHome(): Pair<ActivityController<MainActivity>, Services> {
        bluetoothOn()
        val services = Services()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        services.deliverStarts()
        this.services = services
        return home to services
    }

    /** The services of the home screen opened last. */
    lateinit var services: Services

    /** The playing track's sound reaches the player's visualizer (which captures 1024 samples): one capture at this level. */
    fun captureAudio(level: Int) {
        val visualizer: Visualizer = ReflectionHelpers.getField(services.play.get(), "visualizer")
        visualizer.enabled = false
        visualizer.captureSize = 1024
        visualizer.enabled = true
        shadowOf(visualizer).setSource(object : ShadowVisualizer.VisualizerSource {
            override fun getWaveForm(waveform: ByteArray): Int = 0.also { waveform.fill(level.toByte()) }
            override fun getFft(fft: ByteArray): Int = 0.also { fft.fill(level.toByte()) }
        })
        shadowOf(visualizer).triggerDataCapture()
        idle()
    }

    /** The user taps "+" on the home screen and then an entry of its menu. */
    fun addMenu(home: ActivityController<MainActivity>, entry: Int) {
        home.get().findViewById<View>(R.id.ivRight).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(entry).performClick()
    }

    /** From the home screen: the lamp is found and connects, the user taps its row, and its control screen opens. */
    fun <T : Activity> openLamp(address: String, name: String, screen: Class<T>): ActivityController<T> {
        val (home, services) = openHome()
        scanFinds(services.bluetooth.get(), address to name)
        acceptConnection(address)
        do { // the home's sync after connecting (date, app type, DIY data) is written
            val written = writes(address).size
            waitTimer(300)
        } while (writes(address).size != written)
        tap(row(home.get().findViewById(R.id.rv_home), name).findViewById(R.id.ll_common))
        return follow(home, screen)
    }

    /** The advertiser's gate: shut for a moment after each command it sends. */
    private val advertiserReady = ElKKBroadcast::class.java.getDeclaredField("isReady").apply { isAccessible = true }

    /** A user's taps are some time apart: the advertiser's gate and each connected lamp's gate (shut for a moment after each frame) are open again. */
    private fun lampsReady() {
        val ready = BlePackagingDevice::class.java.getDeclaredField("isReady").apply { isAccessible = true }
        repeat(200) {
            if (advertiserReady.getBoolean(null) && BleTDManager.getConnectedDeviceArray().all { ready.getBoolean(it) }) return
            Thread.sleep(5)
        }
    }

    /**
     * The screen is drawn: its window (with any dialog in it) is measured and laid out on the
     * display, at the size the system's own layout passes give it, so that a scroll begun after
     * this one ends where the next pass puts it.
     */
    fun layout(view: View) {
        idle()
        val root = view.rootView
        val display = view.resources.displayMetrics
        root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, display.widthPixels, display.heightPixels)
    }

    /** Whether the text's colour reads (contrast 4.5 or more) on what the display draws at (x, y) of the view. */
    fun reads(text: TextView, view: View, x: Int, y: Int): Boolean {
        layout(view)
        val window = view.rootView
        val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(picture))
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        fun luminance(c: Int) = listOf(Color.red(c), Color.green(c), Color.blue(c)).map { it / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }
            .let { (r, g, b) -> 0.2126 * r + 0.7152 * g + 0.0722 * b }
        val (light, dark) = listOf(luminance(text.currentTextColor), luminance(picture.getPixel(at[0] + x, at[1] + y))).sortedDescending()
        return (light + 0.05) / (dark + 0.05) >= 4.5
    }

    /** A tap on the view; what it posts runs. */
    fun tap(view: View) {
        lampsReady()
        view.performClick()
        idle()
    }

    /** The visible view of the screen (or of a part of it) that shows this text. */
    fun text(root: View, text: String): TextView {
        layout(root)
        return root.findViewsOfType(TextView::class.java).firstOrNull { it.text.toString() == text && it.isShown }
            ?: error("no \"$text\" shown")
    }

    /** A tap on what shows this text: the text itself or the row or button around it that takes the click. */
    fun tapText(root: View, text: String) {
        var view: View = text(root, text)
        while (!view.hasOnClickListeners() && view.parent is View && view !is android.widget.CompoundButton) view = view.parent as View
        tap(view)
    }

    /** The rows of a list, all of them: the user scrolls to those off the screen, here the list is laid out whole. */
    fun items(list: RecyclerView): List<View> {
        layout(list)
        val width = list.resources.displayMetrics.widthPixels
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
        list.layout(list.left, list.top, list.left + width, list.top + list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The page a pager shows (its pages lie side by side, one pager width apart). */
    fun page(pager: ViewPager): View {
        layout(pager)
        return (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.currentItem * pager.width }
    }

    /** The row of a list that shows this name. */
    fun row(list: RecyclerView, name: String): View {
        val rows = items(list)
        return rows.firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == name }
            ?: error("no row $name in " + rows.map { it.findViewById<TextView>(R.id.tv_name)?.text })
    }

    /** The dialog of this kind that is showing. */
    inline fun <reified T : BaseDialog> dialog(): T = BaseDialog.getRunningDialogList().filterIsInstance<T>().last()

    fun MessageDialog.ok() {
        dialogImpl.btnSelectPositive.performClick()
        idle()
    }

    fun InputDialog.enter(text: String) {
        dialogImpl.txtInput.setText(text)
        ok()
    }

    /** A tap on a menu entry: the finger goes down on the list (the menu notes where), then the entry is clicked. */
    fun BottomMenu.choose(index: Int) {
        layout(dialogView)
        val list = dialogView.findViewsOfType(ListView::class.java).first()
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1f, 1f, 0))
        list.performItemClick(list.getChildAt(index), index, index.toLong())
        idle()
    }

    private fun <T : View> View.findViewsOfType(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).findViewsOfType(type) } } ?: emptyList())

    /**
     * The next start of a screen from the given one. Robolectric logs each start in two lists (plain
     * and for a result); this takes it off both, so that they stay in step.
     */
    fun nextStart(from: Activity): ShadowActivity.IntentForResult {
        shadowOf(from).nextStartedActivity
        return shadowOf(from).nextStartedActivityForResult
    }

    /** Shows the screen that the given one started, as the system would. */
    inline fun <reified T : Activity> opened(from: Activity): T {
        val intent = nextStart(from).intent
        check(intent.component?.className == T::class.java.name) { "started: $intent" }
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** The row of a list at the position, scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The DialogX dialogs open on this test's screens (DialogX keeps its list from test to test). */
    fun dialogs(): List<BaseDialog> = BaseDialog.getRunningDialogList().filter { it.ownActivity?.application === app }

    /** Waits up to 15 s (a loaded machine's threads are slow) for what the app's own threads and timer hand to the main looper. */
    fun waitFor(done: () -> Boolean) {
        repeat(750) {
            if (done()) return
            waitTimer(20)
        }
    }

    /** Time passes: the shared timer of scheduleDelay runs on its own thread, and the main thread's clock moves on. */
    fun waitTimer(ms: Long) {
        Thread.sleep(ms)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** The command of the last advertised E2 frame (vendor 0xE290): its command byte, then its parameters. */
    fun advertisedCommand(): List<Int> = lastAdvert(0xE290)?.let(::command) ?: emptyList()

    /** The command byte and its parameters in an E2 frame. */
    private fun command(frame: ByteArray): List<Int> = frame.copyOfRange(6, 6 + frame[5]).map { it.toInt() and 0xFF }

    /** A tap on a picker wheel, the given number of rows below its middle row; the wheel turns to it. */
    fun turnWheel(wheel: View, rows: Int) {
        layout(wheel)
        val y = wheel.height / 2f + rows * wheel.height / 5f
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, wheel.width / 2f, y, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, wheel.width / 2f, y, 0))
        waitTimer(500)
    }

    /** The command byte and its parameters in the last E2 advert (vendor 0xE290). */
    fun sent(): ByteArray? = lastAdvert(0xE290)?.let { it.copyOfRange(6, 6 + it[5]) }

    /** A finger taps the view at (x, y) of its own coordinates. */
    fun touch(view: View, x: Float, y: Float) {
        lampsReady()
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        idle()
    }

    /** A finger puts a slider's thumb at this share of its width. */
    fun slide(bar: View, share: Float) = touch(bar, bar.width * share, bar.height / 2f)

    /** The number a label shows (e.g. 30 for "Speed 30%"). */
    fun number(label: TextView): Int = Regex("\\d+").find(label.text)!!.value.toInt()

    /** The lamp answers the app's DIY query (0x36): the value it then gives to a read holds its node count, marked 0x88. */
    fun answersNodeCount(address: String, count: () -> Int) {
        val gatt = shadowOf(adapter.getRemoteDevice(address)).bluetoothGatts.last()
        val app = shadowOf(gatt).gattCallback
        shadowOf(gatt).setGattCallback(object : BluetoothGattCallback() {
            override fun onCharacteristicWrite(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                app.onCharacteristicWrite(gatt, c, status)
                if (c.value[2] == 0x36.toByte()) c.value = byteArrayOf(0x7E, 7, 0x36, count().toByte(), 0, 0, 0, 0x88.toByte(), 0xEF.toByte())
            }

            @Deprecated("the app's callback takes both forms")
            override fun onCharacteristicRead(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) =
                app.onCharacteristicRead(gatt, c, status)

            override fun onCharacteristicRead(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, value: ByteArray, status: Int) =
                app.onCharacteristicRead(gatt, c, value, status)
        })
    }

    /** The manufacturer data of each advert started since the test began, in order, for the given vendor id. */
    fun adverts(vendorId: Int): List<ByteArray> =
        synchronized(HostAdvertiser.started) { HostAdvertiser.started.filter { it.first == vendorId }.map { it.second } }

    /** Each E2 command advertised since the test began, in order (vendor 0xE290): its command byte, then its parameters. */
    fun advertisedCommands(): List<List<Int>> = adverts(0xE290).map(::command)

    /** The manufacturer data of the last advert, for the given vendor id. */
    fun lastAdvert(vendorId: Int): ByteArray? =
        shadowOf(advertiser).lastAdvertisingData?.manufacturerSpecificData?.get(vendorId)

    /** What the launcher starts: the manifest's MAIN/LAUNCHER activity, found by PackageManager. */
    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /**
     * Opens the screen the app asked for last, as the system would: it must be of the given class;
     * the screen under it is paused and stopped, or destroyed when it finished itself.
     */
    fun <T : Activity> follow(from: ActivityController<*>, type: Class<T>): ActivityController<T> {
        val intent = shadowOf(from.get()).nextStartedActivity
        assertEquals(type.name, intent?.component?.className)
        from.pause()
        val next = Robolectric.buildActivity(type, intent).setup()
        if (from.get().isFinishing) from.stop().destroy() else from.stop()
        return next
    }

    /** The screen finished itself: the one under it comes back and the finished one is destroyed. */
    fun back(finished: ActivityController<*>, under: ActivityController<*>) {
        finished.pause()
        under.restart().start().resume()
        finished.stop().destroy()
        idle()
    }

    /**
     * The user answers the system's permission dialog over this screen: allows, refuses, or
     * refuses for good (no rationale would be shown any more). The dialog pauses the screen.
     */
    fun answerPermissions(screen: ActivityController<*>, grant: Boolean, forGood: Boolean = false) {
        val request = shadowOf(screen.get()).lastRequestedPermission
        val asked = request.requestedPermissions
        screen.pause()
        if (grant) shadowOf(app).grantPermissions(*asked) else shadowOf(app).denyPermissions(*asked)
        asked.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, !grant && !forGood) }
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        screen.get().onRequestPermissionsResult(request.requestCode, asked, IntArray(asked.size) { result })
        screen.resume()
        idle()
    }

    /** The display shows the window for a while: a frame every 16 ms, drawn as a screen would. */
    fun frames(activity: Activity, ms: Long) {
        val window = activity.window.decorView
        val screen = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        repeat((ms / 16).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            window.draw(Canvas(screen))
        }
    }

    /** The user taps the row with this text in a menu (a ListView, as DialogX's BottomMenu shows). */
    fun tapMenu(activity: Activity, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.isShown && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var row = find(activity.window.decorView)!!
        while (row.parent !is ListView) row = row.parent as View
        touch(row.parent as View, row.left + row.width / 2f, row.top + row.height / 2f)
        waitTimer(300)
    }

    /** A view of a DialogX dialog shown on the activity (DialogX adds its dialogs to the decor view). */
    fun <T : View> dialogView(activity: Activity, id: Int): T? = activity.window.decorView.findViewById(id)

    /**
     * The app started from the launcher as a user does it: the privacy dialog agreed if it shows,
     * the home opened with its services; then, when the lamp-type prompt opens, the type's row
     * (0 RGB, 1 RGB with cold and warm white, 2 symphony) picked, "don't ask again" ticked if
     * wanted, and confirmed. A null row leaves what the home started untouched. [host] sets up the
     * phone before the start. Each start is like a new process: the app's objects in memory are
     * new, the database and the preferences are kept.
     */
    class Start(row: Int? = 0, dontAsk: Boolean = false, host: () -> Unit = {}) {
        val services: Services
        val home: ActivityController<CommonEchoActivity>

        /** The services the home started (their actions). */
        val started: List<String?>

        /** Whether the lamp-type prompt opened. */
        var prompted = false

        init {
            bluetoothOn()
            host()
            ShadowAudioRecord.setSourceProvider { Microphone(it.sampleRate) }
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launcherIntent()).setup()
            dialogView<View>(splash.get(), R.id.tv_cof)?.performClick()
            waitTimer(50)
            services = Services()
            home = follow(splash, CommonEchoActivity::class.java)
            started = services.deliverStarts()
            if (row != null) {
                waitTimer(600)
                prompted = shadowOf(activity).peekNextStartedActivity()?.component?.className == SwitchDeviceActivity::class.java.name
                if (prompted) {
                    val prompt = follow(home, SwitchDeviceActivity::class.java)
                    prompt.get().findViewById<RecyclerView>(R.id.rv_device_type).getChildAt(row)
                        .findViewById<View>(R.id.rl_check).performClick()
                    if (dontAsk) prompt.get().findViewById<View>(R.id.cb_next).performClick()
                    prompt.get().findViewById<View>(R.id.tv_confirm).performClick()
                    back(prompt, home)
                }
            }
        }

        val activity: CommonEchoActivity get() = home.get()

        /** Taps the shown view with this id. */
        fun tap(id: Int) = Lamp.tap(shown(id))

        /** The view with this id that the screen shows (on the current tab, page or dialog). */
        fun <T : View> shown(id: Int): T = shown(activity.window.decorView, id)!!

        /** Whether the screen shows a view with this id. */
        fun shows(id: Int): Boolean = shown<View>(activity.window.decorView, id) != null

        private fun <T : View> shown(view: View, id: Int): T? {
            if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return null
            @Suppress("UNCHECKED_CAST")
            if (view.id == id) return view as T
            if (view is ViewGroup) for (i in 0 until view.childCount) shown<T>(view.getChildAt(i), id)?.let { return it }
            return null
        }

        /** The app's process ends: the home is closed and its services stop. */
        fun close() {
            home.pause().stop().destroy()
            services.stop()
        }
    }

    /** The user presses the phone's back key. */
    fun pressBack(activity: Activity) {
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
    }

    /** The user turns Bluetooth on (as the system's "turn on Bluetooth" dialog does). */
    fun turnBluetoothOn() {
        shadowOf(adapter).setEnabled(true)
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON))
        idle()
    }

    /** The phone's microphone: it hears a 1 kHz tone at the amplitude and gives its samples as fast as they are heard. */
    class Microphone(var rate: Int = 22050, @Volatile var amplitude: Int = 8000) : ShadowAudioRecord.AudioRecordSource {
        /** The samples heard so far. */
        @Volatile var heard = 0L
            private set

        override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
            Thread.sleep(sizeInShorts * 1000L / rate)
            for (i in 0 until sizeInShorts) {
                audioData[offsetInShorts + i] = (amplitude * sin(2 * PI * 1000 * heard++ / rate)).toInt().toShort()
            }
            return sizeInShorts
        }
    }
}

package com.calderio.lotusecho

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.ble.BleTDManager
import com.calderio.lotusecho.ble.BluetoothService
import com.calderio.lotusecho.ble.port.Actions
import com.calderio.lotusecho.util.PermissionsUtils
import com.calderio.lotusecho.util.sql.curELKDeviceGroup
import com.calderio.lotusecho.util.sql.curElkDevice
import com.calderio.lotusecho.util.sql.elkSetting
import com.kongzue.dialogx.interfaces.BaseDialog
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowActivity
import java.util.UUID

/**
 * The test host's Bluetooth: an enabled adapter with an advertiser, the BLE feature and the
 * Bluetooth permissions granted; and the app's cached rows cleared, since Robolectric keeps
 * static state from one test to the next while each test gets a fresh database.
 */
object Lamp {
    val app: MyApp get() = RuntimeEnvironment.getApplication() as MyApp
    val adapter: BluetoothAdapter get() = BluetoothAdapter.getDefaultAdapter()
    val advertiser: BluetoothLeAdvertiser get() = adapter.bluetoothLeAdvertiser

    fun bluetoothOn() {
        elkSetting = null
        curElkDevice = null
        curELKDeviceGroup = null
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
            shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, null, -50, 0))
        }
        service.scan()
        idle()
    }

    /** A nameless device (a bulb) advertises the bytes, and the service's scan receives them. */
    fun scanAdvert(service: BluetoothService, address: String, advert: ByteArray) {
        val device = adapter.getRemoteDevice(address)
        shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, ScanRecord.parseFromBytes(advert), -50, System.nanoTime()))
        service.scan()
        idle()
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
        shadowOf(gatt).notifyConnection(address)
        idle()
        return gatt to characteristic
    }

    /**
     * Plays the system's part for the app's two services: creates them, answers the app's
     * bindService calls with their binders, and hands them the start commands the app sends.
     */
    class Services {
        val bluetooth: ServiceController<BluetoothService> = Robolectric.buildService(BluetoothService::class.java).create()
        val play: ServiceController<PlayService> = Robolectric.buildService(PlayService::class.java).create()

        init {
            val ble = Intent().setClass(app, BluetoothService::class.java)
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
                started += intent.action
                if (intent.action == Actions.ACTION_MUSIC_PLAY_SERVICE) play.startCommand(0, 1) else bluetooth.startCommand(0, 1)
            }
            idle()
            return started
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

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

    /** Waits up to 5 s for what the app's own threads and timer hand to the main looper. */
    fun waitFor(done: () -> Boolean) {
        repeat(250) {
            if (done()) return
            waitTimer(20)
        }
    }

    /** Waits for the shared timer of scheduleDelay (it runs on its own thread). */
    fun waitTimer(ms: Long) {
        Thread.sleep(ms)
        idle()
    }

    /** The manufacturer data of the last advert, for the given vendor id. */
    fun lastAdvert(vendorId: Int): ByteArray? =
        shadowOf(advertiser).lastAdvertisingData?.manufacturerSpecificData?.get(vendorId)
}

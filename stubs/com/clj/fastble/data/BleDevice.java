// Stand-in for FastBle's BleDevice (com.clj.fastble), not served by any registry: a device seen by
// a scan, with the signal strength and the raw bytes of the advertisement it was seen in.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {

    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    /** The remote device's name, or null when it is not known. */
    public String getName() {
        return device.getName();
    }

    public int getRssi() {
        return rssi;
    }

    /** The advertisement as it came over the air (empty when the scan gave none). */
    public byte[] getScanRecord() {
        return scanRecord;
    }
}

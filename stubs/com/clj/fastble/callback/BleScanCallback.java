// Stand-in for FastBle's BleScanCallback (com.clj.fastble), not served by any registry: receives
// the progress of BleManager.scan on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    /** Called once, with false when the scan could not be started. */
    public abstract void onScanStarted(boolean success);

    /** Called for every advertisement received, including repeats from the same device. */
    public void onLeScan(BleDevice bleDevice) {
    }

    /** Called the first time a device is seen during this scan. */
    public abstract void onScanning(BleDevice bleDevice);

    /** Called when the scan ends, with every device seen during it. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}

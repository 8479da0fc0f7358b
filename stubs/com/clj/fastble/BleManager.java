// Stand-in for FastBle's BleManager (com.clj.fastble), not served by any registry: scans through
// BluetoothLeScanner, connects through BluetoothDevice.connectGatt (then discovers the services),
// and writes and reads characteristics through BluetoothGatt. Results reach the callbacks on the
// main thread. A scan runs until cancelScan; a write is sent as one packet.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleReadCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.data.BleScanState;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private Application context;
    private BleScanState scanState = BleScanState.STATE_IDLE;
    private ScanCallback scanCallback;
    private BleScanCallback bleScanCallback;
    private final Map<String, BleDevice> scanResults = new LinkedHashMap<>();
    private final Map<String, Connection> connections = new HashMap<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        context = app;
    }

    public boolean isSupportBle() {
        return context != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    /**
     * Scans for LE devices until cancelScan. Calls onScanStarted(false) when Bluetooth is off or a
     * scan is already running.
     */
    public void scan(BleScanCallback callback) {
        // This scan runs until cancelScan or a platform failure. FastBle instead ends a scan by
        // itself after its scan timeout, ten seconds by default, and then calls onScanFinished.
        BluetoothLeScanner scanner = scanner();
        if (scanState == BleScanState.STATE_SCANNING || scanner == null) {
            callback.onScanStarted(false);
            return;
        }
        ScanCallback platformCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                post(() -> onScanned(this, result));
            }

            @Override
            public void onScanFailed(int errorCode) {
                post(() -> {
                    if (scanCallback == this) {
                        finishScan();
                    }
                });
            }
        };
        scanResults.clear();
        scanCallback = platformCallback;
        bleScanCallback = callback;
        scanState = BleScanState.STATE_SCANNING;
        ScanSettings settings = new ScanSettings.Builder()
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();
        try {
            scanner.startScan(null, settings, platformCallback);
        } catch (SecurityException e) {
            scanCallback = null;
            bleScanCallback = null;
            scanState = BleScanState.STATE_IDLE;
            callback.onScanStarted(false);
            return;
        }
        callback.onScanStarted(true);
    }

    public void cancelScan() {
        if (scanState != BleScanState.STATE_SCANNING) {
            return;
        }
        BluetoothLeScanner scanner = scanner();
        if (scanner != null) {
            try {
                scanner.stopScan(scanCallback);
            } catch (SecurityException ignored) {
                // the scan cannot be running without the permission either
            }
        }
        finishScan();
    }

    public boolean isConnected(String mac) {
        Connection connection = connections.get(mac);
        return connection != null && connection.connected;
    }

    /**
     * Connects, discovers the services and then calls onConnectSuccess. A failure on the way calls
     * onConnectFail; the end of an established connection calls onDisConnected.
     */
    public void connect(BleDevice bleDevice, BleGattCallback callback) {
        BluetoothAdapter adapter = adapter();
        if (adapter == null || !adapter.isEnabled()) {
            callback.onConnectFail(bleDevice, new BleException("Bluetooth not enable!"));
            return;
        }
        BluetoothDevice device = bleDevice.getDevice();
        Connection old = connections.remove(device.getAddress());
        if (old != null) {
            old.close();
        }
        Connection connection = new Connection(bleDevice, callback);
        connections.put(device.getAddress(), connection);
        callback.onStartConnect();
        // No connect timeout is started here, so a connection that never reports a state stays
        // pending. FastBle instead fails a connection that has not finished within its connect
        // timeout, ten seconds by default, through onConnectFail.
        BluetoothGatt gatt;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                gatt = device.connectGatt(context, false, connection, BluetoothDevice.TRANSPORT_LE);
            } else {
                gatt = device.connectGatt(context, false, connection);
            }
        } catch (SecurityException e) {
            gatt = null;
        }
        if (gatt == null) {
            connections.remove(device.getAddress());
            callback.onConnectFail(bleDevice, new BleException("GATT connect exception occurred!"));
            return;
        }
        connection.gatt = gatt;
    }

    /** Ends the connection; its BleGattCallback then gets onDisConnected with isActive true. */
    public void disconnect(BleDevice bleDevice) {
        Connection connection = connections.get(bleDevice.getDevice().getAddress());
        if (connection != null && connection.gatt != null) {
            connection.activeDisconnect = true;
            try {
                connection.gatt.disconnect();
            } catch (SecurityException ignored) {
                // without the permission there is no connection to end
            }
        }
    }

    public void write(BleDevice bleDevice, String uuidService, String uuidWrite, byte[] data,
                      BleWriteCallback callback) {
        if (data == null) {
            callback.onWriteFailure(new BleException("the data to be written is empty"));
            return;
        }
        Connection connection = connected(bleDevice);
        if (connection == null) {
            callback.onWriteFailure(new BleException("This device not connect!"));
            return;
        }
        BluetoothGattCharacteristic characteristic = connection.characteristic(uuidService, uuidWrite);
        int writable = BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
        if (characteristic == null || (characteristic.getProperties() & writable) == 0) {
            callback.onWriteFailure(new BleException("this characteristic not support write!"));
            return;
        }
        // The whole array goes out in one write, and no operate timeout is set. FastBle's write
        // with these arguments splits data longer than 20 bytes into 20-byte packets and calls
        // onWriteSuccess with the current and total packet counts. It also fails a write whose
        // platform callback does not come within its operate timeout.
        connection.writes.put(characteristic.getUuid(), new PendingWrite(callback, data));
        boolean sent;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                sent = connection.gatt.writeCharacteristic(characteristic, data,
                        characteristic.getWriteType()) == BluetoothStatusCodes.SUCCESS;
            } else {
                characteristic.setValue(data);
                sent = connection.gatt.writeCharacteristic(characteristic);
            }
        } catch (SecurityException e) {
            sent = false;
        }
        if (!sent) {
            connection.writes.remove(characteristic.getUuid());
            callback.onWriteFailure(new BleException("gatt writeCharacteristic fail"));
        }
    }

    public void read(BleDevice bleDevice, String uuidService, String uuidRead, BleReadCallback callback) {
        Connection connection = connected(bleDevice);
        if (connection == null) {
            callback.onReadFailure(new BleException("This device not connect!"));
            return;
        }
        BluetoothGattCharacteristic characteristic = connection.characteristic(uuidService, uuidRead);
        if (characteristic == null
                || (characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) == 0) {
            callback.onReadFailure(new BleException("this characteristic not support read!"));
            return;
        }
        connection.reads.put(characteristic.getUuid(), callback);
        boolean sent;
        try {
            sent = connection.gatt.readCharacteristic(characteristic);
        } catch (SecurityException e) {
            sent = false;
        }
        if (!sent) {
            connection.reads.remove(characteristic.getUuid());
            callback.onReadFailure(new BleException("gatt readCharacteristic fail"));
        }
    }

    /** Stops the scan and closes every connection; no further callbacks are made. */
    public void destroy() {
        if (scanState == BleScanState.STATE_SCANNING) {
            BluetoothLeScanner scanner = scanner();
            if (scanner != null) {
                try {
                    scanner.stopScan(scanCallback);
                } catch (SecurityException ignored) {
                    // the scan cannot be running without the permission either
                }
            }
        }
        scanCallback = null;
        bleScanCallback = null;
        scanState = BleScanState.STATE_IDLE;
        scanResults.clear();
        for (Connection connection : new ArrayList<>(connections.values())) {
            connection.close();
        }
        connections.clear();
    }

    private BluetoothAdapter adapter() {
        if (context == null) {
            return null;
        }
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    private BluetoothLeScanner scanner() {
        BluetoothAdapter adapter = adapter();
        return adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
    }

    private void onScanned(ScanCallback from, ScanResult result) {
        if (scanCallback != from) {
            return;
        }
        BleDevice device = new BleDevice(result.getDevice(), result.getRssi(),
                result.getScanRecord() == null ? new byte[0] : result.getScanRecord().getBytes());
        BleScanCallback callback = bleScanCallback;
        callback.onLeScan(device);
        String address = device.getDevice().getAddress();
        if (scanCallback == from && !scanResults.containsKey(address)) {
            scanResults.put(address, device);
            callback.onScanning(device);
        }
    }

    private void finishScan() {
        BleScanCallback callback = bleScanCallback;
        List<BleDevice> found = new ArrayList<>(scanResults.values());
        scanCallback = null;
        bleScanCallback = null;
        scanState = BleScanState.STATE_IDLE;
        scanResults.clear();
        post(() -> callback.onScanFinished(found));
    }

    private Connection connected(BleDevice bleDevice) {
        Connection connection = connections.get(bleDevice.getDevice().getAddress());
        return connection != null && connection.connected ? connection : null;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static final class PendingWrite {
        final BleWriteCallback callback;
        final byte[] data;

        PendingWrite(BleWriteCallback callback, byte[] data) {
            this.callback = callback;
            this.data = data;
        }
    }

    /** One device's connection; the platform's callbacks are handled on the main thread. */
    private final class Connection extends BluetoothGattCallback {
        final BleDevice bleDevice;
        final BleGattCallback callback;
        final Map<UUID, PendingWrite> writes = new HashMap<>();
        final Map<UUID, BleReadCallback> reads = new HashMap<>();
        BluetoothGatt gatt;
        boolean connected;
        boolean activeDisconnect;

        Connection(BleDevice bleDevice, BleGattCallback callback) {
            this.bleDevice = bleDevice;
            this.callback = callback;
        }

        boolean isCurrent() {
            return connections.get(bleDevice.getDevice().getAddress()) == this;
        }

        BluetoothGattCharacteristic characteristic(String serviceUuid, String characteristicUuid) {
            try {
                BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
                return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        void close() {
            if (gatt == null) {
                return;
            }
            try {
                gatt.disconnect();
                gatt.close();
            } catch (SecurityException ignored) {
                // without the permission there is no connection to end
            }
        }

        void fail(BluetoothGatt gatt, String description) {
            connections.remove(bleDevice.getDevice().getAddress());
            try {
                gatt.disconnect();
                gatt.close();
            } catch (SecurityException ignored) {
                // without the permission there is no connection to end
            }
            callback.onConnectFail(bleDevice, new BleException(description));
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            post(() -> {
                if (!isCurrent()) {
                    return;
                }
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    boolean started;
                    try {
                        started = gatt.discoverServices();
                    } catch (SecurityException e) {
                        started = false;
                    }
                    if (!started) {
                        fail(gatt, "GATT discover services exception occurred!");
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    connections.remove(bleDevice.getDevice().getAddress());
                    try {
                        gatt.close();
                    } catch (SecurityException ignored) {
                        // the connection is already gone
                    }
                    if (connected) {
                        connected = false;
                        callback.onDisConnected(activeDisconnect, bleDevice, gatt, status);
                    } else {
                        callback.onConnectFail(bleDevice,
                                new BleException("Gatt Exception Occurred! status: " + status));
                    }
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            post(() -> {
                if (!isCurrent() || connected) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    connected = true;
                    callback.onConnectSuccess(bleDevice, gatt, status);
                } else {
                    fail(gatt, "GATT discover services exception occurred! status: " + status);
                }
            });
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                          int status) {
            UUID uuid = characteristic.getUuid();
            post(() -> {
                PendingWrite write = writes.remove(uuid);
                if (write == null || !isCurrent()) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    write.callback.onWriteSuccess(1, 1, write.data);
                } else {
                    write.callback.onWriteFailure(new BleException("Gatt Exception Occurred! status: " + status));
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                         byte[] value, int status) {
            onRead(characteristic.getUuid(), value, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                         int status) {
            // before Android 13 the value is on the characteristic
            onRead(characteristic.getUuid(), characteristic.getValue(), status);
        }

        private void onRead(UUID uuid, byte[] value, int status) {
            post(() -> {
                BleReadCallback read = reads.remove(uuid);
                if (read == null || !isCurrent()) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    read.onReadSuccess(value);
                } else {
                    read.onReadFailure(new BleException("Gatt Exception Occurred! status: " + status));
                }
            });
        }
    }
}

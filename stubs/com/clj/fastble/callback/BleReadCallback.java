// Stand-in for FastBle's BleReadCallback (com.clj.fastble), not served by any registry: receives
// the result of BleManager.read on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleReadCallback {

    public abstract void onReadSuccess(byte[] data);

    public abstract void onReadFailure(BleException exception);
}

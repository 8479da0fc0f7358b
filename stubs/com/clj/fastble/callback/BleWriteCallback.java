// Stand-in for FastBle's BleWriteCallback (com.clj.fastble), not served by any registry: receives
// the result of BleManager.write on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    /** current and total count the packets sent; the data is sent as one packet. */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}

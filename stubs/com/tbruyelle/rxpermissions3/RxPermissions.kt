// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3), not served by any registry: checks
// runtime permissions with the platform and asks the user for the missing ones through the
// activity's ActivityResultRegistry (RequestMultiplePermissions).
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.atomic.AtomicInteger

class RxPermissions(private val fragment: Fragment) {

    /**
     * On subscription, emits once whether every permission is granted (asking the user for the
     * missing ones first), then completes. Subscribe on the main thread.
     */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        val activity = fragment.activity
        val missing = permissions.filter {
            activity == null ||
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (activity == null || missing.isEmpty()) {
            emitter.onNext(missing.isEmpty())
            emitter.onComplete()
            return@create
        }
        val launcher: ActivityResultLauncher<Array<String>> = activity.activityResultRegistry.register(
            "com.tbruyelle.rxpermissions3#" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            emitter.onNext(permissions.all { permission ->
                ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
            })
            emitter.onComplete()
        }
        emitter.setCancellable { launcher.unregister() }
        launcher.launch(missing.toTypedArray())
    }

    private companion object {
        val nextKey = AtomicInteger()
    }
}

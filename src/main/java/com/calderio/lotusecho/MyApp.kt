package com.calderio.lotusecho

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.calderio.lotusecho.util.sql.saveELKSetting
import com.clj.fastble.BleManager
import com.hjq.language.MultiLanguages
import com.kongzue.dialogx.DialogX
import org.litepal.LitePal
import tech.oom.idealrecorder.IdealRecorder
import java.util.Timer

/**
 * The application: starts the libraries that the rest of the code uses statically, makes sure the
 * settings row exists, keeps the shared timer of scheduleDelay* and keeps the list of screens.
 */
class MyApp : Application() {

    companion object {
        private lateinit var app: MyApp

        @JvmStatic
        fun getInstance(): MyApp = app

        val instance: MyApp
            @JvmName("instanceValue") get() = app
    }

    private var timer: Timer? = null
    private var startedActivities = 0

    /** The app's live screens, the first one at the bottom. */
    val activityList = mutableListOf<Activity>()

    /** The shared timer; a new one after cancelGlobalTimer. */
    val globalTimer: Timer
        @Synchronized get() = timer ?: Timer(true).also { timer = it }

    override fun onCreate() {
        super.onCreate()
        app = this
        LitePal.initialize(this)
        saveELKSetting()
        MultiLanguages.init(this)
        DialogX.init(this)
        BleManager.getInstance().init(this)
        IdealRecorder.getInstance().init(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedActivities++
            }

            override fun onActivityStopped(activity: Activity) {
                startedActivities--
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activityList.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activityList.remove(activity)
            }

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /** Whether any screen of the app is started (visible). */
    fun isForegroundMethod(): Boolean = startedActivities > 0

    @Synchronized
    fun cancelGlobalTimer() {
        timer?.cancel()
        timer = null
    }
}

/*
 * Drives the app from a launcher entry to a settled screen, then reports that screen. Each pass of
 * the loop delivers pending service starts, waits, and lets at most one branch act on the top
 * screen: answer a permission request, follow a new in-app activity, return from a finishing one,
 * accept the privacy dialog or pick the lamp type. The `top` controller and the `screens` stack
 * are shared across passes, and `top` is always the stack's last element. show() then walks the
 * view tree and draws it to a PNG.
 */
package com.calderio.lotusecho

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calderio.lotusecho.ui.SwitchDeviceActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app in its host as a user does: `mvn -B test -Dtest=StartApp` starts the manifest's
 * launcher (the splash), `-Dstart=main` the launcher entry whose name begins with "main". The host
 * only plays the system's part (Bluetooth on, the services, "allow" in permission dialogs); the
 * user agrees to the privacy dialog and takes the lamp type the prompt offers. Then it prints what
 * the screen shows and saves target/start-<name>.png. Not part of the normal suite (its name does
 * not end in Test).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Lamp.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // An unset or empty -Dstart falls back to "splash", so a plain run starts the entry whose
        // class name begins with "Splash".
        val name = System.getProperty("start")?.takeIf { it.isNotEmpty() } ?: "splash"
        val launchers = Lamp.app.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(Lamp.app.packageName), 0
        ).map { it.activityInfo.name }
        // Matching uses the simple class name and ignores case, so "main" matches a class named
        // MainActivity. The first match in query order wins, and no match fails the run with the
        // list of entries.
        val chosen = launchers.firstOrNull { it.substringAfterLast('.').startsWith(name, ignoreCase = true) }
            ?: error("no launcher entry named $name*; the manifest has $launchers")
        println("Launcher entries: $launchers; starting $chosen")

        Lamp.bluetoothOn()
        // Every requested permission starts out denied, so the loop later finds the app's requests
        // ungranted and answers them. A package that requests none is skipped by the ?.let.
        Lamp.app.packageManager.getPackageInfo(Lamp.app.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions?.let { shadowOf(Lamp.app).denyPermissions(*it) }
        val services = Lamp.Services()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(Lamp.app, chosen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        @Suppress("UNCHECKED_CAST")
        var top = Robolectric.buildActivity(Class.forName(chosen) as Class<Activity>, intent).setup()
        val screens = mutableListOf(top)
        // quiet only ever grows, so the loop ends after the third pass in which no branch applied,
        // counted over the whole run rather than in a row.
        var quiet = 0
        while (quiet < 3) {
            services.deliverStarts()
            Lamp.waitTimer(250)
            val screen = top.get()
            // Branches are tried in order and only the first that holds acts in a pass, so an open
            // permission request is answered before a started activity is followed.
            when {
                // A request counts only while one of its permissions is ungranted; with no
                // request, the null comparison is false.
                shadowOf(screen).lastRequestedPermission?.let { it.requestedPermissions.any { p ->
                    Lamp.app.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED } } == true -> {
                    println("Permission dialog ${shadowOf(screen).lastRequestedPermission.requestedPermissions.toList()}: allow")
                    Lamp.answerPermissions(top, grant = true)
                }
                shadowOf(screen).peekNextStartedActivity()?.component?.packageName == Lamp.app.packageName -> {
                    val next = shadowOf(screen).peekNextStartedActivity()
                    @Suppress("UNCHECKED_CAST")
                    top = Lamp.follow(top, Class.forName(next.component!!.className) as Class<Activity>)
                    screens += top
                }
                // The size check keeps the first screen on the stack. If only that screen is
                // finishing, nothing is popped and the pass tries the later branches.
                screen.isFinishing && screens.size > 1 -> {
                    screens.removeAt(screens.lastIndex)
                    Lamp.back(top, screens.last())
                    top = screens.last()
                }
                Lamp.dialogView<View>(screen, R.id.tv_cof)?.isShown == true -> {
                    println("Privacy dialog: ${Lamp.dialogView<TextView>(screen, R.id.tv_cof)!!.text}")
                    Lamp.dialogView<View>(screen, R.id.tv_cof)!!.performClick()
                }
                screen is SwitchDeviceActivity -> {
                    val row = screen.findViewById<RecyclerView>(R.id.rv_device_type).getChildAt(0)
                    println("Lamp-type prompt: ${row.findViewById<TextView>(R.id.tv_lineS).text}, ${screen.findViewById<TextView>(R.id.tv_confirm).text}")
                    row.findViewById<View>(R.id.rl_check).performClick()
                    screen.findViewById<View>(R.id.tv_confirm).performClick()
                }
                else -> quiet++
            }
        }
        show(top, name)
    }

    /** Prints the shown views (id and text) of the screen and saves its picture as target/start-<name>.png. */
    private fun show(top: ActivityController<out Activity>, name: String) {
        val screen = top.get()
        Lamp.frames(screen, 200)
        val window = screen.window.decorView
        println("Screen: ${screen.javaClass.simpleName}")
        fun walk(view: View, depth: Int) {
            // A hidden or off-screen view ends the walk for its whole subtree.
            if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
            // An id with no resource entry, such as a generated one, makes getResourceEntryName
            // throw; runCatching turns that into no id.
            val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            val line = listOfNotNull(id, text?.let { "\"$it\"" }).joinToString(" ")
            if (line.isNotEmpty()) println("  ".repeat(depth) + line)
            // Depth grows only under a printed line, so unnamed wrapper layouts add no
            // indentation.
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + if (line.isEmpty()) 0 else 1)
        }
        walk(window, 1)
        val png = File("target/start-$name.png")
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${png.path} (${bitmap.width}x${bitmap.height})")
    }
}

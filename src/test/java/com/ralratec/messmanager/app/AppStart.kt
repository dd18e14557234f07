package com.ralratec.messmanager.app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start here: starts the REST stand-in, then launches the manifest's launcher activity through the
 * Application class (.di.DiApp), follows the activities it starts, and prints the screen that is showing (its
 * activity and visible texts) and saves a PNG of it to target/screen.png. Run by the README's start command:
 *   mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.seconds=10]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {
    @Test
    fun start() {
        run {
            val app = RuntimeEnvironment.getApplication()
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val info = app.packageManager.queryIntentActivities(launch, 0).first().activityInfo
            launch.setClassName(app, info.name)
            var activity = Screens.launch(launch)
            activity = Screens.follow(activity, Integer.getInteger("start.seconds", 8) * 1000L)
            println("Showing: " + activity.javaClass.name)
            Screens.visibleTexts(activity).forEach { println("  text: $it") }
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { d ->
                println("Dialog:"); Screens.texts(d.window!!.decorView).forEach { println("  text: $it") }
            }
            val png = File("target/screen.png")
            Screens.savePng(activity, png)
            println("Screen saved: " + png.absolutePath)
        }
    }
}

/** Helpers the start and the tests share: launch, follow started activities, read and save the screen. */
object Screens {
    /** Waits stretch by this factor (-Dtest.slack=N; default 2): a loaded or 2-core machine answers slower. */
    val slack: Long = java.lang.Long.getLong("test.slack", 2)

    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Runs the main looper for about [millis] ms of real time (network answers arrive on other threads),
     *  launching each activity the showing one starts. Returns the activity showing at the end. */
    fun follow(first: Activity, millis: Long, until: (Activity) -> Boolean = { false }): Activity {
        var current = first
        val end = System.currentTimeMillis() + millis * slack
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(current).nextStartedActivity
            if (next != null && next.component != null) {
                current = launch(next)
                continue
            }
            if (until(current)) break
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return current
    }

    fun visibleTexts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && !v.text.isNullOrBlank()) out.add(v.text.toString())
            else if (v is TextView && !v.hint.isNullOrBlank()) out.add("[" + v.hint + "]")
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun savePng(activity: Activity, file: File) {
        val root = activity.window.decorView
        val w = if (root.width > 0) root.width else 480
        val h = if (root.height > 0) root.height else 800
        if (root.width == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, w, h)
        }
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

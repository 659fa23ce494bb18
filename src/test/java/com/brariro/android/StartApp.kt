package com.brariro.android

import android.graphics.Bitmap
import android.graphics.Canvas
import com.brariro.android.AppTestSupport.currentDestination
import com.brariro.android.AppTestSupport.launch
import com.brariro.android.AppTestSupport.visibleTexts
import com.brariro.android.AppTestSupport.waitUntil
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (not part of the test suite; see README): starts the stub server, launches
 * MainActivity against it, prints what the first screen shows and saves target/start-screen.png.
 * `-Dphone=13800000001` starts as that seeded user, logged in; `-Dpassword=...` gives its password (default abc12345).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val activity = launch(System.getProperty("phone")?.takeIf { it.isNotBlank() }, password = System.getProperty("password", AppTestSupport.PASSWORD)).get()
        waitUntil { activity.currentDestination() != R.id.splashFragment }
        runCatching { waitUntil(timeoutMs = 1500) { false } }
        val screen = activity.window.decorView
        println("stub server: " + AppTestSupport.server.baseUrl())
        println("first screen: " + activity.resources.getResourceEntryName(activity.currentDestination()!!))
        println("it shows: " + screen.visibleTexts().joinToString(" | ").replace("\n", " "))
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/start-screen.png")
    }
}

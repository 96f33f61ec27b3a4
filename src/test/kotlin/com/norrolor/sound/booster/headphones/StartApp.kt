package com.norrolor.sound.booster.headphones

import android.graphics.Bitmap
import android.graphics.Canvas
import com.norrolor.sound.booster.headphones.activities.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command, not a test: starts the app (App from the manifest), launches and resumes
 * MainActivity, and saves a screenshot of it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        // setup() runs create, start and resume, so the decor view is laid out before it is
        // measured.
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        // Drawing yields real pixels only because of the NATIVE graphics mode on the class.
        screen.draw(Canvas(bitmap))
        // The path is relative to the working directory. If target is missing, outputStream
        // throws.
        val file = File("target/main-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot of the main screen: ${file.absolutePath}")
    }
}

package com.gartebex

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The README's start: launches the app against the backend stand-in, prints the first screen and saves it as a PNG. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = AppLauncher().launch()
        // The pin holds the nearest car's time back for 700 ms of real time after its load.
        app.settle(2)
        val png = File("target/first-screen.png").absoluteFile
        app.savePng(png)
        println("Screen: " + app.visibleFragment())
        app.texts().forEach { println("  $it") }
        println("Saved: $png")
        app.stop()
    }
}

/*
 * Checks that the launcher intent opens SplashActivity, which plays a raw video resource in its
 * VideoView. It also checks that the end of the clip starts MainActivity and finishes the splash.
 */
package com.s9h.royalstore

import android.widget.VideoView
import com.haxstore.secure.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun launcherPlaysClipThenOpensMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val video = shadowOf(splash.findViewById<VideoView>(R.id.videoView))
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        assertEquals("android.resource://com.haxstore.secure/2131755010", video.videoURIString)
        assertTrue(app.resources.openRawResource(2131755010).readBytes().isNotEmpty())

        // Robolectric plays no media, so the test calls the completion listener itself; passing
        // null requires the listener to ignore its MediaPlayer argument.
        video.onCompletionListener.onCompletion(null)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}

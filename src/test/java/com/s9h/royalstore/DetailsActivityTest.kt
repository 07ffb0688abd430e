/*
 * Runs DetailsActivity under Robolectric against the local Panel server, starting it with the
 * extras that AppsAdapter sends. The tests cover the details shown, a download that ends in an
 * install intent over the FileProvider, an APK already on disk, the coming-soon state, a 404 and
 * the back view. waitFor drives the main looper while the fetches run on other threads.
 */
package com.s9h.royalstore

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.DownloadClickListener
import com.haxstore.secure.R
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DetailsActivityTest {
    /**
     * new File(parent, "/apks/") still nests under the parent, and toString drops the trailing
     * slash, which is why fileOf adds the separator itself.
     */
    private val apks = File(RuntimeEnvironment.getApplication().getExternalFilesDir("Store"), "/apks/").toString()

    private fun start(apk: String, comingSoon: Int = 0): DetailsActivity {
        // Clears overrides left by an earlier test and points PanelUrl at this server before the
        // activity reads it.
        Panel.serve()
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailsActivity::class.java)
            .putExtra("app_url", Panel.url + apk)
            .putExtra("description", "App One")
            .putExtra("img", Panel.url + "app-one.png")
            .putExtra("coming_soon", comingSoon)
        // setup() runs create, start, resume and visible, so the views are already filled when it
        // returns.
        return Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().get()
    }

    /** The file that DetailsActivity keeps an APK in: the URL's file name, under apks. */
    private fun fileOf(apk: String) = File(apks + File.separator + apk)

    private fun download(activity: DetailsActivity) = activity.findViewById<TextView>(R.id.download)

    private fun assertInstalls(activity: DetailsActivity, apk: String) {
        // After a download, the install comes from a completion callback that c_2 posts to the
        // main looper from its own thread, so the test has to wait for it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        // The install must carry a content URI under this provider authority with read permission.
        // The bytes read through that URI and the bytes on disk must both equal the served file.
        assertEquals("content://com.haxstore.secure.provider", "${install.data!!.scheme}://${install.data!!.authority}")
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val served = File("stubs/panel", apk).readBytes()
        assertArrayEquals(served, activity.contentResolver.openInputStream(install.data!!)!!.use { it.readBytes() })
        assertArrayEquals(served, fileOf(apk).readBytes())
    }

    @Test
    fun showsAppThenDownloadsAndInstalls() {
        val activity = start("app-one.apk")
        assertEquals("App One", activity.findViewById<TextView>(R.id.detail_description_text).text.toString())
        waitFor { activity.findViewById<ImageView>(R.id.image).drawable != null }

        download(activity).performClick()
        assertInstalls(activity, "app-one.apk")
        assertTrue(activity.downloadFinished)
    }

    @Test
    fun apkAlreadyThereShowsInstallAndInstallsOnTap() {
        // Placing the APK before the activity starts lets the activity find it and offer Install
        // without a download.
        fileOf("app-two.apk").apply { parentFile!!.mkdirs() }.writeBytes(File("stubs/panel/app-two.apk").readBytes())
        val activity = start("app-two.apk")
        assertEquals("Install", download(activity).text.toString())
        download(activity).performClick()
        assertInstalls(activity, "app-two.apk")
    }

    @Test
    fun comingSoonShowsSoonAndIsNotClickable() {
        val activity = start("app-three.apk", comingSoon = 1)
        assertEquals("SOON", download(activity).text.toString())
        assertFalse(download(activity).isClickable)
    }

    @Test
    fun missingApkShowsErrorAndInstallsNothing() {
        // The server answers 404, so c_2 fails with the status message, which the toast shows,
        // before it ever opens the file.
        val activity = start("missing.apk")
        download(activity).performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(fileOf("missing.apk").exists())
    }

    @Test
    fun backViewFinishes() {
        val activity = start("app-one.apk")
        activity.findViewById<View>(R.id.reload).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun downloadClickListenerDownloadsThenOffersInstall() {
        val activity = start("app-two.apk")
        val url = Panel.url + "app-two.apk"
        val file = fileOf("app-two.apk")
        // Swaps in a DownloadClickListener built by hand, with the file, folder and name that
        // fileOf gives for the activity.
        download(activity).setOnClickListener(
            DownloadClickListener(file, activity, apks, "app-two.apk", Uri.parse("file://$file"), url)
        )
        download(activity).performClick()
        assertInstalls(activity, "app-two.apk")
        assertEquals("Install", download(activity).text.toString())
        // The progress dialog that opened when the download started must be closed again once the
        // download completes.
        assertFalse(activity.progressDialog!!.isShowing)
    }
}

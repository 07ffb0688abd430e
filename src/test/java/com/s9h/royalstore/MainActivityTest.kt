/*
 * Runs MainActivity under Robolectric against the Panel server. The tests cover the three listed
 * apps, the extras a tap sends, a reload, an unreachable panel, malformed app lists that make Gson
 * throw, and the ad link. Overrides passed to start replace the served apps or ads file.
 */
package com.s9h.royalstore

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.PanelUrl
import com.google.gson.JsonSyntaxException
import com.haxstore.secure.R
import java.net.ServerSocket
import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun start(vararg files: Pair<String, String>): MainActivity {
        Panel.serve(*files)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun names(activity: MainActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.todoRV)
        // The RecyclerView under stubs adds a child view for every item, so childCount equals the
        // number of apps.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.app_name).text.toString() }
    }

    /**
     * getLatestDialog gives null before any dialog has been shown, so this expects MainActivity to
     * have opened one during setup.
     */
    private fun loaded(activity: MainActivity) = names(activity).size == 3 && !ShadowDialog.getLatestDialog().isShowing

    @Test
    fun listsPanelAppsAndTapOpensDetails() {
        val activity = start()
        waitFor { loaded(activity) }
        assertEquals(listOf("App One", "App Two", "App Three"), names(activity))

        activity.findViewById<RecyclerView>(R.id.todoRV).getChildAt(2).performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, details.component!!.className)
        assertEquals(Panel.url + "app-three.apk", details.getStringExtra("app_url"))
        assertEquals("App Three", details.getStringExtra("description"))
        assertEquals(Panel.url + "app-three.png", details.getStringExtra("img"))
        // AppsAdapter turns the third app's comingSoon text into the int 1.
        assertEquals(1, details.getIntExtra("coming_soon", 0))
    }

    @Test
    fun reloadShowsEachAppOnce() {
        val activity = start()
        waitFor { loaded(activity) }
        activity.findViewById<View>(R.id.reload).performClick()
        // The list still holds three names after reload, because every data change rebuilds all
        // rows from the adapter's list.
        waitFor { loaded(activity) }
        assertEquals(listOf("App One", "App Two", "App Three"), names(activity))
    }

    @Test
    fun unreachablePanelLeavesListEmptyAndDialogDismissed() {
        // Port 0 picks a free port whose socket is closed again at once, so connecting there
        // fails.
        PanelUrl._panelURL = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(emptyList<String>(), names(activity))
    }

    @Test
    fun bodyThatIsNotAnArrayFails() {
        assertThrows(JsonSyntaxException::class.java) {
            // The body is an object where the array should be. waitFor { false } keeps idling the
            // looper until Gson's exception escapes from it, within the ten-second limit.
            start("apps" to "{\"app_name\": \"App One\"}")
            waitFor { false }
        }
    }

    @Test
    fun contentAfterTheArrayFails() {
        assertThrows(JsonSyntaxException::class.java) {
            // A second value after the empty array must also be rejected.
            start("apps" to "[] []")
            waitFor { false }
        }
    }

    @Test
    fun adTapOpensPanelLink() {
        val activity = start()
        val ad = activity.findViewById<View>(R.id.ads)
        waitFor { ad.hasOnClickListeners() }
        ad.performClick()
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Panel.url + "app-one.png", browser.dataString)
    }

    @Test
    fun adWithoutLinkFailsOnTap() {
        val activity = start("ads" to "{}")
        val ad = activity.findViewById<View>(R.id.ads)
        waitFor { ad.hasOnClickListeners() }
        // With no link in the ads object, the JSONException comes from the tap itself.
        assertThrows(JSONException::class.java) { ad.performClick() }
    }
}

/*
 * Lists the apps served by the panel in a vertical RecyclerView and wires up the ads view.
 * onCreate picks a background by UI mode, decrypts a bundled value, reads the panel base URL and
 * calls loadApps, which the reload view also calls. loadApps clears the shared apps list and sends
 * two asynchronous OkHttp requests, "apps" and "ads". Their results are applied on the UI thread
 * through AppListLoader and AdsLinkClickListener.
 */
package com.s9h.royalstore

import android.Manifest
import android.app.ProgressDialog
import android.app.UiModeManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.util.Base64
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.AdsLinkClickListener
import app.ui.AppListLoader

import com.PanelUrl
import com.haxstore.secure.R
import com.s9h.royalstore.Adapter.AppsAdapter
import com.s9h.royalstore.Model.Apps

import java.io.IOException
import java.security.Key

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.json.JSONObject

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class MainActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }
    lateinit var appsAdapter: AppsAdapter
    /**
     * The same list instance is handed to AppsAdapter, so it is filled and cleared in place rather
     * than replaced.
     */
    @JvmField val apps = ArrayList<Apps>()
    var panelUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // permitAll turns off StrictMode's checks for disk and network access on the main thread.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        val uiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
        if (uiModeManager.getCurrentModeType() === Configuration.UI_MODE_TYPE_TELEVISION) {
            findViewById<ConstraintLayout>(R.id.root).background = getDrawable(R.drawable.newbg)
        }
        else
        {
            findViewById<ConstraintLayout>(R.id.root).background = getDrawable(R.drawable.newmobile)
        }
        var apikey: String?
        try {
            // Decrypts the bundled Base64 value with AES/CBC
            val iv = "encryptionIntVec"
            // Both the IV and the key are 16 UTF-8 bytes, which matches AES-128 and the 16-byte IV
            // that CBC needs.
            val ivParameterSpec = IvParameterSpec(iv.toByteArray(charset("UTF-8")))
            val keyString = "aesEncryptionKey"
            val key: Key = SecretKeySpec(keyString.toByteArray(charset("UTF-8")), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec)
            val s = "iz2G7p2qgpdpuO2Tkhvcz099QtH0IV2yq9R3/B56Ibw="
            val byteArray = Base64.decode(s, Base64.DEFAULT)
            val byteArray2 = cipher.doFinal(byteArray)
            apikey = String(byteArray2)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, whether in Base64 decoding, padding or cipher setup, leaves apikey as
            // null.
            apikey = null
        }
        panelUrl=PanelUrl._panelURL
        // The requests finish on OkHttp threads and post their work with runOnUiThread. That
        // posted work cannot run until onCreate returns, so appsAdapter is assigned by then.
        loadApps()
        findViewById<ImageView>(R.id.reload).setOnClickListener {
            loadApps()
        }

        findViewById<RecyclerView>(R.id.todoRV).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        appsAdapter = AppsAdapter(this, apps)
        findViewById<RecyclerView>(R.id.todoRV).adapter = appsAdapter
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            // Request code 4 identifies this storage permission request; it is made only on API 23
            // and above.
            requestPermissions(arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE), 4)
    }


    fun loadApps() {
        val progressDialog = ProgressDialog.show(this,"", "Loading. Please wait...", true)
        progressDialog.show()
        // The list is emptied before the new requests, so a reload replaces the entries instead of
        // adding to them.
        apps.run { clear() }
        val request = Request.Builder()
                .url(panelUrl+"apps")
                .build()
        val client=OkHttpClient()

        val request2 = Request.Builder()
            .url(panelUrl+"ads")
            .build()
        val client2=OkHttpClient()

        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) =
                runOnUiThread(AppListLoader(response, this@MainActivity, progressDialog))

            override fun onFailure(call: Call, e: IOException) = progressDialog.dismiss()
        })

        client2.newCall(request2).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                // The body is read and parsed here on the OkHttp thread; only the listener is
                // attached on the UI thread.
                val ads = JSONObject(response.body!!.string())
                runOnUiThread {
                    findViewById<ImageView>(R.id.ads).setOnClickListener(AdsLinkClickListener(ads, this@MainActivity))
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                progressDialog.dismiss()
            }
        })
    }
}

/*
 * Shows one app's details, taken from the launching intent's extras, and either marks the app as
 * coming soon or lets the user install or download its package. The download button installs a
 * package file already present in the app-specific external "apks" folder. If there is no such
 * file, the button downloads it with PRDownloader behind a progress dialog and then starts the
 * installer. The download listener sets downloadFinished, keepApk and apkPath. The pause, resume
 * and stop callbacks read downloadFinished and apkPath to decide whether to delete the file.
 */
package com.s9h.royalstore

import android.app.Dialog
import android.app.ProgressDialog
import android.app.UiModeManager
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.haxstore.secure.R

import java.io.File

class DetailsActivity : AppCompatActivity() {

    companion object {
        /**
         * Used both as the fallback for a missing "coming_soon" extra and as the only dialog id
         * that onCreateDialog builds.
         */
        const val DEFAULT_FLAG = 0
    }
    @JvmField var progressDialog: ProgressDialog? = null
    /**
     * Set to false when a download starts and to true only in onDownloadComplete; the lifecycle
     * cleanup deletes nothing while this is true.
     */
    @JvmField var downloadFinished = false
    @JvmField var keepApk = false
    /**
     * Stays empty until a download completes, and the lifecycle cleanup skips an empty path.
     */
    @JvmField var apkPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_details)

        // Both timeouts are in milliseconds, so connecting and reading may each take up to 20
        // seconds.
        val config = PRDownloaderConfig.newBuilder()
            .setDatabaseEnabled(true)
            .setReadTimeout(20000)
            .setConnectTimeout(20000)
            .build()
        PRDownloader.initialize(applicationContext, config)

        val uiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
        // Television mode gets the newbg background and every other mode type gets newmobile.
        if (uiModeManager.getCurrentModeType() === Configuration.UI_MODE_TYPE_TELEVISION) {
            findViewById<ConstraintLayout>(R.id.root).background = getDrawable(R.drawable.newbg)
        } else {
            findViewById<ConstraintLayout>(R.id.root).background = getDrawable(R.drawable.newmobile)
        }

        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val connec_manager = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when no network is active; the icon is then left as it is, and
        // so is any connection type other than Wi-Fi or mobile.
        if (connec_manager != null) {
            if (connec_manager.type == ConnectivityManager.TYPE_WIFI) {
                findViewById<ImageView>(R.id.network).setImageDrawable(getDrawable(R.drawable.ic_wifi))
            } else if (connec_manager.type == ConnectivityManager.TYPE_MOBILE) {
                findViewById<ImageView>(R.id.network).setImageDrawable(getDrawable(R.drawable.ic_network))
            }
        }
        findViewById<ImageView>(R.id.reload).setImageDrawable(getDrawable(R.drawable.ic_back))

        // The reload view is given the back icon and only closes this screen.
        findViewById<ImageView>(R.id.reload).setOnClickListener { finish() }


        val appUrl=intent.getStringExtra("app_url")

        findViewById<TextView>(R.id.detail_description_text).text=intent.getStringExtra("description")
        val imageUrl=intent.getStringExtra("img")
        // Only the value 1 switches to the coming-soon state; a missing extra reads as 0, like any
        // other value.
        val comingsoon=intent.getIntExtra("coming_soon",DEFAULT_FLAG)
        if (comingsoon==1)
        {
            findViewById<TextView>(R.id.download).text="SOON"
            findViewById<TextView>(R.id.download).background.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY)
            // The button gets no click listener in this branch, so it does nothing when pressed.
            findViewById<TextView>(R.id.download).isClickable=false
        }
        else
        {

            try {
                val urls = appUrl?.substring(appUrl.lastIndexOf('/')+1)!!
                val dirPath = File(getExternalFilesDir(getString(R.string.app_name)),"/apks/").toString()

                val file = File(dirPath +File.separator+ urls)
                val uriFile = Uri.parse("file://$file")

                // The existence check runs once here for the label and again on every click, so a
                // file that appears or disappears later still picks the right action.
                if (file.exists())
                    findViewById<TextView>(R.id.download).text="Install"

                findViewById<TextView>(R.id.download).setOnClickListener {
                            if (file.exists()) {
                                installApk(file.toString(),uriFile)
                            } else {
                                try {
                                    progressDialog =
                                        ProgressDialog(this@DetailsActivity)
                                    progressDialog!!.setMessage("Downloading file...")
                                    progressDialog!!.isIndeterminate = false
                                    progressDialog!!.max = 100
                                    progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                                    progressDialog!!.setCancelable(false)
                                    progressDialog!!.show()
                                    // Cleared before each new download so the lifecycle cleanup
                                    // treats the new file as unfinished.
                                    downloadFinished = false
                                    val downloadId = PRDownloader.download(
                                        appUrl,
                                        dirPath,
                                        urls
                                    ).build()
                                        .setOnStartOrResumeListener {
                                            val d =
                                                progressDialog?.findViewById<ProgressBar?>(
                                                    android.R.id.progress
                                                )
                                            // Forces the dialog's bar to determinate in case it
                                            // started indeterminate, so the megabyte counts set by
                                            // the progress listener are drawn.
                                            if (d?.isIndeterminate == true) d.isIndeterminate = false
                                        }
                                        .setOnProgressListener {
                                            // Progress is counted in whole MiB. 52,428,800 total
                                            // bytes gives max 50, and 10,485,760 bytes so far
                                            // gives progress 10. A file under 1 MiB gives max 0.
                                            progressDialog!!.max = (it.totalBytes / 1048576).toInt()
                                            progressDialog!!.progress =
                                                (it.currentBytes / 1048576).toInt()
                                        }.start(object : OnDownloadListener {
                                            override fun onDownloadComplete() {
                                                progressDialog!!.dismiss()
                                                downloadFinished = true
                                                // Recording completion and the path happens before
                                                // the installer starts, so the cleanup in onPause
                                                // and onStop, which runs when the installer covers
                                                // this screen, leaves the file alone.
                                                keepApk = true
                                                apkPath = file.toString()
                                                // Both branches end with an install intent; API 24+
                                                // goes through installApk, which wraps the file in a
                                                // FileProvider URI.
                                                if (Build.VERSION.SDK_INT >= 24) {
                                                    installApk(file.toString(), uriFile)
                                                } else {
                                                    val intent = Intent(Intent.ACTION_VIEW)
                                                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                    intent.setDataAndType(
                                                        uriFile,
                                                        "application/vnd.android.package-archive"
                                                    )
                                                    startActivity(intent)
                                                }
                                            }

                                            override fun onError(error: Error) {
                                                progressDialog!!.dismiss()
                                                // Shows the server's message as text; when it is
                                                // null, toString gives "null".
                                                Toast.makeText(
                                                    this@DetailsActivity,
                                                    error.serverErrorMessage.toString(),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        })

                                } catch (e: Exception) {
                                }
                            }

                        }
            } catch (e: Exception) {
            }
        }

        try {
            Glide.with(this)
                .load(imageUrl)
                .into(findViewById<ImageView>(R.id.image))
        } catch (e: Exception) {
        }

    }

    /**
     * Calls findViewById on every call; nothing is stored.
     */
    fun getCachedView(id: Int): View = findViewById(id)

    /**
     * d is the package file's path, used only on API 24+; uriFile is used only below API 24.
     */
    fun installApk(d: String, uriFile: Uri?) {
        if (Build.VERSION.SDK_INT >= 24){
            val file = File(d)
            // The authority string must match a FileProvider declared for this package, or
            // getUriForFile throws.
            val contentUri = FileProvider.getUriForFile(
                this,
                "com.haxstore.secure.provider", file
            )

            val intent= Intent(Intent.ACTION_VIEW)
            // The read grant lets the installer open the content URI, which belongs to this app.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE,true)
            // This branch sets only the data URI and no MIME type, unlike the pre-24 branch.
            intent.data=contentUri
            startActivity(intent)
        }
        else{
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.setDataAndType(
                uriFile,
                "application/vnd.android.package-archive"
            )
            startActivity(intent)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Any configuration change delivered here closes the screen instead of rebuilding it.
        finish()
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreateDialog(id: Int): Dialog? {
        when (id) {
            // Builds the same dialog as the download click, shows it, stores it in progressDialog
            // and returns it; any other id gets null.
            DEFAULT_FLAG -> {
                progressDialog = ProgressDialog(this)
                progressDialog!!.setMessage("Downloading file...")
                progressDialog!!.isIndeterminate = false
                progressDialog!!.max = 100
                progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                progressDialog!!.setCancelable(false)
                progressDialog!!.show()
                return progressDialog
            }
            else -> return null
        }
    }

    override fun onPause() {
        // The same check also runs in onResume and onStop, so whichever of them runs first deletes
        // the file.
        super.onPause()
        // Delete incomplete APK if not finished downloading
        if (!downloadFinished && apkPath.isNotEmpty()) {
            val apkFile = File(apkPath)
            if (apkFile.exists()) {
                apkFile.delete()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // If download is not finished, delete the APK
        if (!downloadFinished && apkPath.isNotEmpty()) {
            val apkFile = File(apkPath)
            if (apkFile.exists()) {
                apkFile.delete()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // If activity is stopped without finishing download, delete the APK
        if (!downloadFinished && apkPath.isNotEmpty()) {
            val apkFile = File(apkPath)
            if (apkFile.exists()) {
                apkFile.delete()
            }
        }
    }
}

/*
 * Shows a full-screen splash video and then moves on to MainActivity. The title bar and status bar
 * are removed before the layout is set. A media controller that stays hidden is attached to the
 * video view. When playback completes, MainActivity starts and the splash finishes.
 */
package com.s9h.royalstore

import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.MediaController
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity

import com.haxstore.secure.R

class SplashActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @SuppressLint("WrongViewCast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must be called before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_splash_screen)
        val mediaController = MediaController(this)
        mediaController.visibility = View.GONE
        findViewById<VideoView>(R.id.videoView).setMediaController(mediaController)
        val uiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
        val videoUrl = "android.resource://" + packageName + "/2131755010"

        findViewById<VideoView>(R.id.videoView).setVideoURI(Uri.parse(videoUrl))
        findViewById<VideoView>(R.id.videoView).requestFocus()
        findViewById<VideoView>(R.id.videoView).start()

        findViewById<VideoView>(R.id.videoView).setOnCompletionListener {
            startActivity(
                Intent(
                    this,
                    MainActivity::class.java
                )
            )
            // Finishing the splash takes it off the back stack, so pressing back in MainActivity
            // does not replay the video.
            finish()
        }

    }

}

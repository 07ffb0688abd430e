/*
 * When the splash video finishes, starts MainActivity and then finishes the splash screen, so
 * going back from the main screen does not return to the splash.
 */
package app.ui;

import android.content.Intent;
import android.media.MediaPlayer;

import com.s9h.royalstore.MainActivity;
import com.s9h.royalstore.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listens to video completion and calls main activity
 */
public final class SplashCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SplashActivity activity;

    public SplashCompletionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        SplashActivity splash = activity;
        Intrinsics.checkNotNullParameter(splash, "this$0");
        splash.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}

package x3;

import com.downloader.OnPauseListener;

/**
 * Pause listener for downloads, which does nothing
 */
public final class r_2 implements OnPauseListener {
    /**
     * instance of r_2
     */
    public static final r_2 o = new r_2();

    @Override
    public final void onPause() {

    }
}

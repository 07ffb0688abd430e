/*
 * Opens the link stored under "app_ads_link" in the ads JSON when a view is clicked, by handing an
 * ACTION_VIEW intent to the activity. Any failure leaves onClick through rethrow without being
 * wrapped, for example the JSONException that getString throws when the key is missing.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.s9h.royalstore.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Listener implementation for ads
 */
public final class AdsLinkClickListener implements View.OnClickListener {
    public final JSONObject ads;
    public final MainActivity activity;

    public AdsLinkClickListener(JSONObject ads, MainActivity activity) {
        this.ads = ads;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            JSONObject adsObject = ads;
            MainActivity mainActivity = activity;
            Intrinsics.checkNotNullParameter(adsObject, "$ads");
            Intrinsics.checkNotNullParameter(mainActivity, "this$0");
            Intent browserIntent = new Intent("android.intent.action.VIEW");
            browserIntent.setData(Uri.parse(adsObject.getString("app_ads_link")));
            mainActivity.startActivity(browserIntent);
        } catch (Throwable thrown) {
            // The throw in front of rethrow only satisfies the compiler; rethrow itself throws and
            // never returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception unchanged, checked ones included
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

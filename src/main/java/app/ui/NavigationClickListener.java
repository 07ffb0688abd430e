/*
 * Depending on kind, either closes the DetailsActivity it was built with or asks the MainActivity
 * it was built with to reload its apps.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.s9h.royalstore.DetailsActivity;
import com.s9h.royalstore.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener implementation for navigation click
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final Object target;
    // 0 closes the details screen, any other value reloads the app list
    public final int kind;

    public NavigationClickListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        // target is cast according to kind, so a kind of 0 needs a DetailsActivity and any other
        // kind needs a MainActivity; a mismatch throws ClassCastException on click.
        switch (this.kind) {
            case 0:
                final Activity detailsActivity = (DetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(detailsActivity, "this$0");
                detailsActivity.finish();
                break;
            default:
                final MainActivity mainActivity = (MainActivity) this.target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.loadApps();
        }
    }
}

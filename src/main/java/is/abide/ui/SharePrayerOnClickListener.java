/*
 * When a view is clicked, shares the current prayer's web playback link through the system
 * chooser. The chooser is also asked to report the chosen target to ShareReceiver through a
 * broadcast that carries the same link.
 */
package is.abide.ui;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import is.abide.R;
import is.abide.api.model.Prayer;
import is.abide.core.ShareReceiver;
import is.abide.utils.PrayerGetter;

public class SharePrayerOnClickListener implements View.OnClickListener {
    private static final String TAG = "SharePrayerOnClickListener";

    private BaseActivity mActivity;
    private final PrayerGetter mPrayerGetter;


    public SharePrayerOnClickListener(BaseActivity activity, PrayerGetter prayerGetter) {
        mActivity = activity;
        mPrayerGetter = prayerGetter;
    }


    @Override
    public void onClick(View v) {
        Prayer prayer = mPrayerGetter.getPrayer();
        // With no prayer available, the click does nothing.
        if (prayer == null) {
            return;
        }

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, prayer.getWebPlaybackHref() + "\n");
        shareIntent.setType("text/plain");

        Intent receiverIntent = new Intent(mActivity, ShareReceiver.class);
        receiverIntent.putExtra("WEB_HREF_EXTRA", prayer.getWebPlaybackHref());

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
        // extras, so each share reports the latest link.
        PendingIntent pendingIntent;
        // From Android 12 a PendingIntent must state its mutability, and this one must be mutable
        // so the system can add the chosen component to the broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(mActivity, 0, receiverIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(mActivity, 0, receiverIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        mActivity.startActivity(Intent.createChooser(shareIntent, mActivity.getString(R.string.share_this_meditation), pendingIntent.getIntentSender()));
    }
}

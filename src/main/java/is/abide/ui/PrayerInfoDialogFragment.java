/*
 * A dialog that shows one prayer's details, fetched by its href. newInstance stores the href and
 * the start-button flag as arguments, and onCreate reads them back. onCreateDialog inflates the
 * views, wires the start button and issues the prayer request tagged with TAG. onStop cancels
 * requests carrying that tag. The inner callback fills the views when the prayer arrives, then
 * enables sharing and serves as the PrayerGetter that the share listener reads from.
 */
package is.abide.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.volley.toolbox.NetworkImageView;

import is.abide.R;
import is.abide.api.AbideApiError;
import is.abide.api.BaseCallback;
import is.abide.api.model.Prayer;
import is.abide.core.AbideServices;
import is.abide.player.PlayerActivity;
import is.abide.utils.AmplitudeLogger;
import is.abide.utils.PrayerGetter;

public class PrayerInfoDialogFragment extends DialogFragment {

    /**
     * Used both as the log tag and as the request tag, so the cancel in onStop matches the
     * getPrayer call.
     */
    private static final String TAG = PrayerInfoDialogFragment.class.getName();
    private static final String SHOW_START_BUTTON_EXTRA = "show_start_button_extra";

    /**
     * Obtained once when the class loads and shared by every instance.
     */
    private static final AbideServices sAbideServices = AbideServices.get();

    private boolean mShowStartButton;
    private TextView mAuthorNameTextView;
    private NetworkImageView mAuthorImageView;
    private TextView mAuthorBioNameTextView;
    private TextView mAuthorBioTitleTextView;
    private TextView mAuthorBioContentTextView;
    private TextView mPrayerDescriptionTextView;
    private TextView mPrayerDurationTextView;
    private TextView mPrayerScriptureTextView;
    private TextView mPrayerTagsTextView;
    private TextView mPrayerTitleTextView;
    private Button mShareButton;
    private String mPrayerHref;

    /**
     * Values go into the arguments Bundle because Android restores a recreated fragment with its
     * arguments.
     */
    public static PrayerInfoDialogFragment newInstance(String prayerHref, boolean showStartButton) {
        PrayerInfoDialogFragment fragment = new PrayerInfoDialogFragment();
        Bundle args = new Bundle();
        args.putString(Prayer.PRAYER_HREF_EXTRA, prayerHref);
        args.putBoolean(SHOW_START_BUTTON_EXTRA, showStartButton);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is assumed non-null, so the fragment must be built through newInstance.
        mPrayerHref = getArguments().getString(Prayer.PRAYER_HREF_EXTRA);
        mShowStartButton = getArguments().getBoolean(SHOW_START_BUTTON_EXTRA);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The same themed wrapper feeds the builder and the inflater, so the inflated views take
        // the dialog theme.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), R.style.Theme_AppCompat_Light_Dialog);
        AlertDialog.Builder builder = new AlertDialog.Builder(wrapper);
        LayoutInflater inflater = getActivity().getLayoutInflater().cloneInContext(wrapper);
        // No parent is given because the AlertDialog supplies the container through setView.
        View view = inflater.inflate(R.layout.dialog_prayer_info, null);

        mAuthorImageView = view.findViewById(R.id.image_view_author);
        mAuthorBioNameTextView = view.findViewById(R.id.text_view_author_bio_name);
        mAuthorBioTitleTextView = view.findViewById(R.id.text_view_author_bio_title);
        mAuthorBioContentTextView = view.findViewById(R.id.text_view_author_bio_content);
        mAuthorNameTextView = view.findViewById(R.id.text_view_author_name);
        mPrayerDescriptionTextView = view.findViewById(R.id.text_view_prayer_description);
        mPrayerDurationTextView = view.findViewById(R.id.text_view_prayer_duration);
        mPrayerScriptureTextView = view.findViewById(R.id.text_view_prayer_scripture);
        mPrayerTagsTextView = view.findViewById(R.id.text_view_prayer_tags);
        mPrayerTitleTextView = view.findViewById(R.id.text_view_dialog_prayer_title);

        mShareButton = view.findViewById(R.id.button_share);
        // The button is visible at once but has no click listener until the prayer loads.
        mShareButton.setVisibility(View.VISIBLE);


        Button startButton = view.findViewById(R.id.button_start);
        if (mShowStartButton) {
            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Requires the host activity to be a BaseActivity; any other host makes this
                    // cast throw.
                    BaseActivity callingActivity = (BaseActivity) getActivity();
                    Intent intent = PlayerActivity.getIntent(
                            callingActivity,
                            0,
                            mPrayerHref,
                            false, "", "",
                            AmplitudeLogger.EventLocation.INFO_DIALOG_BUTTON,
                            false);
                    // The activity starts the player, so request code 833 returns to the
                    // activity's result handler, not to this fragment.
                    callingActivity.startActivityForResult(intent, 833);
                    dismiss();
                }
            });
        } else {
            startButton.setVisibility(View.GONE);
        }

        // The request is issued in onCreateDialog only, so a dialog stopped before the reply
        // arrives does not fetch again on restart.
        sAbideServices.getAbideApi().getPrayer(mPrayerHref, new PrayerInfoApiCallback((BaseActivity) getActivity()), TAG);

        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onStop() {
        sAbideServices.getAbideApi().cancelRequestsByTag(TAG);
        super.onStop();
    }

    private class PrayerInfoApiCallback extends BaseCallback<Prayer> implements PrayerGetter {
        /**
         * Null until onSuccess runs, so getPrayer returns null before the prayer has loaded.
         */
        private Prayer mPrayer;

        PrayerInfoApiCallback(BaseActivity activity) {
            super(activity);
        }

        @Override
        public void onSuccess(Prayer data) {
            mPrayer = data;
            mAuthorImageView.setImageUrl(data.getAuthor().imageUrl, sAbideServices.getImageLoader());
            mAuthorNameTextView.setText(data.getAuthor().name);
            mAuthorBioNameTextView.setText(data.getAuthor().name);
            mAuthorBioTitleTextView.setText(data.getAuthor().getTitle());
            mAuthorBioContentTextView.setText(data.getAuthor().getBio());
            mPrayerDescriptionTextView.setText(data.getDescription());
            mPrayerDurationTextView.setText(data.getFormattedDuration());
            mPrayerScriptureTextView.setText(data.getScripture());
            mPrayerTagsTextView.setText(data.getTagString());
            mPrayerTitleTextView.setText(data.getTitle());
            // Passing this callback lets the share listener read the loaded prayer through
            // getPrayer.
            mShareButton.setOnClickListener(new SharePrayerOnClickListener(getActivity(), this));
        }

        @Override
        public void onError(AbideApiError error) {
            // Failures are only logged; the views keep their layout defaults and sharing stays
            // unwired.
            Log.e(TAG, error.getMessage());
        }

        @Override
        public Prayer getPrayer() {
            return mPrayer;
        }
    }
}

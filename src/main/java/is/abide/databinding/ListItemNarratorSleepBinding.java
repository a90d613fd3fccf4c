/*
 * Binds the list_item_narrator_sleep layout to typed fields for two buttons, a guideline, an image
 * and two text views. inflate builds the view tree and hands it to bind. bind looks each child up
 * by id in a fixed order and stops at the first one missing, throwing a NullPointerException that
 * names it. The root ConstraintLayout is stored twice: as the private rootView returned by getRoot
 * and as the public container field.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import is.abide.R;

public final class ListItemNarratorSleepBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnFollow;

    @NonNull
    public final Button btnUnfollow;

    /**
     * Same object as rootView: bind casts the root itself rather than searching for it by id.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final Guideline glButton;

    @NonNull
    public final ShapeableImageView narratorImageView;

    @NonNull
    public final TextView narratorTextView;

    @NonNull
    public final TextView narratorTextViewHigh;

    private ListItemNarratorSleepBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnFollow, @NonNull Button btnUnfollow,
            @NonNull ConstraintLayout container, @NonNull Guideline glButton,
            @NonNull ShapeableImageView narratorImageView, @NonNull TextView narratorTextView,
            @NonNull TextView narratorTextViewHigh) {
        this.rootView = rootView;
        this.btnFollow = btnFollow;
        this.btnUnfollow = btnUnfollow;
        this.container = container;
        this.glButton = glButton;
        this.narratorImageView = narratorImageView;
        this.narratorTextView = narratorTextView;
        this.narratorTextViewHigh = narratorTextViewHigh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemNarratorSleepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemNarratorSleepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so inflation can take its layout params; attaching happens
        // through addView below when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.list_item_narrator_sleep, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemNarratorSleepBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error message.
        int id;
        // Lookups run btn_follow, btn_unfollow, gl_button, narrator_image_view,
        // narrator_text_view, narrator_text_view_high. If both btn_unfollow and narrator_text_view
        // are absent, the break happens at btn_unfollow and only that name appears in the message.
        missingId: {
            id = R.id.btn_follow;
            Button btnFollow = ViewBindings.findChildViewById(rootView, id);
            if (btnFollow == null) {
                break missingId;
            }

            id = R.id.btn_unfollow;
            Button btnUnfollow = ViewBindings.findChildViewById(rootView, id);
            if (btnUnfollow == null) {
                break missingId;
            }

            // Needs no lookup and cannot fail on a missing id, so id keeps the last looked-up
            // value until the next assignment overwrites it. A non-ConstraintLayout root throws
            // ClassCastException here, before gl_button is checked.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.gl_button;
            Guideline glButton = ViewBindings.findChildViewById(rootView, id);
            if (glButton == null) {
                break missingId;
            }

            id = R.id.narrator_image_view;
            ShapeableImageView narratorImageView = ViewBindings.findChildViewById(rootView, id);
            if (narratorImageView == null) {
                break missingId;
            }

            id = R.id.narrator_text_view;
            TextView narratorTextView = ViewBindings.findChildViewById(rootView, id);
            if (narratorTextView == null) {
                break missingId;
            }

            id = R.id.narrator_text_view_high;
            TextView narratorTextViewHigh = ViewBindings.findChildViewById(rootView, id);
            if (narratorTextViewHigh == null) {
                break missingId;
            }

            // Passes the root twice, as rootView and as container, since both fields name the same
            // view.
            return new ListItemNarratorSleepBinding((ConstraintLayout) rootView, btnFollow,
                    btnUnfollow, container, glButton, narratorImageView, narratorTextView,
                    narratorTextViewHigh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Keeps direct references to the views of the guide steps screen so callers can reach each one
 * without searching the tree again. A caller either calls inflate, which builds the layout and
 * hands the new root to bind, or calls bind on a tree that already exists. bind looks up each
 * required child by id and stops at the first one that is absent, throwing with that id's resource
 * name. Otherwise it passes every view to the private constructor, which stores them in final
 * fields that are never reassigned.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import is.abide.R;

import pt.tornelas.segmentedprogressbar.SegmentedProgressBar;

public final class ActivityGuideStepsBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot. It is typed as
     * MotionLayout, so the cast in bind must succeed for any binding to be built.
     */
    @NonNull
    private final MotionLayout rootView;

    @NonNull
    public final ImageView arrowBack;

    @NonNull
    public final ImageView arrowBackTwo;

    @NonNull
    public final Button btnPlay;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView ivTopBar;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final SegmentedProgressBar pbGuide;

    @NonNull
    public final ProgressBar pbGuideDetail;

    @NonNull
    public final LinearProgressIndicator pgbFull;

    /**
     * This is the same object as the root view, not a separate child. bind fills it by casting
     * rootView rather than by an id lookup.
     */
    @NonNull
    public final MotionLayout playerContainer;

    @NonNull
    public final RecyclerView rvSteps;

    @NonNull
    public final TextView tvGuideDescription;

    @NonNull
    public final TextView tvGuideTitle;

    @NonNull
    public final TextView tvHeaderTitle;

    @NonNull
    public final TextView tvStepsCount;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view.
     */
    private ActivityGuideStepsBinding(@NonNull MotionLayout rootView, @NonNull ImageView arrowBack,
            @NonNull ImageView arrowBackTwo, @NonNull Button btnPlay,
            @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivTopBar,
            @NonNull LinearLayout linearLayout, @NonNull SegmentedProgressBar pbGuide,
            @NonNull ProgressBar pbGuideDetail, @NonNull LinearProgressIndicator pgbFull,
            @NonNull MotionLayout playerContainer, @NonNull RecyclerView rvSteps,
            @NonNull TextView tvGuideDescription, @NonNull TextView tvGuideTitle,
            @NonNull TextView tvHeaderTitle, @NonNull TextView tvStepsCount) {
        this.rootView = rootView;
        this.arrowBack = arrowBack;
        this.arrowBackTwo = arrowBackTwo;
        this.btnPlay = btnPlay;
        this.constraintLayout = constraintLayout;
        this.ivTopBar = ivTopBar;
        this.linearLayout = linearLayout;
        this.pbGuide = pbGuide;
        this.pbGuideDetail = pbGuideDetail;
        this.pgbFull = pgbFull;
        this.playerContainer = playerContainer;
        this.rvSteps = rvSteps;
        this.tvGuideDescription = tvGuideDescription;
        this.tvGuideTitle = tvGuideTitle;
        this.tvHeaderTitle = tvHeaderTitle;
        this.tvStepsCount = tvStepsCount;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuideStepsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideStepsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies the root's layout params. Attachment is done
        // separately below, so the inflated view, not the parent, is what reaches bind.
        View root = inflater.inflate(R.layout.activity_guide_steps, parent, false);
        // If attachToParent is true and parent is null, addView is called on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideStepsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Any break leaves this labeled block, skipping the constructor call and falling through
        // to the throw below while id still holds the lookup that failed. Views after the first
        // missing one are never checked.
        missingId: {
            id = R.id.arrow_back;
            // findChildViewById takes its return type from this variable. A view with this id but
            // of another class fails here with ClassCastException, not with the missing-view
            // error.
            ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
            if (arrowBack == null) {
                break missingId;
            }

            id = R.id.arrow_back_two;
            ImageView arrowBackTwo = ViewBindings.findChildViewById(rootView, id);
            if (arrowBackTwo == null) {
                break missingId;
            }

            id = R.id.btn_play;
            Button btnPlay = ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.iv_top_bar;
            ImageView ivTopBar = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBar == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.pb_guide;
            SegmentedProgressBar pbGuide = ViewBindings.findChildViewById(rootView, id);
            if (pbGuide == null) {
                break missingId;
            }

            id = R.id.pb_guide_detail;
            ProgressBar pbGuideDetail = ViewBindings.findChildViewById(rootView, id);
            if (pbGuideDetail == null) {
                break missingId;
            }

            id = R.id.pgb_full;
            LinearProgressIndicator pgbFull = ViewBindings.findChildViewById(rootView, id);
            if (pgbFull == null) {
                break missingId;
            }

            // findChildViewById searches only beneath the root, so the root itself is taken by
            // casting. A root that is not a MotionLayout throws ClassCastException here.
            MotionLayout playerContainer = (MotionLayout) rootView;

            id = R.id.rv_steps;
            RecyclerView rvSteps = ViewBindings.findChildViewById(rootView, id);
            if (rvSteps == null) {
                break missingId;
            }

            id = R.id.tv_guide_description;
            TextView tvGuideDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideDescription == null) {
                break missingId;
            }

            id = R.id.tv_guide_title;
            TextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideTitle == null) {
                break missingId;
            }

            id = R.id.tv_header_title;
            TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderTitle == null) {
                break missingId;
            }

            id = R.id.tv_steps_count;
            TextView tvStepsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvStepsCount == null) {
                break missingId;
            }

            // rootView and playerContainer both pass the same MotionLayout object.
            return new ActivityGuideStepsBinding((MotionLayout) rootView, arrowBack, arrowBackTwo,
                    btnPlay, constraintLayout, ivTopBar, linearLayout, pbGuide, pbGuideDetail,
                    pgbFull, playerContainer, rvSteps, tvGuideDescription, tvGuideTitle,
                    tvHeaderTitle, tvStepsCount);
        }
        // getResourceName turns the numeric id back into its resource name, so the message names
        // the layout entry, for example tv_steps_count, rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException even though the cause is an absent view, so
        // a caller catching by type must catch that class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

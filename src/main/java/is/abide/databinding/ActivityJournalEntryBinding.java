/*
 * Keeps references to the views of a single journal entry screen under a ConstraintLayout root:
 * two edit texts, a toolbar, three titles, an icon, a divider, a launch image and two FrameLayout
 * containers. inflate builds the layout and passes the new root to bind. bind looks up all eleven
 * children by id in a fixed order and throws naming the first one that is absent. Otherwise it
 * hands them to the private constructor, which stores them in final fields that are never
 * reassigned.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ActivityJournalEntryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as ImageView, so the layout's view with this id must be an ImageView or a subclass,
     * or bind throws ClassCastException.
     */
    @NonNull
    public final ImageView buttonLaunchPlanPart;

    @NonNull
    public final EditText editTextJournalPrompt;

    @NonNull
    public final EditText editTextJournalText;

    @NonNull
    public final ImageView imageViewJournalContentIcon;

    /**
     * Typed as plain View, so a widget of any class with this id is accepted.
     */
    @NonNull
    public final View journalEntryDivider;

    @NonNull
    public final Toolbar journalToolbar;

    @NonNull
    public final FrameLayout layoutJournalPlanPart;

    /**
     * A child found by id, distinct from the root that getRoot returns.
     */
    @NonNull
    public final FrameLayout playerContainer;

    @NonNull
    public final TextView textViewPlanPartTitle;

    @NonNull
    public final TextView textViewPlanTitle;

    @NonNull
    public final TextView textViewPrayerTitle;

    /**
     * Only bind calls this, once all eleven lookups have returned non-null views.
     */
    private ActivityJournalEntryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView buttonLaunchPlanPart, @NonNull EditText editTextJournalPrompt,
            @NonNull EditText editTextJournalText, @NonNull ImageView imageViewJournalContentIcon,
            @NonNull View journalEntryDivider, @NonNull Toolbar journalToolbar,
            @NonNull FrameLayout layoutJournalPlanPart, @NonNull FrameLayout playerContainer,
            @NonNull TextView textViewPlanPartTitle, @NonNull TextView textViewPlanTitle,
            @NonNull TextView textViewPrayerTitle) {
        this.rootView = rootView;
        this.buttonLaunchPlanPart = buttonLaunchPlanPart;
        this.editTextJournalPrompt = editTextJournalPrompt;
        this.editTextJournalText = editTextJournalText;
        this.imageViewJournalContentIcon = imageViewJournalContentIcon;
        this.journalEntryDivider = journalEntryDivider;
        this.journalToolbar = journalToolbar;
        this.layoutJournalPlanPart = layoutJournalPlanPart;
        this.playerContainer = playerContainer;
        this.textViewPlanPartTitle = textViewPlanPartTitle;
        this.textViewPlanTitle = textViewPlanTitle;
        this.textViewPrayerTitle = textViewPrayerTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJournalEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no container layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJournalEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout params, and attachment happens below. A
        // null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_journal_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJournalEntryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        // Any break leaves this labeled block, skipping the constructor and landing on the throw
        // while id still holds the lookup that failed. Lookups after the first missing view never
        // run, so fixing one absent id can reveal the next.
        missingId: {
            id = R.id.button_launch_plan_part;
            ImageView buttonLaunchPlanPart = ViewBindings.findChildViewById(rootView, id);
            if (buttonLaunchPlanPart == null) {
                break missingId;
            }

            id = R.id.edit_text_journal_prompt;
            // The prompt is looked up before the text field, so if both ids are absent the
            // prompt's id is the one reported.
            EditText editTextJournalPrompt = ViewBindings.findChildViewById(rootView, id);
            if (editTextJournalPrompt == null) {
                break missingId;
            }

            id = R.id.edit_text_journal_text;
            EditText editTextJournalText = ViewBindings.findChildViewById(rootView, id);
            if (editTextJournalText == null) {
                break missingId;
            }

            id = R.id.image_view_journal_content_icon;
            ImageView imageViewJournalContentIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewJournalContentIcon == null) {
                break missingId;
            }

            id = R.id.journal_entry_divider;
            View journalEntryDivider = ViewBindings.findChildViewById(rootView, id);
            if (journalEntryDivider == null) {
                break missingId;
            }

            id = R.id.journal_toolbar;
            Toolbar journalToolbar = ViewBindings.findChildViewById(rootView, id);
            if (journalToolbar == null) {
                break missingId;
            }

            id = R.id.layout_journal_plan_part;
            FrameLayout layoutJournalPlanPart = ViewBindings.findChildViewById(rootView, id);
            if (layoutJournalPlanPart == null) {
                break missingId;
            }

            id = R.id.player_container;
            FrameLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
            if (playerContainer == null) {
                break missingId;
            }

            id = R.id.text_view_plan_part_title;
            TextView textViewPlanPartTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewPlanPartTitle == null) {
                break missingId;
            }

            id = R.id.text_view_plan_title;
            TextView textViewPlanTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewPlanTitle == null) {
                break missingId;
            }

            id = R.id.text_view_prayer_title;
            TextView textViewPrayerTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewPrayerTitle == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a ConstraintLayout throws
            // ClassCastException after all eleven lookups have succeeded.
            return new ActivityJournalEntryBinding((ConstraintLayout) rootView,
                    buttonLaunchPlanPart, editTextJournalPrompt, editTextJournalText,
                    imageViewJournalContentIcon, journalEntryDivider, journalToolbar,
                    layoutJournalPlanPart, playerContainer, textViewPlanPartTitle,
                    textViewPlanTitle, textViewPrayerTitle);
        }
        // For example, if only text_view_prayer_title is absent, the ten earlier lookups pass and
        // the last break leaves id set to it, so the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException, so a caller catching by type must catch
        // that class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

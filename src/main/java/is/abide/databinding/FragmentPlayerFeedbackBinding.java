/*
 * Wraps the fragment_player_feedback layout, whose ConstraintLayout root doubles as the
 * bottomSheet field. It exposes a chevron, icon and text pairs for helpfulness, content type and
 * voice, and three LinearLayout options. The inflate overloads build the tree and call bind. bind
 * takes the sheet from the root, resolves ten children in field-name order, and passes all twelve
 * views to the private constructor. Each field is final, so the binding stays tied to the tree it
 * was built from.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class FragmentPlayerFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final ImageView contentTypeIcon;

  @NonNull
  public final TextView contentTypeText;

  @NonNull
  public final ImageView helpfulnessIcon;

  @NonNull
  public final TextView helpfulnessText;

  @NonNull
  public final LinearLayout llOption1;

  @NonNull
  public final LinearLayout llOption2;

  @NonNull
  public final LinearLayout llOption3;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final TextView voiceText;

  private FragmentPlayerFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ImageView chevron,
      @NonNull ImageView contentTypeIcon, @NonNull TextView contentTypeText,
      @NonNull ImageView helpfulnessIcon, @NonNull TextView helpfulnessText,
      @NonNull LinearLayout llOption1, @NonNull LinearLayout llOption2,
      @NonNull LinearLayout llOption3, @NonNull ImageView voiceIcon, @NonNull TextView voiceText) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.chevron = chevron;
    this.contentTypeIcon = contentTypeIcon;
    this.contentTypeText = contentTypeText;
    this.helpfulnessIcon = helpfulnessIcon;
    this.helpfulnessText = helpfulnessText;
    this.llOption1 = llOption1;
    this.llOption2 = llOption2;
    this.llOption3 = llOption3;
    this.voiceIcon = voiceIcon;
    this.voiceText = voiceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that a given parent's layout params still apply. attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_player_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerFeedbackBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before the
      // missing-view check can run. The sheet itself can never be reported as missing.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.content_type_icon;
      ImageView contentTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeIcon == null) {
        break missingId;
      }

      id = R.id.content_type_text;
      TextView contentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeText == null) {
        break missingId;
      }

      id = R.id.helpfulness_icon;
      ImageView helpfulnessIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpfulnessIcon == null) {
        break missingId;
      }

      id = R.id.helpfulness_text;
      TextView helpfulnessText = ViewBindings.findChildViewById(rootView, id);
      if (helpfulnessText == null) {
        break missingId;
      }

      // Each of the three options is required. A layout that lacks ll_option_3 fails on it and
      // names it in the exception, even when the first two are present.
      id = R.id.ll_option_1;
      LinearLayout llOption1 = ViewBindings.findChildViewById(rootView, id);
      if (llOption1 == null) {
        break missingId;
      }

      id = R.id.ll_option_2;
      LinearLayout llOption2 = ViewBindings.findChildViewById(rootView, id);
      if (llOption2 == null) {
        break missingId;
      }

      id = R.id.ll_option_3;
      LinearLayout llOption3 = ViewBindings.findChildViewById(rootView, id);
      if (llOption3 == null) {
        break missingId;
      }

      id = R.id.voice_icon;
      ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      id = R.id.voice_text;
      TextView voiceText = ViewBindings.findChildViewById(rootView, id);
      if (voiceText == null) {
        break missingId;
      }

      // Argument order must match the constructor: bottomSheet comes second, right after the root
      // it duplicates, then the rest in lookup order.
      return new FragmentPlayerFeedbackBinding((ConstraintLayout) rootView, bottomSheet, chevron,
          contentTypeIcon, contentTypeText, helpfulnessIcon, helpfulnessText, llOption1, llOption2,
          llOption3, voiceIcon, voiceText);
    }
    // id still names the failed lookup, since every lookup reassigns it just before running.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

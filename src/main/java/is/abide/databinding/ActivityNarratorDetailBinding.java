/*
 * Wraps the narrator detail layout so callers reach its views through typed fields instead of
 * repeated lookups. `inflate` builds the view tree and passes it to `bind`; `bind` can also be
 * called directly on an existing tree. `bind` resolves each required child by id in a fixed order
 * and throws on the first one absent. The object only holds view references and keeps no state of
 * its own.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import is.abide.R;

public final class ActivityNarratorDetailBinding implements ViewBinding {
  /**
   * Kept private, and `getRoot` is its only accessor. It is the same object as `playerContainer`,
   * because `bind` passes the root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView narratorBioTextView;

  @NonNull
  public final ShapeableImageView narratorImageView;

  @NonNull
  public final CoordinatorLayout playerContainer;

  @NonNull
  public final CircularProgressIndicator progressCircular;

  @NonNull
  public final RecyclerView recyclerViewNarratorTracks;

  @NonNull
  public final TextView showMoreLessTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only `bind` calls this, and only after every lookup succeeded, so no field is ever null.
   */
  private ActivityNarratorDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView narratorBioTextView, @NonNull ShapeableImageView narratorImageView,
      @NonNull CoordinatorLayout playerContainer,
      @NonNull CircularProgressIndicator progressCircular,
      @NonNull RecyclerView recyclerViewNarratorTracks, @NonNull TextView showMoreLessTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.narratorBioTextView = narratorBioTextView;
    this.narratorImageView = narratorImageView;
    this.playerContainer = playerContainer;
    this.progressCircular = progressCircular;
    this.recyclerViewNarratorTracks = recyclerViewNarratorTracks;
    this.showMoreLessTextView = showMoreLessTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNarratorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNarratorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. With `attachToParent` true the parent must be non-null,
    // or `addView` throws.
    View root = inflater.inflate(R.layout.activity_narrator_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNarratorDetailBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.narrator_bio_text_view;
      TextView narratorBioTextView = ViewBindings.findChildViewById(rootView, id);
      if (narratorBioTextView == null) {
        break missingId;
      }

      id = R.id.narrator_image_view;
      ShapeableImageView narratorImageView = ViewBindings.findChildViewById(rootView, id);
      if (narratorImageView == null) {
        break missingId;
      }

      // `findChildViewById` searches only the views below the root, so this view is taken from the
      // root by a cast. A root that is not a `CoordinatorLayout` throws `ClassCastException` here.
      CoordinatorLayout playerContainer = (CoordinatorLayout) rootView;

      id = R.id.progress_circular;
      CircularProgressIndicator progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.recycler_view_narrator_tracks;
      RecyclerView recyclerViewNarratorTracks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNarratorTracks == null) {
        break missingId;
      }

      id = R.id.show_more_less_text_view;
      TextView showMoreLessTextView = ViewBindings.findChildViewById(rootView, id);
      if (showMoreLessTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNarratorDetailBinding((CoordinatorLayout) rootView, narratorBioTextView,
          narratorImageView, playerContainer, progressCircular, recyclerViewNarratorTracks,
          showMoreLessTextView, toolbar);
    }
    // `getResourceName` turns the int id into a readable name of the form `package:id/entry`. For
    // example, a missing toolbar gives a message ending in `id/toolbar`. Only the first missing
    // view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

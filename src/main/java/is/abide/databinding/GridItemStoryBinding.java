/*
 * Binds grid_item_story, whose root is a SquareFrameLayout holding two ImageViews, a
 * ShapeableImageView and a TextView. bind looks up those four children by id, in order, and
 * exposes the root a second time as storyFrame. Because storyFrame is the root itself rather than
 * a looked-up child, it can never be the reason bind fails. A binding exists only once all four
 * lookups succeed.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import is.abide.R;
import is.abide.ui.SquareFrameLayout;

public final class GridItemStoryBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView imageViewLock;

  @NonNull
  public final ShapeableImageView imageViewStory;

  /**
   * This is the same object as rootView, published as a public field so callers can reach the root
   * without getRoot.
   */
  @NonNull
  public final SquareFrameLayout storyFrame;

  /**
   * Typed as ImageView, so whatever view carries text_view_new in the layout must be an ImageView
   * or a subclass for the field to hold it.
   */
  @NonNull
  public final ImageView textViewNew;

  @NonNull
  public final TextView tvAuthorName;

  private GridItemStoryBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView imageViewLock, @NonNull ShapeableImageView imageViewStory,
      @NonNull SquareFrameLayout storyFrame, @NonNull ImageView textViewNew,
      @NonNull TextView tvAuthorName) {
    this.rootView = rootView;
    this.imageViewLock = imageViewLock;
    this.imageViewStory = imageViewStory;
    this.storyFrame = storyFrame;
    this.textViewNew = textViewNew;
    this.tvAuthorName = tvAuthorName;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_item_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemStoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.image_view_lock;
      ImageView imageViewLock = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLock == null) {
        break missingId;
      }

      id = R.id.image_view_story;
      ShapeableImageView imageViewStory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStory == null) {
        break missingId;
      }

      // No lookup and no change to id happen here because the root is cast directly. This step
      // cannot break out of the block, though a root that is not a SquareFrameLayout throws
      // ClassCastException.
      SquareFrameLayout storyFrame = (SquareFrameLayout) rootView;

      id = R.id.text_view_new;
      ImageView textViewNew = ViewBindings.findChildViewById(rootView, id);
      if (textViewNew == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      return new GridItemStoryBinding((SquareFrameLayout) rootView, imageViewLock, imageViewStory,
          storyFrame, textViewNew, tvAuthorName);
    }
    // id names the first of image_view_lock, image_view_story, text_view_new and tv_author_name
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

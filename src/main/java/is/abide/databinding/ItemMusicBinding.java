/*
 * Gives typed access to the item_music layout, whose root is the app's own SquareFrameLayout
 * holding a lock image, a story image, a second image and an author text view. Both inflate
 * overloads create the tree and pass its root to bind. bind looks up each required child by id,
 * reuses the root as storyFrame, and throws a NullPointerException that names the first id it
 * cannot find.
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

public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView imageViewLock;

  @NonNull
  public final ShapeableImageView imageViewStory;

  /**
   * Not looked up by id: it is the root view cast to SquareFrameLayout.
   */
  @NonNull
  public final SquareFrameLayout storyFrame;

  @NonNull
  public final ImageView textViewNew;

  @NonNull
  public final TextView tvAuthorName;

  private ItemMusicBinding(@NonNull SquareFrameLayout rootView, @NonNull ImageView imageViewLock,
      @NonNull ShapeableImageView imageViewStory, @NonNull SquareFrameLayout storyFrame,
      @NonNull ImageView textViewNew, @NonNull TextView tvAuthorName) {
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
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, so bind gets it and not the parent.
    // Attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_music, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the failing id. If
    // image_view_lock and image_view_story are found but text_view_new is not, the message names
    // text_view_new.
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

      // The cast comes after two lookups, so a missing image_view_lock or image_view_story is
      // reported before a wrong root type could raise a ClassCastException.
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

      return new ItemMusicBinding((SquareFrameLayout) rootView, imageViewLock, imageViewStory,
          storyFrame, textViewNew, tvAuthorName);
    }
    // Resolves the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the list_item_topics_stories layout, a LinearLayout root with one RecyclerView resolved by
 * id. Both inflate overloads end in bind, and the private constructor is reached only after that
 * lookup succeeds. So recyclerViewTopicsStories is non-null in any returned binding.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ListItemTopicsStoriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTopicsStories;

  private ListItemTopicsStoriesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewTopicsStories) {
    this.rootView = rootView;
    this.recyclerViewTopicsStories = recyclerViewTopicsStories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTopicsStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTopicsStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout parameters only; attaching separately keeps the inflated root as
    // the value given to bind. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_topics_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTopicsStoriesBinding bind(@NonNull View rootView) {
    int id = R.id.recycler_view_topics_stories;
    // The result is cast to RecyclerView on assignment, so a view of another class under this id
    // throws ClassCastException, not the missing-view error.
    RecyclerView recyclerViewTopicsStories = ViewBindings.findChildViewById(rootView, id);
    if (recyclerViewTopicsStories == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout; this cast comes after the lookup, so a missing RecyclerView
    // is reported before a wrong root class.
    return new ListItemTopicsStoriesBinding((LinearLayout) rootView, recyclerViewTopicsStories);
  }
}

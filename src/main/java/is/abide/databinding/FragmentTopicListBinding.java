/*
 * Binds fragment_topic_list, whose LinearLayout root must contain a RecyclerView with id
 * rv_topics_list. Inflation delegates to bind, which either returns a binding with both references
 * set or throws an exception naming the missing id.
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

public final class FragmentTopicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTopicsList;

  private FragmentTopicListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvTopicsList) {
    this.rootView = rootView;
    this.rvTopicsList = rvTopicsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout parameters can be resolved. Adding the root to it happens
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicListBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, the block is left with its id.
    int id;
    missingId: {
      id = R.id.rv_topics_list;
      RecyclerView rvTopicsList = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicsList == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout, since this class
      // fixes the root type.
      return new FragmentTopicListBinding((LinearLayout) rootView, rvTopicsList);
    }
    // Reached only when rv_topics_list is absent, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the list_item_topics_plans layout: a LinearLayout root holding one RecyclerView found by
 * id. inflate builds the tree and hands the root to bind, which checks the lookup before the
 * private constructor stores both views.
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

public final class ListItemTopicsPlansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTopicsPlans;

  private ListItemTopicsPlansBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewTopicsPlans) {
    this.rootView = rootView;
    this.recyclerViewTopicsPlans = recyclerViewTopicsPlans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTopicsPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTopicsPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the returned view is the layout root, not the parent; attaching,
    // if asked for, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_topics_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTopicsPlansBinding bind(@NonNull View rootView) {
    // With a single view no labeled block is needed: the id is checked directly and, if the view
    // is absent, its resource name goes into a NullPointerException.
    int id = R.id.recycler_view_topics_plans;
    RecyclerView recyclerViewTopicsPlans = ViewBindings.findChildViewById(rootView, id);
    if (recyclerViewTopicsPlans == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException on this cast, which comes only
    // after the lookup has succeeded.
    return new ListItemTopicsPlansBinding((LinearLayout) rootView, recyclerViewTopicsPlans);
  }
}

/*
 * Binds the plans layout: a root `FrameLayout` holding one `RecyclerView`. `inflate` builds the
 * tree and delegates to `bind`, which finds the list by id or throws. Nothing else is stored.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ActivityPlansBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewPlans;

  private ActivityPlansBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewPlans) {
    this.rootView = rootView;
    this.recyclerViewPlans = recyclerViewPlans;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. With `attachToParent` true, the parent must be
    // non-null for `addView`.
    View root = inflater.inflate(R.layout.activity_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlansBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id set to that view's id.
    int id;
    missingId: {
      // This is the only required child, so a failure always names `recycler_view_plans`.
      id = R.id.recycler_view_plans;
      RecyclerView recyclerViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlans == null) {
        break missingId;
      }

      // A root that is not a `FrameLayout` throws `ClassCastException` even when the list was
      // found.
      return new ActivityPlansBinding((FrameLayout) rootView, recyclerViewPlans);
    }
    // Builds a readable `package:id/entry` name from the int id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

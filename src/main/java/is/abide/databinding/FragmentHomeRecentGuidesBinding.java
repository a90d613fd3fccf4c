/*
 * Wraps the fragment_home_recent_guides layout, whose root is a LinearLayout, and holds a typed
 * reference to its one RecyclerView. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up the child and, when it is present, builds the binding through the private
 * constructor. Callers then fill rvRecentGuides and place getRoot() on screen.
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

public final class FragmentHomeRecentGuidesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecentGuides;

  private FragmentHomeRecentGuidesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecentGuides) {
    this.rootView = rootView;
    this.rvRecentGuides = rvRecentGuides;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecentGuidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecentGuidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so that a given parent still supplies its layout
    // params. With attachToParent true and a null parent, the next line throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_recent_guides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecentGuidesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.rv_recent_guides;
      RecyclerView rvRecentGuides = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentGuides == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind is handed a root of another type.
      return new FragmentHomeRecentGuidesBinding((LinearLayout) rootView, rvRecentGuides);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

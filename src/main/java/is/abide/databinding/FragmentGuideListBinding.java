/*
 * Binds the fragment_guide_list layout's ProgressBar and RecyclerView to typed fields. bind finds
 * both by id, throws naming the first absent one, and otherwise builds the object with the root
 * cast to ConstraintLayout. inflate produces the view tree and then delegates to bind.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class FragmentGuideListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingGuides;

  @NonNull
  public final RecyclerView rvGuides;

  /**
   * Private, so instances exist only after both lookups in bind have succeeded.
   */
  private FragmentGuideListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoadingGuides, @NonNull RecyclerView rvGuides) {
    this.rootView = rootView;
    this.pbLoadingGuides = pbLoadingGuides;
    this.rvGuides = rvGuides;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated root is returned, not parent. addView then attaches
    // it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guide_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Two lookups. A null from the first skips the second entirely.
    missingId: {
      id = R.id.pb_loading_guides;
      ProgressBar pbLoadingGuides = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingGuides == null) {
        break missingId;
      }

      id = R.id.rv_guides;
      RecyclerView rvGuides = ViewBindings.findChildViewById(rootView, id);
      if (rvGuides == null) {
        break missingId;
      }

      // A top element of a type other than ConstraintLayout causes ClassCastException here.
      return new FragmentGuideListBinding((ConstraintLayout) rootView, pbLoadingGuides, rvGuides);
    }
    // With both views absent, only pb_loading_guides is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

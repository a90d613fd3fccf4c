/*
 * Binds the fragment_guides layout to typed fields: a ProgressBar, two RecyclerViews, a title
 * TextView and a plain View. inflate creates the tree and passes it to bind. bind resolves the
 * five children by id in declaration order and throws at the first missing one. Otherwise it
 * builds the object with the root cast to ConstraintLayout. It shares the pb_loading_guides and
 * rv_guides ids with the guide list layout, and because R.id constants are app-wide the same
 * constants find the matching views in either layout.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class FragmentGuidesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoadingGuides;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvGuides;

  @NonNull
  public final TextView tvTitleSection;

  /**
   * Typed only as View, so no cast beyond View is applied to it. Whatever widget carries this id
   * binds without a type error.
   */
  @NonNull
  public final View vLoadingBg;

  /**
   * Private, so bind is the only caller, and all five children have been null-checked before they
   * are stored.
   */
  private FragmentGuidesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoadingGuides, @NonNull RecyclerView rvCategories,
      @NonNull RecyclerView rvGuides, @NonNull TextView tvTitleSection, @NonNull View vLoadingBg) {
    this.rootView = rootView;
    this.pbLoadingGuides = pbLoadingGuides;
    this.rvCategories = rvCategories;
    this.rvGuides = rvGuides;
    this.tvTitleSection = tvTitleSection;
    this.vLoadingBg = vLoadingBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the method returns the new root, not parent. Attaching is done by
    // addView, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_guides, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block gathers all five views or breaks to the throw. No binding is created with
    // some views missing.
    missingId: {
      id = R.id.pb_loading_guides;
      ProgressBar pbLoadingGuides = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingGuides == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rv_guides;
      RecyclerView rvGuides = ViewBindings.findChildViewById(rootView, id);
      if (rvGuides == null) {
        break missingId;
      }

      id = R.id.tv_title_section;
      TextView tvTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSection == null) {
        break missingId;
      }

      id = R.id.v_loading_bg;
      View vLoadingBg = ViewBindings.findChildViewById(rootView, id);
      if (vLoadingBg == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A top element that is not a ConstraintLayout
      // makes the cast throw ClassCastException.
      return new FragmentGuidesBinding((ConstraintLayout) rootView, pbLoadingGuides, rvCategories,
          rvGuides, tvTitleSection, vLoadingBg);
    }
    // id names the first failure in order. If rv_categories and v_loading_bg are both missing,
    // rv_categories is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

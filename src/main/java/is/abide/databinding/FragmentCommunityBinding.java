/*
 * Gives typed access to the views of the fragment_community layout: a button, a divider, a
 * SegmentedButtonGroup, three text views and a ViewPager. Both inflate overloads end in bind. bind
 * looks up the seven children by id in a fixed order and throws on the first one it cannot find.
 * When all are found, it passes them, with the root cast to ConstraintLayout, to the private
 * constructor. The object keeps only final references, so it reflects the view tree as it stood
 * when bind ran.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import is.abide.R;
import is.abide.ui.newimpl.util.segmentedcontrol.SegmentedButtonGroup;

public final class FragmentCommunityBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same view object handed to bind, not a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHelpOthers;

  @NonNull
  public final View divider;

  @NonNull
  public final SegmentedButtonGroup sbHelpFilter;

  @NonNull
  public final TextView tvHelpOthersOption;

  @NonNull
  public final TextView tvTestimonialsOption;

  @NonNull
  public final TextView tvTitleSection;

  @NonNull
  public final ViewPager vpCommunityContainer;

  /**
   * Private so that bind is the only way to build an instance, which means every child field has
   * already passed bind's null check.
   */
  private FragmentCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnHelpOthers, @NonNull View divider,
      @NonNull SegmentedButtonGroup sbHelpFilter, @NonNull TextView tvHelpOthersOption,
      @NonNull TextView tvTestimonialsOption, @NonNull TextView tvTitleSection,
      @NonNull ViewPager vpCommunityContainer) {
    this.rootView = rootView;
    this.btnHelpOthers = btnHelpOthers;
    this.divider = divider;
    this.sbHelpFilter = sbHelpFilter;
    this.tvHelpOthersOption = tvHelpOthersOption;
    this.tvTestimonialsOption = tvTestimonialsOption;
    this.tvTitleSection = tvTitleSection;
    this.vpCommunityContainer = vpCommunityContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached, and the layout parameters
    // on its top element in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because inflate with attach set to true returns the parent
    // rather than the new view, and bind needs the new view. Attaching is done by addView below,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the error path. Falling through to the return
    // means all seven views were found.
    missingId: {
      id = R.id.btn_help_others;
      Button btnHelpOthers = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpOthers == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sb_help_filter;
      SegmentedButtonGroup sbHelpFilter = ViewBindings.findChildViewById(rootView, id);
      if (sbHelpFilter == null) {
        break missingId;
      }

      id = R.id.tv_help_others_option;
      TextView tvHelpOthersOption = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpOthersOption == null) {
        break missingId;
      }

      id = R.id.tv_testimonials_option;
      TextView tvTestimonialsOption = ViewBindings.findChildViewById(rootView, id);
      if (tvTestimonialsOption == null) {
        break missingId;
      }

      id = R.id.tv_title_section;
      TextView tvTitleSection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSection == null) {
        break missingId;
      }

      id = R.id.vp_community_container;
      ViewPager vpCommunityContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpCommunityContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentCommunityBinding((ConstraintLayout) rootView, btnHelpOthers, divider,
          sbHelpFilter, tvHelpOthersOption, tvTestimonialsOption, tvTitleSection,
          vpCommunityContainer);
    }
    // Reached only through a break, so id holds the first lookup that failed. If divider and
    // tv_title_section are both absent, divider is named, because it is checked earlier.
    // getResourceName gives the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

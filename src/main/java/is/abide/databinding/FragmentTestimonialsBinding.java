/*
 * Holds typed references to six views of the fragment_testimonials layout under a ConstraintLayout
 * root, among them a text field, a scroll view, a swipe-refresh container and a recycler view. The
 * inflate overloads produce the view tree and pass it to bind, which locates every child by ID in
 * a set order. A binding is built only when all six are found; otherwise a NullPointerException
 * names the first missing resource.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class FragmentTestimonialsBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etTestimonial;

  @NonNull
  public final NestedScrollView nsvCommunity;

  @NonNull
  public final ProgressBar pbTestimonials;

  @NonNull
  public final RecyclerView rvTestimonials;

  @NonNull
  public final SwipeRefreshLayout strTestimonials;

  @NonNull
  public final TextView tvName;

  private FragmentTestimonialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etTestimonial, @NonNull NestedScrollView nsvCommunity,
      @NonNull ProgressBar pbTestimonials, @NonNull RecyclerView rvTestimonials,
      @NonNull SwipeRefreshLayout strTestimonials, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etTestimonial = etTestimonial;
    this.nsvCommunity = nsvCommunity;
    this.pbTestimonials = pbTestimonials;
    this.rvTestimonials = rvTestimonials;
    this.strTestimonials = strTestimonials;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestimonialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestimonialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while keeping attachToRoot false gives the root layout params from parent
    // but leaves adding it to the branch below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_testimonials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestimonialsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each lookup id is set to the ID being sought, so on a break it names the failure. If
    // et_testimonial is missing, the other five IDs are never searched and the message reports
    // et_testimonial.
    missingId: {
      id = R.id.et_testimonial;
      EditText etTestimonial = ViewBindings.findChildViewById(rootView, id);
      if (etTestimonial == null) {
        break missingId;
      }

      id = R.id.nsv_community;
      NestedScrollView nsvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (nsvCommunity == null) {
        break missingId;
      }

      id = R.id.pb_testimonials;
      ProgressBar pbTestimonials = ViewBindings.findChildViewById(rootView, id);
      if (pbTestimonials == null) {
        break missingId;
      }

      id = R.id.rv_testimonials;
      RecyclerView rvTestimonials = ViewBindings.findChildViewById(rootView, id);
      if (rvTestimonials == null) {
        break missingId;
      }

      id = R.id.str_testimonials;
      SwipeRefreshLayout strTestimonials = ViewBindings.findChildViewById(rootView, id);
      if (strTestimonials == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root passed to bind has to be a ConstraintLayout for this cast to succeed.
      return new FragmentTestimonialsBinding((ConstraintLayout) rootView, etTestimonial,
          nsvCommunity, pbTestimonials, rvTestimonials, strTestimonials, tvName);
    }
    // getResourceName maps the integer ID to its textual resource name so the error shows which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

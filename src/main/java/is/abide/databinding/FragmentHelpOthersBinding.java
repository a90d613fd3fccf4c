/*
 * Binds the fragment_help_others layout to typed fields: an EditText, a NestedScrollView, two
 * ProgressBars, a RecyclerView, a SwipeRefreshLayout and a TextView. bind searches for these seven
 * children by id, in order, and stops at the first that is missing by throwing an exception that
 * names it. If all are present, it passes them, with the root cast to ConstraintLayout, to the
 * private constructor. The inflate overloads build the view tree and delegate to bind.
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

public final class FragmentHelpOthersBinding implements ViewBinding {
  /**
   * The object passed to bind, returned by getRoot. It is the top-level view, not one of the seven
   * looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAskHelp;

  @NonNull
  public final NestedScrollView nsvHelp;

  @NonNull
  public final ProgressBar pbHelp;

  @NonNull
  public final ProgressBar pbLoadingMore;

  @NonNull
  public final RecyclerView rvHelp;

  /**
   * Looked up like the other children. The lookups search by id below rootView, so this view and
   * the ones nested inside it are all found the same way.
   */
  @NonNull
  public final SwipeRefreshLayout strHelpOthers;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after confirming all seven children are non-null.
   */
  private FragmentHelpOthersBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAskHelp, @NonNull NestedScrollView nsvHelp, @NonNull ProgressBar pbHelp,
      @NonNull ProgressBar pbLoadingMore, @NonNull RecyclerView rvHelp,
      @NonNull SwipeRefreshLayout strHelpOthers, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etAskHelp = etAskHelp;
    this.nsvHelp = nsvHelp;
    this.pbHelp = pbHelp;
    this.pbLoadingMore = pbLoadingMore;
    this.rvHelp = rvHelp;
    this.strHelpOthers = strHelpOthers;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpOthersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller receives a detached root whose XML layout
    // parameters have not been applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is held at false so that inflate returns the new root rather than parent. The
    // explicit addView below does the attaching when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_help_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpOthersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run from et_ask_help to tv_name. A break at any step skips the remaining lookups and
    // the constructor.
    missingId: {
      id = R.id.et_ask_help;
      EditText etAskHelp = ViewBindings.findChildViewById(rootView, id);
      if (etAskHelp == null) {
        break missingId;
      }

      id = R.id.nsv_help;
      NestedScrollView nsvHelp = ViewBindings.findChildViewById(rootView, id);
      if (nsvHelp == null) {
        break missingId;
      }

      id = R.id.pb_help;
      ProgressBar pbHelp = ViewBindings.findChildViewById(rootView, id);
      if (pbHelp == null) {
        break missingId;
      }

      id = R.id.pb_loading_more;
      ProgressBar pbLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingMore == null) {
        break missingId;
      }

      id = R.id.rv_help;
      RecyclerView rvHelp = ViewBindings.findChildViewById(rootView, id);
      if (rvHelp == null) {
        break missingId;
      }

      id = R.id.str_help_others;
      // The declared type SwipeRefreshLayout is applied at this assignment, so a view of another
      // class with this id throws ClassCastException rather than reaching the missing-view path.
      SwipeRefreshLayout strHelpOthers = ViewBindings.findChildViewById(rootView, id);
      if (strHelpOthers == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentHelpOthersBinding((ConstraintLayout) rootView, etAskHelp, nsvHelp, pbHelp,
          pbLoadingMore, rvHelp, strHelpOthers, tvName);
    }
    // id holds the failing lookup's value. For example, if pb_help and rv_help are both absent,
    // pb_help is reported because it comes earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

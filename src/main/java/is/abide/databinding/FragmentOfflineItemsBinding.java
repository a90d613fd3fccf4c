/*
 * Wraps the fragment_offline_items layout, a ConstraintLayout holding a RecyclerView of items, a
 * progress bar and four text views named empty1 to empty4. The inflate overloads build the tree
 * and call bind. bind resolves the six children in order and reports the first absent one by
 * resource name.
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

public final class FragmentOfflineItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four numbered text views are required; bind fails even if just one of them is absent from
   * the layout.
   */
  @NonNull
  public final TextView empty1;

  @NonNull
  public final TextView empty2;

  @NonNull
  public final TextView empty3;

  @NonNull
  public final TextView empty4;

  @NonNull
  public final ProgressBar pbOffline;

  @NonNull
  public final RecyclerView rvOffItems;

  private FragmentOfflineItemsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView empty1,
      @NonNull TextView empty2, @NonNull TextView empty3, @NonNull TextView empty4,
      @NonNull ProgressBar pbOffline, @NonNull RecyclerView rvOffItems) {
    this.rootView = rootView;
    this.empty1 = empty1;
    this.empty2 = empty2;
    this.empty3 = empty3;
    this.empty4 = empty4;
    this.pbOffline = pbOffline;
    this.rvOffItems = rvOffItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that, when a parent is passed, its layout params still apply.
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_offline_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineItemsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // The numbered ids are checked from 1 to 4 before the progress bar and list. So a layout
      // missing both empty_3 and rv_off_items reports empty_3.
      id = R.id.empty_1;
      TextView empty1 = ViewBindings.findChildViewById(rootView, id);
      if (empty1 == null) {
        break missingId;
      }

      id = R.id.empty_2;
      TextView empty2 = ViewBindings.findChildViewById(rootView, id);
      if (empty2 == null) {
        break missingId;
      }

      id = R.id.empty_3;
      TextView empty3 = ViewBindings.findChildViewById(rootView, id);
      if (empty3 == null) {
        break missingId;
      }

      id = R.id.empty_4;
      TextView empty4 = ViewBindings.findChildViewById(rootView, id);
      if (empty4 == null) {
        break missingId;
      }

      id = R.id.pb_offline;
      ProgressBar pbOffline = ViewBindings.findChildViewById(rootView, id);
      if (pbOffline == null) {
        break missingId;
      }

      id = R.id.rv_off_items;
      RecyclerView rvOffItems = ViewBindings.findChildViewById(rootView, id);
      if (rvOffItems == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all six lookups, so a root of the wrong type throws
      // ClassCastException only once every child has been found.
      return new FragmentOfflineItemsBinding((ConstraintLayout) rootView, empty1, empty2, empty3,
          empty4, pbOffline, rvOffItems);
    }
    // Because id is overwritten before each lookup, it holds exactly the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

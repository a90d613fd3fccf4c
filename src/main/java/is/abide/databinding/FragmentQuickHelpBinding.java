/*
 * Binds the fragment_quick_help layout, a LinearLayout root holding a title, a progress bar and a
 * recycler view, to typed fields. inflate creates the tree and delegates to bind, which resolves
 * the three children in order and fails with a NullPointerException naming the first one absent.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class FragmentQuickHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ProgressBar pbQuickHelp;

  @NonNull
  public final RecyclerView recyclerViewHomeQuickHelp;

  private FragmentQuickHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView cardTitle,
      @NonNull ProgressBar pbQuickHelp, @NonNull RecyclerView recyclerViewHomeQuickHelp) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.pbQuickHelp = pbQuickHelp;
    this.recyclerViewHomeQuickHelp = recyclerViewHomeQuickHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the new root. Attaching is left to
    // the check below, which assumes parent is non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_quick_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup so that, after a break, it still identifies the missing
    // view. For example, with pb_quick_help absent the checks end there and the recycler view is
    // never searched.
    missingId: {
      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.pb_quick_help;
      ProgressBar pbQuickHelp = ViewBindings.findChildViewById(rootView, id);
      if (pbQuickHelp == null) {
        break missingId;
      }

      id = R.id.recycler_view_home_quick_help;
      RecyclerView recyclerViewHomeQuickHelp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHomeQuickHelp == null) {
        break missingId;
      }

      return new FragmentQuickHelpBinding((LinearLayout) rootView, cardTitle, pbQuickHelp,
          recyclerViewHomeQuickHelp);
    }
    // Only reached when a lookup returned null; the numeric ID is converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

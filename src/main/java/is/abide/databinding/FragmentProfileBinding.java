/*
 * Collects typed references to six views of the fragment_profile layout, rooted at a LinearLayout.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up each child by ID
 * and either returns a new instance or throws, naming the first ID it could not find. Fields are
 * final, so an instance keeps pointing at the views found at bind time.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;
import is.abide.ui.CounterView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the interface's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CounterView counterviewMeditationsCompleted;

  @NonNull
  public final ImageView imageViewSettings;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RecyclerView recyclerViewProfileItems;

  @NonNull
  public final TextView textviewProfileName;

  @NonNull
  public final TextView txtVersion;

  /**
   * Private so that bind is the only caller, which means every field is filled from a successful
   * lookup.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull CounterView counterviewMeditationsCompleted, @NonNull ImageView imageViewSettings,
      @NonNull ImageView logo, @NonNull RecyclerView recyclerViewProfileItems,
      @NonNull TextView textviewProfileName, @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.counterviewMeditationsCompleted = counterviewMeditationsCompleted;
    this.imageViewSettings = imageViewSettings;
    this.logo = logo;
    this.recyclerViewProfileItems = recyclerViewProfileItems;
    this.textviewProfileName = textviewProfileName;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it build layout params from that
    // parent without adding the view. The add is done here only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID that failed.
    // Lookups stop at the first miss, so if logo is absent the three views after it are never
    // checked.
    missingId: {
      id = R.id.counterview_meditations_completed;
      CounterView counterviewMeditationsCompleted = ViewBindings.findChildViewById(rootView, id);
      if (counterviewMeditationsCompleted == null) {
        break missingId;
      }

      id = R.id.image_view_settings;
      ImageView imageViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSettings == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.recycler_view_profile_items;
      RecyclerView recyclerViewProfileItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProfileItems == null) {
        break missingId;
      }

      id = R.id.textview_profile_name;
      TextView textviewProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileName == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // The cast needs the given root to be a LinearLayout.
      return new FragmentProfileBinding((LinearLayout) rootView, counterviewMeditationsCompleted,
          imageViewSettings, logo, recyclerViewProfileItems, textviewProfileName, txtVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

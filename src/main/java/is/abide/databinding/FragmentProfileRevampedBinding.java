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

/**
 * A view binding class for the R.layout.fragment_profile_revamped layout.
 */
public final class FragmentProfileRevampedBinding implements ViewBinding {

  /**
   * The root view of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The edit button view.
   */
  @NonNull
  public final TextView editButton;

  /**
   * The email text view.
   */
  @NonNull
  public final TextView emailTextView;

  /**
   * The image view 6.
   */
  @NonNull
  public final ImageView imageView6;

  /**
   * The premium layout view.
   */
  @NonNull
  public final LinearLayout premiumLayout;

  /**
   * The recycler view for profile items.
   */
  @NonNull
  public final RecyclerView recyclerViewProfileItems;

  /**
   * The text view for premium information.
   */
  @NonNull
  public final TextView textViewPremium;

  /**
   * The text view for the user's profile name.
   */
  @NonNull
  public final TextView textviewProfileName;

  private FragmentProfileRevampedBinding(@NonNull LinearLayout rootView, @NonNull TextView editButton,
      @NonNull TextView emailTextView, @NonNull ImageView imageView6,
      @NonNull LinearLayout premiumLayout, @NonNull RecyclerView recyclerViewProfileItems,
      @NonNull TextView textViewPremium, @NonNull TextView textviewProfileName) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.emailTextView = emailTextView;
    this.imageView6 = imageView6;
    this.premiumLayout = premiumLayout;
    this.recyclerViewProfileItems = recyclerViewProfileItems;
    this.textViewPremium = textViewPremium;
    this.textviewProfileName = textviewProfileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout for use.
   *
   * @param inflater The LayoutInflater object to use to inflate the layout.
   * @return A new instance of FragmentProfileRevampedBinding.
   */
  @NonNull
  public static FragmentProfileRevampedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout with an optional parent and attachment considerations.
   *
   * @param inflater The LayoutInflater object to use to inflate the layout.
   * @param parent The parent ViewGroup to attach the inflated layout to.
   * @param attachToParent Whether the inflated layout should be attached to the parent.
   * @return A new instance of FragmentProfileRevampedBinding.
   */
  @NonNull
  public static FragmentProfileRevampedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // done below, so bind always receives the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_profile_revamped, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the layout to the ViewBinding instance.
   *
   * @param rootView The root view of the layout.
   * @return A new instance of FragmentProfileRevampedBinding.
   */
  @NonNull
  public static FragmentProfileRevampedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so after a break it names the first view that was not
    // found. Reordering the checks changes which ID the exception reports when several are absent.
    missingId: {
      // findChildViewById searches only beneath rootView. An ID placed on the root itself is not
      // found and ends in the exception below.
      id = R.id.editButton;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.premiumLayout;
      // The result is assigned as a LinearLayout. If the layout gives this ID another view class,
      // the assignment throws ClassCastException instead of reaching the missing-ID path.
      LinearLayout premiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_profile_items;
      RecyclerView recyclerViewProfileItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProfileItems == null) {
        break missingId;
      }

      id = R.id.textViewPremium;
      TextView textViewPremium = ViewBindings.findChildViewById(rootView, id);
      if (textViewPremium == null) {
        break missingId;
      }

      id = R.id.textview_profile_name;
      TextView textviewProfileName = ViewBindings.findChildViewById(rootView, id);
      if (textviewProfileName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentProfileRevampedBinding((LinearLayout) rootView, editButton, emailTextView,
          imageView6, premiumLayout, recyclerViewProfileItems, textViewPremium, textviewProfileName
      );
    }
    // For example, a missing edit button yields a message ending in ":id/editButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

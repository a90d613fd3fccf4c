/*
 * Gives typed access to the item_testimonial_and_help layout: a card with a constraint Barrier, a
 * help button and five text views. Both inflate overloads create the tree and pass its root to
 * bind. bind looks up the seven children by id in a fixed order, reuses the root card as
 * container, and throws a NullPointerException naming the first id it cannot find.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ItemTestimonialAndHelpBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final CardView container;

  @NonNull
  public final TextView tvHelped;

  @NonNull
  public final TextView tvInitial;

  @NonNull
  public final TextView tvTestimonialDate;

  @NonNull
  public final TextView tvTestimonialName;

  @NonNull
  public final TextView tvTestimonialText;

  private ItemTestimonialAndHelpBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull Button btnHelp, @NonNull CardView container, @NonNull TextView tvHelped,
      @NonNull TextView tvInitial, @NonNull TextView tvTestimonialDate,
      @NonNull TextView tvTestimonialName, @NonNull TextView tvTestimonialText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnHelp = btnHelp;
    this.container = container;
    this.tvHelped = tvHelped;
    this.tvInitial = tvInitial;
    this.tvTestimonialDate = tvTestimonialDate;
    this.tvTestimonialName = tvTestimonialName;
    this.tvTestimonialText = tvTestimonialText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestimonialAndHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestimonialAndHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind requires. The addView
    // below handles attaching.
    View root = inflater.inflate(R.layout.item_testimonial_and_help, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestimonialAndHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is barrier, btn_help, then the root cast, then tv_helped, tv_initial,
    // tv_testimonial_date, tv_testimonial_name and tv_testimonial_text. id is set before each
    // lookup, so if only tv_initial is missing, the block exits there and the message names
    // tv_initial.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_help;
      Button btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      // This cast runs after two lookups, so a missing barrier or btn_help is reported before a
      // wrong root type could throw a ClassCastException.
      CardView container = (CardView) rootView;

      id = R.id.tv_helped;
      TextView tvHelped = ViewBindings.findChildViewById(rootView, id);
      if (tvHelped == null) {
        break missingId;
      }

      id = R.id.tv_initial;
      TextView tvInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvInitial == null) {
        break missingId;
      }

      id = R.id.tv_testimonial_date;
      TextView tvTestimonialDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTestimonialDate == null) {
        break missingId;
      }

      id = R.id.tv_testimonial_name;
      TextView tvTestimonialName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestimonialName == null) {
        break missingId;
      }

      id = R.id.tv_testimonial_text;
      TextView tvTestimonialText = ViewBindings.findChildViewById(rootView, id);
      if (tvTestimonialText == null) {
        break missingId;
      }

      return new ItemTestimonialAndHelpBinding((CardView) rootView, barrier, btnHelp, container,
          tvHelped, tvInitial, tvTestimonialDate, tvTestimonialName, tvTestimonialText);
    }
    // Resolves the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

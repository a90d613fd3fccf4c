/*
 * Binds the suggested_narrator_section layout into a caller-supplied parent and exposes a narrator
 * recycler view, a title and a "view all" text. inflate attaches the content to parent and binds
 * parent itself, so getRoot returns the caller's container. bind resolves the three children in
 * order and reports the first ID that is absent.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class SuggestedNarratorSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvNarrators;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvViewAll;

  private SuggestedNarratorSectionBinding(@NonNull View rootView,
      @NonNull RecyclerView rvNarrators, @NonNull TextView titleTextView,
      @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.rvNarrators = rvNarrators;
    this.titleTextView = titleTextView;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestedNarratorSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", because the content can only be
    // attached into an existing container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.suggested_narrator_section, parent);
    // The lookups run over all of parent, so another child of parent that already holds
    // title_text_view or tv_view_all could be returned instead of this section's view.
    return bind(parent);
  }

  @NonNull
  public static SuggestedNarratorSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.rv_narrators;
      RecyclerView rvNarrators = ViewBindings.findChildViewById(rootView, id);
      if (rvNarrators == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      return new SuggestedNarratorSectionBinding(rootView, rvNarrators, titleTextView, tvViewAll);
    }
    // Example: if rv_narrators is present and title_text_view is absent, id holds
    // R.id.title_text_view, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_topics_navbar, a LinearLayout root holding a search EditText, a
 * HorizontalScrollView, a RecyclerView and a second LinearLayout. bind resolves these four in a
 * fixed order (search input, navbar, sections list, tabs), and the private constructor runs only
 * after all of them succeed. The exception raised on a miss names only the first absent id. After
 * one missing view is restored, another may surface on the next run.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class FragmentTopicsNavbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearchInput;

  @NonNull
  public final HorizontalScrollView navbar;

  @NonNull
  public final RecyclerView recyclerViewTopicSections;

  /**
   * topicTabs is found among the root's descendants by its own id, so it refers to a different
   * view from rootView even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout topicTabs;

  private FragmentTopicsNavbarBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearchInput, @NonNull HorizontalScrollView navbar,
      @NonNull RecyclerView recyclerViewTopicSections, @NonNull LinearLayout topicTabs) {
    this.rootView = rootView;
    this.editSearchInput = editSearchInput;
    this.navbar = navbar;
    this.recyclerViewTopicSections = recyclerViewTopicSections;
    this.topicTabs = topicTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicsNavbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicsNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, and attachment is the explicit addView below. That call needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_topics_navbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicsNavbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.edit_search_input;
      EditText editSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (editSearchInput == null) {
        break missingId;
      }

      id = R.id.navbar;
      HorizontalScrollView navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.recycler_view_topic_sections;
      RecyclerView recyclerViewTopicSections = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTopicSections == null) {
        break missingId;
      }

      id = R.id.topic_tabs;
      LinearLayout topicTabs = ViewBindings.findChildViewById(rootView, id);
      if (topicTabs == null) {
        break missingId;
      }

      // Casting rootView here means a root of another type fails with ClassCastException rather
      // than with the missing-view exception.
      return new FragmentTopicsNavbarBinding((LinearLayout) rootView, editSearchInput, navbar,
          recyclerViewTopicSections, topicTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

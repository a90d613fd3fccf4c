/*
 * Gives typed access to the next-prayer dialog layout: three buttons for next prayer, share prayer
 * and write journal under a LinearLayout root. inflate builds the tree from
 * R.layout.dialog_next_prayer and passes it to bind. bind finds each button by id and returns
 * them, with the root, in one object whose fields never change.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class DialogNextPrayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonNextPrayer;

  @NonNull
  public final Button buttonSharePrayer;

  @NonNull
  public final Button buttonWriteJournal;

  private DialogNextPrayerBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonNextPrayer, @NonNull Button buttonSharePrayer,
      @NonNull Button buttonWriteJournal) {
    this.rootView = rootView;
    this.buttonNextPrayer = buttonNextPrayer;
    this.buttonSharePrayer = buttonSharePrayer;
    this.buttonWriteJournal = buttonWriteJournal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNextPrayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNextPrayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView, which throws
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_next_prayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNextPrayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in a fixed order, and the first null leaves the block with its id
    // kept. Example: next and share are found but button_write_journal is not, so the exception
    // names button_write_journal.
    missingId: {
      id = R.id.button_next_prayer;
      Button buttonNextPrayer = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextPrayer == null) {
        break missingId;
      }

      id = R.id.button_share_prayer;
      Button buttonSharePrayer = ViewBindings.findChildViewById(rootView, id);
      if (buttonSharePrayer == null) {
        break missingId;
      }

      id = R.id.button_write_journal;
      Button buttonWriteJournal = ViewBindings.findChildViewById(rootView, id);
      if (buttonWriteJournal == null) {
        break missingId;
      }

      // Reached only when all three buttons exist; the cast requires a LinearLayout root.
      return new DialogNextPrayerBinding((LinearLayout) rootView, buttonNextPrayer,
          buttonSharePrayer, buttonWriteJournal);
    }
    // The message shows the missing view's resource name, not its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

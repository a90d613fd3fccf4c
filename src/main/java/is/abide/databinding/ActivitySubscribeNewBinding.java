/*
 * Gives typed handles on the subscribe screen, whose root is a ScrollView. Beneath it, bind finds
 * a LinearLayout, an ImageButton, seven ImageViews, twenty-one TextViews and a Button. The inflate
 * overloads create the tree and pass its root to bind. bind resolves all thirty-one children one
 * at a time, in the same order the constructor takes them. The first absent id ends binding with
 * an exception naming that resource; otherwise the holder is built with every field non-null.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class ActivitySubscribeNewBinding implements ViewBinding {
  /**
   * A ScrollView accepts only one direct child, so the other bound views sit deeper in the tree.
   * findChildViewById reaches them by searching descendants.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * ImageButton extends ImageView, not Button, so this field exposes image setters and no text
   * API, unlike unlockButton.
   */
  @NonNull
  public final ImageButton buttonClose;

  /**
   * The five imageView fields follow their ids imageView through imageView5. Each is looked up
   * separately, so removing any one from the layout makes binding of the whole screen fail.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivStars;

  @NonNull
  public final ImageView ivUnlockLogo;

  /**
   * The layout must use LinearLayout or a subclass at main_container, or the typed assignment in
   * bind throws.
   */
  @NonNull
  public final LinearLayout mainContainer;

  /**
   * Field names drop the underscores of their ids, so tv_text_21 becomes tvText21. The constructor
   * and bind keep these fields in one shared sequence.
   */
  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText21;

  @NonNull
  public final TextView tvText22;

  @NonNull
  public final TextView tvText23;

  @NonNull
  public final TextView tvText31;

  @NonNull
  public final TextView tvText32;

  @NonNull
  public final TextView tvText33;

  @NonNull
  public final TextView tvText41;

  @NonNull
  public final TextView tvText42;

  @NonNull
  public final TextView tvText43;

  @NonNull
  public final TextView tvText51;

  @NonNull
  public final TextView tvText52;

  @NonNull
  public final TextView tvText61;

  @NonNull
  public final TextView tvText62;

  @NonNull
  public final TextView tvText71;

  @NonNull
  public final TextView tvText72;

  @NonNull
  public final TextView tvText81;

  @NonNull
  public final TextView tvText82;

  @NonNull
  public final TextView tvTextBottom;

  @NonNull
  public final TextView tvTextSubtitle;

  @NonNull
  public final Button unlockButton;

  /**
   * Thirty-two parameters: the root first, then the thirty-one children in bind's lookup order.
   * Swapping two arguments of the same type, such as two TextViews, still compiles, so edits must
   * keep each argument lined up with its name.
   */
  private ActivitySubscribeNewBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton buttonClose, @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull ImageView ivStars, @NonNull ImageView ivUnlockLogo,
      @NonNull LinearLayout mainContainer, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvText21, @NonNull TextView tvText22, @NonNull TextView tvText23,
      @NonNull TextView tvText31, @NonNull TextView tvText32, @NonNull TextView tvText33,
      @NonNull TextView tvText41, @NonNull TextView tvText42, @NonNull TextView tvText43,
      @NonNull TextView tvText51, @NonNull TextView tvText52, @NonNull TextView tvText61,
      @NonNull TextView tvText62, @NonNull TextView tvText71, @NonNull TextView tvText72,
      @NonNull TextView tvText81, @NonNull TextView tvText82, @NonNull TextView tvTextBottom,
      @NonNull TextView tvTextSubtitle, @NonNull Button unlockButton) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.ivStars = ivStars;
    this.ivUnlockLogo = ivUnlockLogo;
    this.mainContainer = mainContainer;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText21 = tvText21;
    this.tvText22 = tvText22;
    this.tvText23 = tvText23;
    this.tvText31 = tvText31;
    this.tvText32 = tvText32;
    this.tvText33 = tvText33;
    this.tvText41 = tvText41;
    this.tvText42 = tvText42;
    this.tvText43 = tvText43;
    this.tvText51 = tvText51;
    this.tvText52 = tvText52;
    this.tvText61 = tvText61;
    this.tvText62 = tvText62;
    this.tvText71 = tvText71;
    this.tvText72 = tvText72;
    this.tvText81 = tvText81;
    this.tvText82 = tvText82;
    this.tvTextBottom = tvTextBottom;
    this.tvTextSubtitle = tvTextSubtitle;
    this.unlockButton = unlockButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout params have nothing to resolve against and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, which makes inflate return the layout's own root.
    // addView then attaches it when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_subscribe_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeNewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      // Each step stores its id before searching, so a break reports the resource that was
      // actually missing.
      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // Example: a layout lacking imageView3 passes button_close, imageView and imageView2, then
      // breaks with id set to R.id.imageView3. The remaining twenty-seven lookups are skipped.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_stars;
      ImageView ivStars = ViewBindings.findChildViewById(rootView, id);
      if (ivStars == null) {
        break missingId;
      }

      id = R.id.iv_unlock_logo;
      ImageView ivUnlockLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockLogo == null) {
        break missingId;
      }

      id = R.id.main_container;
      // A view of another class at main_container is not treated as missing; the typed assignment
      // throws ClassCastException instead of breaking out.
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      // From here the ids take two-digit suffixes, each still a separate check; counting tv_text_1
      // and tv_text_2 and the two after these, twenty-one TextView lookups run in all.
      id = R.id.tv_text_21;
      TextView tvText21 = ViewBindings.findChildViewById(rootView, id);
      if (tvText21 == null) {
        break missingId;
      }

      id = R.id.tv_text_22;
      TextView tvText22 = ViewBindings.findChildViewById(rootView, id);
      if (tvText22 == null) {
        break missingId;
      }

      id = R.id.tv_text_23;
      TextView tvText23 = ViewBindings.findChildViewById(rootView, id);
      if (tvText23 == null) {
        break missingId;
      }

      id = R.id.tv_text_31;
      TextView tvText31 = ViewBindings.findChildViewById(rootView, id);
      if (tvText31 == null) {
        break missingId;
      }

      id = R.id.tv_text_32;
      TextView tvText32 = ViewBindings.findChildViewById(rootView, id);
      if (tvText32 == null) {
        break missingId;
      }

      id = R.id.tv_text_33;
      TextView tvText33 = ViewBindings.findChildViewById(rootView, id);
      if (tvText33 == null) {
        break missingId;
      }

      id = R.id.tv_text_41;
      TextView tvText41 = ViewBindings.findChildViewById(rootView, id);
      if (tvText41 == null) {
        break missingId;
      }

      id = R.id.tv_text_42;
      TextView tvText42 = ViewBindings.findChildViewById(rootView, id);
      if (tvText42 == null) {
        break missingId;
      }

      id = R.id.tv_text_43;
      TextView tvText43 = ViewBindings.findChildViewById(rootView, id);
      if (tvText43 == null) {
        break missingId;
      }

      id = R.id.tv_text_51;
      TextView tvText51 = ViewBindings.findChildViewById(rootView, id);
      if (tvText51 == null) {
        break missingId;
      }

      id = R.id.tv_text_52;
      TextView tvText52 = ViewBindings.findChildViewById(rootView, id);
      if (tvText52 == null) {
        break missingId;
      }

      id = R.id.tv_text_61;
      TextView tvText61 = ViewBindings.findChildViewById(rootView, id);
      if (tvText61 == null) {
        break missingId;
      }

      id = R.id.tv_text_62;
      TextView tvText62 = ViewBindings.findChildViewById(rootView, id);
      if (tvText62 == null) {
        break missingId;
      }

      id = R.id.tv_text_71;
      TextView tvText71 = ViewBindings.findChildViewById(rootView, id);
      if (tvText71 == null) {
        break missingId;
      }

      id = R.id.tv_text_72;
      TextView tvText72 = ViewBindings.findChildViewById(rootView, id);
      if (tvText72 == null) {
        break missingId;
      }

      id = R.id.tv_text_81;
      TextView tvText81 = ViewBindings.findChildViewById(rootView, id);
      if (tvText81 == null) {
        break missingId;
      }

      id = R.id.tv_text_82;
      TextView tvText82 = ViewBindings.findChildViewById(rootView, id);
      if (tvText82 == null) {
        break missingId;
      }

      id = R.id.tv_text_bottom;
      TextView tvTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvTextBottom == null) {
        break missingId;
      }

      id = R.id.tv_text_subtitle;
      TextView tvTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSubtitle == null) {
        break missingId;
      }

      id = R.id.unlock_button;
      // Last lookup; reaching the return below means all thirty-one children were found.
      Button unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      // The root cast assumes the top view is a ScrollView. bind called on another view type with
      // matching child ids throws ClassCastException here.
      return new ActivitySubscribeNewBinding((ScrollView) rootView, buttonClose, imageView,
          imageView2, imageView3, imageView4, imageView5, ivStars, ivUnlockLogo, mainContainer,
          tvText1, tvText2, tvText21, tvText22, tvText23, tvText31, tvText32, tvText33, tvText41,
          tvText42, tvText43, tvText51, tvText52, tvText61, tvText62, tvText71, tvText72, tvText81,
          tvText82, tvTextBottom, tvTextSubtitle, unlockButton);
    }
    // getResourceName gives a package:type/entry string, so a missing view such as unlock_button
    // is reported by name, not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

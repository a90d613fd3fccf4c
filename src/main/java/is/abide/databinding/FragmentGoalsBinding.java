/*
 * Binds the fragment_goals layout to typed fields: six GoalButton views, a plain Button, a
 * GridLayout and two text views. bind locates the ten children by id, one after another, and stops
 * with an exception at the first absent one. Otherwise it passes all of them, with the root cast
 * to ConstraintLayout, into the private constructor. The inflate overloads only produce the view
 * tree and then delegate to bind, so inflate and bind give identical field contents.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;
import is.abide.ui.newimpl.onboarding.GoalButton;

public final class FragmentGoalsBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind supplies it unchanged apart from the cast, so it is the very
   * view that was inflated or passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoalButton buttonAnxiety;

  @NonNull
  public final GoalButton buttonBibleInAnYear;

  @NonNull
  public final GoalButton buttonDaily;

  @NonNull
  public final GoalButton buttonEmotional;

  /**
   * Typed as Button, unlike the six GoalButton fields. If the view with this id were a GoalButton
   * it would still bind, provided that GoalButton extends Button.
   */
  @NonNull
  public final Button buttonGetStarted;

  @NonNull
  public final GoalButton buttonGrow;

  @NonNull
  public final GoalButton buttonRest;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, with all ten children required. Adding a view to the layout with an id this class
   * should expose means adding a field, a constructor parameter and a lookup in bind.
   */
  private FragmentGoalsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoalButton buttonAnxiety, @NonNull GoalButton buttonBibleInAnYear,
      @NonNull GoalButton buttonDaily, @NonNull GoalButton buttonEmotional,
      @NonNull Button buttonGetStarted, @NonNull GoalButton buttonGrow,
      @NonNull GoalButton buttonRest, @NonNull GridLayout gridLayout,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonAnxiety = buttonAnxiety;
    this.buttonBibleInAnYear = buttonBibleInAnYear;
    this.buttonDaily = buttonDaily;
    this.buttonEmotional = buttonEmotional;
    this.buttonGetStarted = buttonGetStarted;
    this.buttonGrow = buttonGrow;
    this.buttonRest = buttonRest;
    this.gridLayout = gridLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the top element's XML layout parameters
    // are ignored until a parent sets new ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the returned view the new root, since
    // inflate with attach set to true would hand back parent. Calling with attachToParent true and
    // a null parent ends in NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoalsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Control leaves this block either by returning a finished binding or by breaking to the throw
    // below. No partial binding is built.
    missingId: {
      id = R.id.button_anxiety;
      GoalButton buttonAnxiety = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnxiety == null) {
        break missingId;
      }

      id = R.id.button_bible_in_an_year;
      GoalButton buttonBibleInAnYear = ViewBindings.findChildViewById(rootView, id);
      if (buttonBibleInAnYear == null) {
        break missingId;
      }

      id = R.id.button_daily;
      GoalButton buttonDaily = ViewBindings.findChildViewById(rootView, id);
      if (buttonDaily == null) {
        break missingId;
      }

      id = R.id.button_emotional;
      GoalButton buttonEmotional = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmotional == null) {
        break missingId;
      }

      id = R.id.button_get_started;
      // findChildViewById is generic, so the cast to the declared local type happens at this
      // assignment. A view of an incompatible class with this id gives ClassCastException rather
      // than the missing-view error.
      Button buttonGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetStarted == null) {
        break missingId;
      }

      id = R.id.button_grow;
      GoalButton buttonGrow = ViewBindings.findChildViewById(rootView, id);
      if (buttonGrow == null) {
        break missingId;
      }

      id = R.id.button_rest;
      GoalButton buttonRest = ViewBindings.findChildViewById(rootView, id);
      if (buttonRest == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all ten null checks pass. The root cast fails with ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new FragmentGoalsBinding((ConstraintLayout) rootView, buttonAnxiety,
          buttonBibleInAnYear, buttonDaily, buttonEmotional, buttonGetStarted, buttonGrow, buttonRest,
          gridLayout, subtitleText, titleText);
    }
    // The id reported is the first failing one in lookup order. With button_daily and titleText
    // both absent, button_daily is named because it is checked third and titleText last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

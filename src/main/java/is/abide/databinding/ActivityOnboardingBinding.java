/*
 * Binds the onboarding layout, whose single exposed view is its root `FrameLayout`. `bind` looks
 * up no children, so only a null root or one of another class makes it fail.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.abide.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutOnboarding;

  private ActivityOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutOnboarding) {
    this.rootView = rootView;
    this.layoutOnboarding = layoutOnboarding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the casts and produce a binding holding null, so it is
    // rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is `layoutOnboarding`, so it and `getRoot` are the same object. A
    // non-`FrameLayout` root throws `ClassCastException`.
    FrameLayout layoutOnboarding = (FrameLayout) rootView;
    return new ActivityOnboardingBinding((FrameLayout) rootView, layoutOnboarding);
  }
}

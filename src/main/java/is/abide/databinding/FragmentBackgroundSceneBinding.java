/*
 * Wraps the fragment_background_scene layout, whose top view is itself the ViewPager, so bind does
 * no id lookups and cannot raise the missing-view error; it only checks for null and casts.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import is.abide.R;

public final class FragmentBackgroundSceneBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  /**
   * Same object as rootView; both fields point at the one pager.
   */
  @NonNull
  public final ViewPager scenesViewPager;

  private FragmentBackgroundSceneBinding(@NonNull ViewPager rootView,
      @NonNull ViewPager scenesViewPager) {
    this.rootView = rootView;
    this.scenesViewPager = scenesViewPager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackgroundSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackgroundSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_background_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackgroundSceneBinding bind(@NonNull View rootView) {
    // The check is explicit because no lookup exists here to fail on a null root; without it, the
    // cast below would let null through and the binding would hold nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager scenesViewPager = (ViewPager) rootView;

    return new FragmentBackgroundSceneBinding((ViewPager) rootView, scenesViewPager);
  }
}

/*
 * Binds the fragment_support layout, whose root is itself a WebView. No child lookup is done, and
 * both the root and supportWebView point to the same object.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import is.abide.R;

public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView supportWebView;

  private FragmentSupportBinding(@NonNull WebView rootView, @NonNull WebView supportWebView) {
    this.rootView = rootView;
    this.supportWebView = supportWebView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView when null is passed
    // despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view handed in is not a WebView.
    WebView supportWebView = (WebView) rootView;

    return new FragmentSupportBinding((WebView) rootView, supportWebView);
  }
}

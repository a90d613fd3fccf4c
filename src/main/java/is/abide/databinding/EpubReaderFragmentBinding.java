/*
 * Binds the epub_reader_fragment layout. inflate builds the view tree from the layout and passes
 * it to bind, which finds the navigator_container view and wraps it with the root in a new
 * binding. getRoot returns the FrameLayout root, and navigatorContainer gives typed access to the
 * FragmentContainerView inside it.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class EpubReaderFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView navigatorContainer;

    private EpubReaderFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull FragmentContainerView navigatorContainer) {
        this.rootView = rootView;
        this.navigatorContainer = navigatorContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EpubReaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EpubReaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so inflation can use its layout params. The view is attached
        // afterwards with addView when attachToParent is true, and a null parent in that case
        // fails at addView.
        View root = inflater.inflate(R.layout.epub_reader_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EpubReaderFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view for the error message.
        int id;
        missingId: {
            id = R.id.navigator_container;
            FragmentContainerView navigatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (navigatorContainer == null) {
                break missingId;
            }

            // Requires a FrameLayout root; if the layout's root type changes, this cast throws
            // ClassCastException.
            return new EpubReaderFragmentBinding((FrameLayout) rootView, navigatorContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

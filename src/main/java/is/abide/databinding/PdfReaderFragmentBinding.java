/*
 * Binds the pdf_reader_fragment layout. inflate builds the view tree and passes it to bind, which
 * finds the navigator_container child and wraps it with the ConstraintLayout root in a new
 * binding. If that child is absent, bind throws a NullPointerException naming its resource instead
 * of returning a binding with a null field.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class PdfReaderFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as FragmentContainerView, so a view with this id but another type fails with
     * ClassCastException in bind.
     */
    @NonNull
    public final FragmentContainerView navigatorContainer;

    private PdfReaderFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView navigatorContainer) {
        this.rootView = rootView;
        this.navigatorContainer = navigatorContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdfReaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfReaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation only; attaching is a separate addView
        // step, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pdf_reader_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfReaderFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view for the error message.
        int id;
        missingId: {
            id = R.id.navigator_container;
            FragmentContainerView navigatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (navigatorContainer == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root; another root type throws ClassCastException.
            return new PdfReaderFragmentBinding((ConstraintLayout) rootView, navigatorContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

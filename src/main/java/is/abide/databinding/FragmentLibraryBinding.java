/*
 * Binds the fragment_library layout. inflate creates the view tree and passes it to bind, which
 * looks up the RecyclerView by id and, if found, stores it with the LinearLayout root in a new
 * binding. A missing RecyclerView stops binding with a NullPointerException that names the
 * resource, so no binding is ever returned with a null field.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import is.abide.R;

public final class FragmentLibraryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerViewLibraryItems;

    private FragmentLibraryBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerViewLibraryItems) {
        this.rootView = rootView;
        this.recyclerViewLibraryItems = recyclerViewLibraryItems;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater ignores the root's layout_ attributes and the
     * view stays unattached.
     */
    @NonNull
    public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLibraryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view for the error message.
        int id;
        missingId: {
            id = R.id.recycler_view_library_items;
            RecyclerView recyclerViewLibraryItems = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewLibraryItems == null) {
                break missingId;
            }

            // The cast requires a LinearLayout at the root of fragment_library; another root type
            // throws ClassCastException.
            return new FragmentLibraryBinding((LinearLayout) rootView, recyclerViewLibraryItems);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

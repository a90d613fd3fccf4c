/*
 * Binds the default_narrator_section layout, which is inflated straight into a parent the caller
 * supplies rather than as a standalone tree. Its single inflate overload adds the layout's views
 * to parent and then binds parent itself, so getRoot returns that parent. bind then finds five
 * children: the narrator image, the portrait content list, the section name, the title and the
 * view-all text. If any is absent it throws with the first missing ID.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import is.abide.R;

public final class DefaultNarratorSectionBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view bind received, usually the parent given to
     * inflate, not a view created by the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ShapeableImageView narratorImageView;

    @NonNull
    public final RecyclerView rvPortraitContent;

    @NonNull
    public final TextView sectionName;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView tvViewAll;

    private DefaultNarratorSectionBinding(@NonNull View rootView,
                                          @NonNull ShapeableImageView narratorImageView,
                                          @NonNull RecyclerView rvPortraitContent, @NonNull TextView sectionName,
                                          @NonNull TextView titleTextView, @NonNull TextView tvViewAll) {
        this.rootView = rootView;
        this.narratorImageView = narratorImageView;
        this.rvPortraitContent = rvPortraitContent;
        this.sectionName = sectionName;
        this.titleTextView = titleTextView;
        this.tvViewAll = tvViewAll;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DefaultNarratorSectionBinding inflate(@NonNull LayoutInflater inflater,
                                                        @NonNull ViewGroup parent) {
        // parent is required: the layout's views are placed inside it, and it becomes the binding
        // root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so there is no attachToParent flag and no
        // separate addView; the return value is ignored because bind searches parent.
        inflater.inflate(R.layout.default_narrator_section, parent);
        return bind(parent);
    }

    @NonNull
    public static DefaultNarratorSectionBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first missing view; for example, if section_name is absent after the
        // image and the list were found, id is R.id.section_name when the exception is built.
        missingId: {
            id = R.id.narrator_image_view;
            ShapeableImageView narratorImageView = ViewBindings.findChildViewById(rootView, id);
            if (narratorImageView == null) {
                break missingId;
            }

            id = R.id.rv_portrait_content;
            RecyclerView rvPortraitContent = ViewBindings.findChildViewById(rootView, id);
            if (rvPortraitContent == null) {
                break missingId;
            }

            id = R.id.section_name;
            TextView sectionName = ViewBindings.findChildViewById(rootView, id);
            if (sectionName == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.tv_view_all;
            TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
            if (tvViewAll == null) {
                break missingId;
            }

            // rootView is passed on without a cast, so unlike the other layouts here its type is
            // not checked.
            return new DefaultNarratorSectionBinding(rootView, narratorImageView, rvPortraitContent,
                    sectionName, titleTextView, tvViewAll);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

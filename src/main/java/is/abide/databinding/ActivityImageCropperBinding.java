/*
 * Keeps references to the image cropper screen's views: a crop view and its cancel and done
 * buttons under a RelativeLayout root. bind finds the three children by id beneath the root in the
 * order cancel, done, crop view, and throws naming the first that is absent. Otherwise it stores
 * them through the private constructor. inflate builds the layout and feeds the new root to bind.
 */
package is.abide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lyft.android.scissors.CropView;

import is.abide.R;

public final class ActivityImageCropperBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button cropCancelButton;

    @NonNull
    public final Button cropDoneButton;

    @NonNull
    public final CropView cropView;

    /**
     * Reached only from bind, once all three views have been found.
     */
    private ActivityImageCropperBinding(@NonNull RelativeLayout rootView,
            @NonNull Button cropCancelButton, @NonNull Button cropDoneButton,
            @NonNull CropView cropView) {
        this.rootView = rootView;
        this.cropCancelButton = cropCancelButton;
        this.cropDoneButton = cropDoneButton;
        this.cropView = cropView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageCropperBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no container layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageCropperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens below. A null parent with
        // attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_image_cropper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageCropperBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.crop_cancel_button;
            Button cropCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cropCancelButton == null) {
                break missingId;
            }

            id = R.id.crop_done_button;
            Button cropDoneButton = ViewBindings.findChildViewById(rootView, id);
            if (cropDoneButton == null) {
                break missingId;
            }

            id = R.id.crop_view;
            // The CropView type comes from this variable. A view with this id of another class
            // throws ClassCastException rather than the missing-view error.
            CropView cropView = ViewBindings.findChildViewById(rootView, id);
            if (cropView == null) {
                break missingId;
            }

            return new ActivityImageCropperBinding((RelativeLayout) rootView, cropCancelButton,
                    cropDoneButton, cropView);
        }
        // id holds whichever lookup broke out of the block. For example, if only the done button
        // is absent, the cancel lookup passes, the done lookup breaks, and the message names
        // crop_done_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

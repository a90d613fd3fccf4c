package is.abide.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import is.abide.R;

import java.io.File;

/**
 * Background image loaded in three steps: Picasso's offline cache, then the network, then the same
 * string read as a local file path.
 */
public class SceneFragment extends Fragment {
    private static final String ARG_IMAGE_URL = "SceneFragment.imageUrl";
    private static final String ARG_FROM_LOCAL = "SceneFragment.fromLocal";

    /**
     * The one string serves as a URL and, if both remote loads fail, as a file path.
     */
    public static SceneFragment newInstance(String imageUrl) {
        SceneFragment fragment = new SceneFragment();
        Bundle args = new Bundle();
        args.putString(ARG_IMAGE_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_scene, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView ivBg = view.findViewById(R.id.iv_bg);
        // Without arguments nothing is loaded, and the image view keeps its layout default.
        if (getArguments() != null) {
            String imageUrl = getArguments().getString(ARG_IMAGE_URL);

            Picasso.get()
                    .load(imageUrl)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .fit()
                    .centerCrop()
                    .into(ivBg, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        /**
                         * In case of an error, just download the image from online
                         */
                        @Override
                        public void onError(Exception e) {
                            getImageFromNetwork(ivBg, imageUrl);
                        }
                    });
        }
    }

    /**
     * Download the image from network into a view
     *
     * @param imageView The view to load the image into
     * @param path      The Url of the image
     */
    private void getImageFromNetwork(ImageView imageView, String path) {
        // Second attempt, using Picasso's default network policy.
        Picasso.get()
                .load(path)
                .fit()
                .centerCrop()
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {
                        // Last resort. This load has no callback, so if it fails the view is left
                        // as it is.
                        getImageFromLocal(imageView, path);
                    }
                });
    }

    /**
     * In case something went wrong with Network, this will try to load the image from a local file
     *
     * @param imageView The view
     * @param path      The path of the image
     */
    private void getImageFromLocal(ImageView imageView, String path) {
        File imgFile = new File(path);
        Picasso.get().load(imgFile).fit().centerCrop().into(imageView);
    }
}

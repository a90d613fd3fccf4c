/*
 * Shows a network-loaded image with rounded corners. setImageBitmap copies the bitmap onto a new
 * ARGB_8888 bitmap and wraps the copy in a RoundedBitmapDrawable whose corner radius scales with
 * the screen density that the constructors cache.
 */
package is.abide.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.android.volley.toolbox.NetworkImageView;

public class RoundedNetworkImageView extends NetworkImageView {

    Context mContext;

    private float mDisplayDensity;

    private static final float CORNER_RADIUS = 14.0f;

    public RoundedNetworkImageView(Context context) {
        super(context);
        mContext = context;
        mDisplayDensity = getResources().getDisplayMetrics().density;
    }

    public RoundedNetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mDisplayDensity = getResources().getDisplayMetrics().density;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // A null bitmap is ignored, so the current image stays in place.
        if (bm == null) {
            return;
        }

        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(getResources(),
                        getRoundedBorderedBitmap(bm));
        circularBitmapDrawable.setCircular(true);
        // Because it comes after setCircular, this call turns circular mode back off, so the
        // result is a rounded rectangle; at density 2 the radius is 28 px.
        circularBitmapDrawable.setCornerRadius(CORNER_RADIUS * mDisplayDensity);
        setImageDrawable(circularBitmapDrawable);
    }

    private Bitmap getRoundedBorderedBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // Only a plain copy is made; no border is drawn here.
        canvas.drawBitmap(bitmap, 0, 0, null);
        return output;
    }
}

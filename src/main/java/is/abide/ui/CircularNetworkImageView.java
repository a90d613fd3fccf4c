/*
 * Shows a network-loaded image as a circle with a thin white ring: each bitmap passed to
 * setImageBitmap is first copied by getCircleBorderedBitmap, which paints the ring, and the copy
 * is then wrapped in a circular RoundedBitmapDrawable. The one- and three-argument constructors
 * each cache the display density, which sets the ring width.
 */
package is.abide.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.android.volley.toolbox.NetworkImageView;

public class CircularNetworkImageView extends NetworkImageView {

    Context mContext;

    private float mDisplayDensity;

    public CircularNetworkImageView(Context context) {
        super(context);
        mContext = context;
        mDisplayDensity = getResources().getDisplayMetrics().density;
    }

    public CircularNetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mDisplayDensity = getResources().getDisplayMetrics().density;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // A null bitmap is ignored, so whatever image was shown before stays in place.
        if (bm == null) {
            return;
        }

        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(getResources(),
                        getCircleBorderedBitmap(bm));
        // For a bitmap 60 wide and 100 tall this sets 50, but setCircular on the next line
        // replaces it with half the shorter side, 30.
        circularBitmapDrawable.setCornerRadius(bm.getHeight()/2);
        circularBitmapDrawable.setCircular(true);
        setImageDrawable(circularBitmapDrawable);
    }

    private Bitmap getCircleBorderedBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        canvas.drawBitmap(bitmap, 0, 0, null);

        paint.setStyle(Paint.Style.STROKE);
        // Two density-independent pixels: on a density 3 screen the stroke is 6 px wide, centred
        // on the circle's edge.
        paint.setStrokeWidth(2.0f * mDisplayDensity);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        float centerX = canvas.getWidth() / 2;
        float centerY = canvas.getHeight() / 2;
        float radius = Math.min(canvas.getWidth(), canvas.getHeight()) / 2;

        canvas.drawCircle(centerX, centerY, radius, paint);
        return output;
    }

}

package `is`.abide.ui.extensions

import android.widget.ImageView
import com.squareup.picasso.Picasso

fun ImageView.load(url: String?) {
    // A null or blank URL leaves the current image untouched; Picasso is not called.
    if (url.isNullOrBlank()) {
        return
    }

    Picasso.get()
        .load(url)
        .fit()
        .centerInside()
        .into(this)
}

/** As [load], but the image fills the view (centre crop). */
fun ImageView.loadFit(url: String?) {
    if (url.isNullOrBlank()) {
        return
    }

    Picasso.get()
        .load(url)
        .fit()
        .centerCrop()
        .into(this)
}

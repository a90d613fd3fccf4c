/*
 * Wraps ContextCompat.getColor for colour resources and shows a short-duration Toast with the
 * given message.
 */
package `is`.abide.ui.extensions

import android.content.Context
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Context.getColorCompat(@ColorRes colorResourceId: Int): Int = ContextCompat.getColor(
    this,
    colorResourceId
)

fun Context.showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

// Stand-in for the Readium toolkit (not served): taps on a navigator.
package org.readium.r2.navigator.input

import android.graphics.PointF

data class TapEvent(val point: PointF)

interface InputListener {
    fun onTap(event: TapEvent): Boolean = false
}

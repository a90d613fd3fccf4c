// Stand-in for scissors' CropView (com.lyft:scissors is not served): the app only holds it in a view
// binding, so it is a plain ImageView.
package com.lyft.android.scissors

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class CropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs)

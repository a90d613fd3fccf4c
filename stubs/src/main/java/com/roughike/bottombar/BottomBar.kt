// Stand-in for roughike's BottomBar (com.roughike:bottom-bar is not served): a row of tabs read from a
// tabs XML resource (<tab id icon title/>), one selected at a time, with select and reselect listeners.
package com.roughike.bottombar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import org.xmlpull.v1.XmlPullParser

fun interface OnTabSelectListener {
    fun onTabSelected(tabId: Int)
}

fun interface OnTabReselectListener {
    fun onTabReSelected(tabId: Int)
}

class BottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val tabIds = mutableListOf<Int>()
    private var onTabSelectListener: OnTabSelectListener? = null
    private var onTabReselectListener: OnTabReselectListener? = null

    var currentTabPosition: Int = -1
        private set

    val currentTabId: Int
        get() = tabIds.getOrElse(currentTabPosition) { NO_ID }

    val tabCount: Int
        get() = tabIds.size

    init {
        orientation = HORIZONTAL
    }

    /** Reads the tabs of [xmlRes] and selects the first one. */
    fun setItems(xmlRes: Int) {
        removeAllViews()
        tabIds.clear()
        currentTabPosition = -1
        val parser = resources.getXml(xmlRes)
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG || parser.name != "tab") continue
            val id = parser.getAttributeResourceValue(null, "id", NO_ID)
            val icon = parser.getAttributeResourceValue(null, "icon", 0)
            val titleRes = parser.getAttributeResourceValue(null, "title", 0)
            val title = if (titleRes != 0) context.getString(titleRes) else parser.getAttributeValue(null, "title")
            val position = tabIds.size
            tabIds += id
            // Each tab here is a plain TextView, with its icon above its title and only its
            // selected flag changed on selection; the library's own tab views, with their colors,
            // badges and animations, are not drawn.
            addView(TextView(context).apply {
                this.id = id
                text = title
                gravity = Gravity.CENTER
                if (icon != 0) setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0)
                setOnClickListener { selectTabAtPosition(position) }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        parser.close()
        if (tabIds.isNotEmpty()) selectTabAtPosition(0)
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) = setOnTabSelectListener(listener, true)

    fun setOnTabSelectListener(listener: OnTabSelectListener?, shouldFireInitially: Boolean) {
        onTabSelectListener = listener
        if (shouldFireInitially && currentTabPosition >= 0) listener?.onTabSelected(currentTabId)
    }

    fun setOnTabReselectListener(listener: OnTabReselectListener?) {
        onTabReselectListener = listener
    }

    fun findPositionForTabWithId(tabId: Int): Int = tabIds.indexOf(tabId)

    fun selectTabWithId(tabId: Int) {
        val position = findPositionForTabWithId(tabId)
        if (position >= 0) selectTabAtPosition(position)
    }

    fun selectTabAtPosition(position: Int) {
        require(position in tabIds.indices) { "No tab at position $position" }
        if (position == currentTabPosition) {
            onTabReselectListener?.onTabReSelected(currentTabId)
            return
        }
        currentTabPosition = position
        for (i in 0 until childCount) getChildAt(i).isSelected = i == position
        onTabSelectListener?.onTabSelected(currentTabId)
    }
}

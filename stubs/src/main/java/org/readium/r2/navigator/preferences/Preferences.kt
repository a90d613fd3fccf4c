// Stand-in for the Readium toolkit (not served): the navigator preference values the readers use.
package org.readium.r2.navigator.preferences

enum class Fit { CONTAIN, COVER, WIDTH, HEIGHT }

enum class Axis { HORIZONTAL, VERTICAL }

enum class ReadingProgression { LTR, RTL }

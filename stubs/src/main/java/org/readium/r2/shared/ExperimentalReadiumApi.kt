// Stand-in for the Readium toolkit (org.readium.kotlin-toolkit is not served): the opt-in marker.
package org.readium.r2.shared

@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalReadiumApi

package `is`.abide.presentation.base

/**
 * What a screen shows; screens with their own data extend it.
 */
open class ViewState

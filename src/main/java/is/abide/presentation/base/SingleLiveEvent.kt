/*
 * Gives view models here this package's name for the repository's SingleLiveEvent.
 */
package `is`.abide.presentation.base

typealias SingleLiveEvent<T> = `is`.abide.repository.api.util.SingleLiveEvent<T>

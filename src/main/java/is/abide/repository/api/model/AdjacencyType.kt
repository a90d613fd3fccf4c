/*
 * Four cases: both, previous, next or none.
 */
package `is`.abide.repository.api.model

enum class AdjacencyType {
    BOTH, PREVIOUS, NEXT, NONE
}

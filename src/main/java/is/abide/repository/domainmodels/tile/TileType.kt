/*
 * Enumerates tile kinds; GUIDE is the only one, with its tileTypeName.
 */
package `is`.abide.repository.domainmodels.tile

enum class TileType(val tileTypeName: String) {
    GUIDE("guide"),
}

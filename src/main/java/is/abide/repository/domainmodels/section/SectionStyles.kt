/*
 * Lists section layout styles, each carrying its string identifier in value.
 */
package `is`.abide.repository.domainmodels.section

enum class SectionStyles(val value: String) {
    SECTION_HORIZONTAL_TILES("section-tiles-horizontal"),
    SECTION_TILES_LAND_SCAPE("section-tiles-landscape-horizontal"),
    SECTION_TILE_ACTION("section-tiles-actions"),
    SECTION_TEXT("section-text")
}

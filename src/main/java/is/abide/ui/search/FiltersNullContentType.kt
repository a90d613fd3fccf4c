package `is`.abide.ui.search

// Content type lambda for filter items; always null
internal object FiltersNullContentType : (Any?) -> Any? {
    /**
     * The argument is ignored; no filter item changes the result.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }
}

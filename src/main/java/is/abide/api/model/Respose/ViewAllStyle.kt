package `is`.abide.api.model.Respose

/**
 * How a "view all" list is laid out; styleValue is the value the backend sends.
 */
enum class ViewAllStyle(val styleValue: String) {
    DATE("date"),
    BI_COLUMN("bi_column")
}

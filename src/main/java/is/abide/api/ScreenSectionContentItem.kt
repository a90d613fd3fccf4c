package `is`.abide.api

/**
 * Marks the models (prayers, plans) a screen section can list.
 */
interface ScreenSectionContentItem

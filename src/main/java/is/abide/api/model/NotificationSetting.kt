package `is`.abide.api.model

/**
 * The Volley account and the Retrofit account share one notification setting shape.
 */
typealias NotificationSetting = `is`.abide.repository.api.model.NotificationSetting

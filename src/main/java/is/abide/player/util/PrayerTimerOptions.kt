package `is`.abide.player.util

/** Stop-audio-in choices of the player: [millis] 0 means no timer. */
enum class PrayerTimerOptions(val millis: Long, val text: String) {
    OFF(0L, "Off"),
    FIVE_MINUTES(5 * 60_000L, "5 minutes"),
    TEN_MINUTES(10 * 60_000L, "10 minutes"),
    FIFTEEN_MINUTES(15 * 60_000L, "15 minutes"),
    THIRTY_MINUTES(30 * 60_000L, "30 minutes"),
    SIXTY_MINUTES(60 * 60_000L, "60 minutes")
}

/*
 * Defines the pre-paywall variants as a sealed hierarchy, where each variant passes its string key
 * from the companion constants up as `type`. Three variants are singletons. The Morning with Jesus
 * variant is a class because it carries one `MorningWithJesusConfig` entry per instance. That
 * entry gives the month it stands for, its image and its button and text colour resources.
 */
package `is`.abide.ui.newimpl.payment

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import `is`.abide.R
import java.time.Month

/**
 * Being sealed, a `when` over these subclasses can be exhaustive, while `type` gives each one a
 * plain string to compare or pass on.
 */
sealed class PaywallTypes(val type: String) {

    object SleepContentPrePaywall : PaywallTypes(SLEEP_CONTENT_PRE_PAYWALL)
    /**
     * Two instances with different configs share the same `type`, so only `config` tells them
     * apart.
     */
    class MorningWithJesusPrePaywall(val config: MorningWithJesusConfig) :
        PaywallTypes(MORNING_WITH_JESUS_PRE_PAYWALL)

    object BackgroundMusicPrePaywall : PaywallTypes(BACKGROUND_MUSIC_PRE_PAYWALL)
    object BadgesPrePaywall : PaywallTypes(BADGES_PRE_PAYWALL)

    companion object {
        const val SLEEP_CONTENT_PRE_PAYWALL = "sleep_cotent_pre_paywall"
        const val MORNING_WITH_JESUS_PRE_PAYWALL = "morning_with_jesus_pre_paywall"
        const val BACKGROUND_MUSIC_PRE_PAYWALL = "background_music_pre_paywall"
        const val PLAYLIST_PRE_PAYWALL = "playlist_pre_paywall"
        const val BADGES_PRE_PAYWALL = "morning_with_jesus_pre_paywall"
    }

    /**
     * Holds one entry per calendar month, in January-to-December order, so `ordinal` plus one
     * equals `month.value`. Entries that pass only three arguments get the default `textColor`.
     */
    enum class MorningWithJesusConfig(
        val month: Month,
        @DrawableRes val imageRes: Int,
        @ColorRes val buttonColor: Int,
        @ColorRes val textColor: Int = R.color.neutral_text_high_contrast_onDark
    ) {
        JANUARY(
            Month.JANUARY,
            R.drawable.january_image,
            R.color.seaglass_60,
            R.color.seaglass_90
        ),
        FEBRUARY(
            Month.FEBRUARY,
            R.drawable.february_image,
            R.color.evergreen_60,
            R.color.evergreen_90
        ),
        MARCH(
            Month.MARCH,
            R.drawable.march_image,
            R.color.sunflower_80,
            R.color.sunbeam_90
        ),
        APRIL(
            Month.APRIL,
            R.drawable.april_image,
            R.color.crimson_60,
            R.color.crimson_90
        ),
        /**
         * With no fourth argument, MAY's text colour falls back to
         * `neutral_text_high_contrast_onDark`, unlike most months, which use a darker shade of
         * their button colour.
         */
        MAY(
            Month.MAY,
            R.drawable.may_image,
            R.color.indigo_60
        ),
        JUNE(
            Month.JUNE,
            R.drawable.june_image,
            R.color.lotus_60,
            R.color.lotus_90
        ),
        /**
         * Like MAY, JULY takes the default text colour with an `indigo_60` button.
         */
        JULY(
            Month.JULY,
            R.drawable.july_image,
            R.color.indigo_60
        ),
        AUGUST(
            Month.AUGUST,
            R.drawable.august_image,
            R.color.seaglass_60,
            R.color.seaglass_90
        ),
        SEPTEMBER(
            Month.SEPTEMBER,
            R.drawable.september_image,
            R.color.harvest_60,
            R.color.harvest_90
        ),
        OCTOBER(
            Month.OCTOBER,
            R.drawable.october_image,
            R.color.harvest_60,
            R.color.harvest_90
        ),
        NOVEMBER(
            Month.NOVEMBER,
            R.drawable.november_image,
            R.color.crimson_60,
            R.color.crimson_90
        ),
        DECEMBER(
            Month.DECEMBER,
            R.drawable.december_image,
            R.color.evergreen_60,
            R.color.evergreen_90
        )
    }
}

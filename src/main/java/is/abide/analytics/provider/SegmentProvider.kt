/*
 * Segment user traits. configure builds the client from the write key; before that, segment is
 * null and identify calls are skipped. setUserAttributes identifies with the account id and only
 * the name and email traits that are non-null. setCustomAttributes sends traits without a user id.
 */
package `is`.abide.analytics.provider

import android.app.Application
import com.segment.analytics.Analytics as Segment
import com.segment.analytics.Traits
import `is`.abide.R
import `is`.abide.repository.api.model.Account

/** User traits through Segment. */
class SegmentProvider {

    private var segment: Segment? = null

    fun configure(app: Application) {
        segment = Segment.Builder(app, app.getString(R.string.segment_write_key)).build()
    }

    fun setUserAttributes(account: Account) {
        val traits = Traits()
        account.email?.let { traits.putEmail(it) }
        account.firstName?.let { traits.putFirstName(it) }
        account.lastName?.let { traits.putLastName(it) }
        segment?.identify(account.id, traits, null)
    }

    fun setCustomAttributes(attributes: Map<String, String>) {
        val traits = Traits()
        attributes.forEach { (key, value) -> traits.putValue(key, value) }
        segment?.identify(traits)
    }
}

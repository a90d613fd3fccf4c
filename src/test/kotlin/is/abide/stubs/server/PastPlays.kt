package `is`.abide.stubs.server

import java.time.OffsetDateTime

/** Plays of [prayerId] that the account [accountId] made [daysAgo] days back, as a returning listener's. */
fun BackendServer.playedDaysAgo(accountId: String, prayerId: String, vararg daysAgo: Long) = synchronized(store) {
    daysAgo.forEach { store.account(accountId).plays.add(Store.Play(prayerId, OffsetDateTime.now().minusDays(it))) }
}

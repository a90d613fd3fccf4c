package `is`.abide.event

import `is`.abide.api.model.Account

/**
 * Indicates the account was updated.
 *
 *
 * The localAccount holds previous state saved on device and remoteAccount represents newly fetched account
 */
class AccountUpdateEvent(val localAccount: Account, val remoteAccount: Account)

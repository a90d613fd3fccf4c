/*
 * Holds a user's account as Gson-mapped data, with nearly every field nullable and defaulting to
 * null. The methods look up, replace and test entries of the mutable notificationSettings list by
 * matching their channel string.
 */
package `is`.abide.repository.api.model

import com.google.gson.annotations.SerializedName

data class Account (
  val id: String? = null,
  @SerializedName("hrefNew") val hrefNew: String? = null,
  var firstName: String? = null,
  var lastName: String? = null,
  val imageUrl: String? = null,
  val email: String? = null,
  val emailVerifiedAt: String? = null,
  var notificationSettings: MutableList<NotificationSetting>? = null,
  val planRemindersOn: Boolean? = null,
  val planRemindersNotifyAt: Int? = null,
  val lastPlanPart: LastPlanPart? = null,
  val premiumAccess: Boolean? = null,
  val isActiveSubscriber: Boolean? = null,
  val isItunesSubscriber: Boolean? = null,
  val isItunesCustomer: Boolean? = null,
  val isPlaySubscriber:Boolean? = null,
  val isPlayCustomer: Boolean? = null,
  val isStripeSubscriber: Boolean? = null,
  val isStripeCustomer: Boolean? = null,
  val isTrialActive: Boolean? = null,
  val trial: Trial? = null,
  val subscribeUrl: String? = null,
  val resendEmailVerifyUrl: String? = null,
  val history: Href? = null,
  val currentPlan: Href? = null,
  val plans : Href? = null,
  val autoplay: Href? = null,
  val home: Href? = null,
  val journalEntries : Href? = null,
  var favorites : Href? = null,
  val attributed: Boolean? = null,
  val guestPass: GuestPass? = null,
  val partnerOptions: PartnerOption? = null,
  val accessToken: String? = null,
  var emailUpDialogShown: Boolean? = null
) {
  // Returns the first setting for the channel, or a default setting when none matches.
  fun getNotificationSettingByChannel(channel: String): NotificationSetting {
    // A fresh default is returned when the list is null or has no match, so edits to it are not
    // stored in the list.
    var setting = NotificationSetting()
    notificationSettings?.let {
      for(i in it) {
        if(channel == i.channel) {
          setting = i
          break
        }
      }
    }

    return setting
  }

  // Replaces the first setting with the same channel; nothing is added when none matches.
  fun setNotificationSettingByChannel(channel: String, setting: NotificationSetting) {
    // The channel is written onto the passed setting before matching, even when no entry ends up
    // replaced.
    setting.channel = channel
    // The size is read once; a null list gives zero and skips the loop.
    with(notificationSettings?.size ?: 0) {
      for (i in 0 until this) {
        // A null element is compared through a new default setting's channel instead of throwing.
        if (channel == (notificationSettings?.get(i) ?: NotificationSetting()).channel) {
          notificationSettings?.set(i, setting)
          break
        }
      }
    }
  }

  // The daily reminder is the "featured" channel.
  fun isDailyReminderActive(): Boolean? {
    // Only the first "featured" entry counts, and its isOn may itself be null.
    notificationSettings?.let {
      for (setting in it)
        if (setting.channel == "featured" ) return setting.isOn
    }

    // A null list or no "featured" entry reads as off.
    return false
  }


}

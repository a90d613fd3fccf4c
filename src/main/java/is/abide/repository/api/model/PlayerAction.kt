/*
 * Holds one player event as a mutable record of playback position, track, account and device
 * identifiers and optional feedback, with platform defaulting to "android".
 */
package `is`.abide.repository.api.model

/**
 * Every constructor property feeds equals, hashCode and copy; nullable fields default to null, and
 * all other fields except platform must be passed.
 */
data class PlayerAction (
  var elapsed: Float,
  var progress: Float,
  var duration: Float,
  var trackKind: String,
  var trackId: String,
  var trackListId: String? = null,
  var entryTag: String,
  var guideId: String? = null,
  var expandedPlanId: String? = null,
  var category: String,
  var action: String,
  var state: String,
  var platform: String = "android",
  var timestamp: String,
  var kind: String,
  var accountId: String,
  var deviceId: String,
  var streamed: Boolean? = null,
  var sentiment: String? = null,
  var sentimentReason: String? = null,
  var favorited: String,
  var repeat: Int
)

/*
 * Describes one audio track, filled by Gson from JSON keys named in @SerializedName and also
 * carried between Android components as a Parcelable. writeToParcel flattens every property,
 * trackNumber included, into a Parcel in one fixed order, and Creator.createFromParcel reads them
 * back in exactly that order to rebuild the object. The two methods share no state, so the
 * sequence itself is the only contract: adding, removing or reordering a field on one side without
 * the other shifts every later read onto the wrong bytes. CREATOR in the companion is how the
 * platform finds the Creator.
 */
package `is`.abide.repository.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `is`.abide.api.model.Alternate
import `is`.abide.api.model.AuthorModel
import java.io.Serializable

data class GuideTrack(@Expose @SerializedName("id") val id: String? = null,
                      @Expose @SerializedName("href") val href: String? = null,
                      @Expose @SerializedName("author") val author: AuthorModel? = null,
                      @Expose @SerializedName("title") val title: String? = null,
                      @Expose @SerializedName("audioLength") val audioLength: Int? = null,
                      @Expose @SerializedName("tags") val tags: List<String>? = null,
                      @Expose @SerializedName("hasAlternates") val hasAlternates: Boolean? = null,
                      @Expose @SerializedName("scripture") val scripture: String? = null,
                      @Expose @SerializedName("images") val images: Images? = null,
                      @Expose @SerializedName("coverImageUrl") val coverImageUrl: String? = null,
                      @Expose @SerializedName("premium") val premium: Boolean? = null,
                      @Expose @SerializedName("kind") val kind: String? = null,
                      @Expose @SerializedName("new") val isNew: Boolean? = null,
                      @Expose @SerializedName("audio") val audio: Alternate? = null,
                      @Expose @SerializedName("resource") val resource: Resource? = null,
                      @Expose @SerializedName("description") val description: String? = null,
                      @Expose @SerializedName("featuredAt") val featuredAt: String? = null,
                      @Expose @SerializedName("publishedAt") val publishedAt: String? = null,
                      @Expose @SerializedName("webPlaybackHref") val webPlaybackHref: String? = null,
                      @Expose @SerializedName("shareText") val shareText: ShareText? = null,
                      @Expose @SerializedName("next") val next: Next? = null,
                      @Expose @SerializedName("shareImageUrl") val shareImageUrl: String? = null,
                      @Expose @SerializedName("playerImageUrl") val playerImageUrl: String?,
                      @Expose @SerializedName("alternates") val alternates: List<Alternate>? = null,
                      @Expose @SerializedName("journalPrompt") val journalPrompt: String? = null,
                      @Expose @SerializedName("favorite") val favorite: Favorite? = null,
                      @Expose @SerializedName("trackListId") val trackListId: String? = null,
                      @SerializedName("scriptureText") val scriptureText: String? = null,
                      @Expose @SerializedName("isMusicSelectorVisible") val isMusicSelectorVisible: Boolean? = null,
                      @Expose @SerializedName("contributors") val contributors: List<Contributors>? = null,
                      @Expose @SerializedName("progress") val progress: Float = 0F,
                      @Expose @SerializedName("position") val position: Int = 0,
                      var trackNumber: Int = 0,
                      @Expose @SerializedName("transcript") val transcript: TranscriptDictionary? = null,
                      @Expose @SerializedName("entryTag") val entryTag: String? = null) : Parcelable, Serializable {
  // Returns 0 to report that the parcel holds no file descriptors.
  override fun describeContents(): Int = 0

  // Nullable non-string values are preceded by a 0/1 presence marker.
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Strings are written directly because Parcel.writeString accepts null and readString returns
    // it, so they need no presence marker.
    parcel.writeString(this.id)
    parcel.writeString(this.href)
    // Nested parcelables write their own fields inline right after the marker, so their layout
    // becomes part of this one.
    if (this.author == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      this.author.writeToParcel(parcel, flags)
    }
    parcel.writeString(this.title)
    if (this.audioLength == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(this.audioLength)
    }
    // writeStringList encodes a null list itself, so no marker is written here;
    // createStringArrayList on the read side returns null for it.
    parcel.writeStringList(this.tags)
    if (this.hasAlternates == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // A Boolean takes two ints, the marker then 1 or 0. For example, premium = false writes 1,
      // 0, while premium = null writes only 0.
      parcel.writeInt(if (this.hasAlternates) 1 else 0)
    }
    parcel.writeString(this.scripture)
    if (this.images == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      this.images.writeToParcel(parcel, flags)
    }
    parcel.writeString(this.coverImageUrl)
    if (this.premium == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (this.premium) 1 else 0)
    }
    parcel.writeString(this.kind)
    if (this.isNew == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (this.isNew) 1 else 0)
    }
    if (this.audio == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      this.audio.writeToParcel(parcel, flags)
    }
    if (this.resource == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      this.resource.writeToParcel(parcel, flags)
    }
    parcel.writeString(this.description)
    parcel.writeString(this.featuredAt)
    parcel.writeString(this.publishedAt)
    parcel.writeString(this.webPlaybackHref)
    if (this.shareText == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      this.shareText.writeToParcel(parcel, flags)
    }
    if (this.next == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      this.next.writeToParcel(parcel, flags)
    }
    parcel.writeString(this.shareImageUrl)
    parcel.writeString(this.playerImageUrl)
    if (this.alternates == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The element count comes after the marker and before the elements so the reader knows how
      // many to read. For example, two alternates write 1, 2, then each alternate's fields in list
      // order.
      parcel.writeInt(this.alternates.size)
      this.alternates.forEach {
        it.writeToParcel(parcel, flags)
      }
    }
    parcel.writeString(this.journalPrompt)
    if (this.favorite == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      this.favorite.writeToParcel(parcel, flags)
    }
    parcel.writeString(this.trackListId)
    parcel.writeString(this.scriptureText)
    if (this.isMusicSelectorVisible == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(if (this.isMusicSelectorVisible) 1 else 0)
    }
    if (this.contributors == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // Same marker, count, elements layout as alternates; list order is kept.
      parcel.writeInt(this.contributors.size)
      for (contributor in this.contributors) {
        contributor.writeToParcel(parcel, flags)
      }
    }
    // progress, position and trackNumber are non-null primitives, so they are written bare with no
    // marker and must be read bare too.
    parcel.writeFloat(this.progress)
    parcel.writeInt(this.position)
    parcel.writeInt(this.trackNumber)
    if (this.transcript == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      this.transcript.writeToParcel(parcel, flags)
    }
    // entryTag is last, so a reader that stops early loses only this field.
    parcel.writeString(this.entryTag)
  }

  // Every read below consumes the parcel in the same order that writeToParcel wrote it, so its
  // steps line up one to one with those writes.
  class Creator : Parcelable.Creator<GuideTrack> {
    override fun createFromParcel(parcel: Parcel): GuideTrack {
      val id = parcel.readString()
      val href = parcel.readString()
      // The readInt consumes the presence marker. On 0 the nested reader is skipped entirely,
      // which matches the writer emitting nothing after a 0.
      val author = if (parcel.readInt() == 0) null else AuthorModel.CREATOR.createFromParcel(parcel)
      val title = parcel.readString()
      // Reading 1 then 300 gives audioLength = 300; reading 0 gives null and consumes only that
      // one int.
      val audioLength = if (parcel.readInt() == 0) null else parcel.readInt()
      val tags = parcel.createStringArrayList()
      // Any non-zero value decodes as true, so the 1 or 0 from writeToParcel round-trips exactly.
      val hasAlternates = if (parcel.readInt() == 0) null else parcel.readInt() != 0
      val scripture = parcel.readString()
      val images = if (parcel.readInt() == 0) null else Images.CREATOR.createFromParcel(parcel)
      // Held locally as coverImage and passed as coverImageUrl in the constructor call below.
      val coverImage = parcel.readString()
      val premium = if (parcel.readInt() == 0) null else parcel.readInt() != 0
      val kind = parcel.readString()
      val isNew = if (parcel.readInt() == 0) null else parcel.readInt() != 0
      val audio = if (parcel.readInt() == 0) null else Alternate.CREATOR.createFromParcel(parcel)
      val resource = if (parcel.readInt() == 0) null else Resource.CREATOR.createFromParcel(parcel)
      val description = parcel.readString()
      val featuredAt = parcel.readString()
      val publishedAt = parcel.readString()
      val webPlaybackHref = parcel.readString()
      val shareText = if (parcel.readInt() == 0) null else ShareText.CREATOR.createFromParcel(parcel)
      val next = if (parcel.readInt() == 0) null else Next.CREATOR.createFromParcel(parcel)
      val shareImageUrl = parcel.readString()
      val playerImageUrl = parcel.readString()
      // The first readInt is the marker and the second, read only when the marker is non-zero, is
      // the count. The range then calls the Alternate reader once per element, collecting into a
      // mutable list.
      val alternates = if (parcel.readInt() == 0) null else (0 until parcel.readInt())
          .mapTo(mutableListOf<Alternate>()) { Alternate.CREATOR.createFromParcel(parcel) }
      val journalPrompt = parcel.readString()
      val favorite = if (parcel.readInt() == 0) null else Favorite.CREATOR.createFromParcel(parcel)
      val trackListId = parcel.readString()
      val scriptureText = parcel.readString()
      val isMusicSelectorVisible = if (parcel.readInt() == 0) null else parcel.readInt() != 0
      // Mirrors the alternates read: marker, count, then one Contributors read per element.
      val contributors = if (parcel.readInt() == 0) null else (0 until parcel.readInt())
          .mapTo(mutableListOf<Contributors>()) { Contributors.CREATOR.createFromParcel(parcel) }
      // Read without a marker, matching the bare writes of these three primitives.
      val progress = parcel.readFloat()
      val position = parcel.readInt()
      val trackNumber = parcel.readInt()
      // The transcript marker is read before the dictionary itself, matching its write just before
      // entryTag.
      val transcript = if (parcel.readInt() == 0) null else TranscriptDictionary.CREATOR.createFromParcel(parcel)
      val entryTag = parcel.readString()
      // Named arguments tie each local to its property, so the constructor's parameter order does
      // not matter here; only the read order above does.
      return GuideTrack(id = id,
          href = href,
          author = author,
          title = title,
          audioLength = audioLength,
          tags = tags,
          hasAlternates = hasAlternates,
          scripture = scripture,
          images = images,
          coverImageUrl = coverImage,
          premium = premium,
          kind = kind,
          isNew = isNew,
          audio = audio,
          resource = resource,
          description = description,
          featuredAt = featuredAt,
          publishedAt = publishedAt,
          webPlaybackHref = webPlaybackHref,
          shareText = shareText,
          next = next,
          shareImageUrl = shareImageUrl,
          playerImageUrl = playerImageUrl,
          alternates = alternates,
          journalPrompt = journalPrompt,
          favorite = favorite,
          trackListId = trackListId,
          scriptureText = scriptureText,
          isMusicSelectorVisible = isMusicSelectorVisible,
          contributors = contributors,
          progress = progress,
          position = position,
          trackNumber = trackNumber,
          transcript = transcript,
          entryTag = entryTag)
    }

    /**
     * Returns an array of nulls of the requested size, as Parcelable.Creator requires for typed
     * arrays.
     */
    override fun newArray(size: Int): Array<GuideTrack?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GuideTrack> = Creator()
  }
}

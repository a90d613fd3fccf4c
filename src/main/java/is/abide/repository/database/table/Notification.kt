/*
 * Defines a Room row for the Notification table, holding display text, a call to action, image
 * details and expiry.
 */
package `is`.abide.repository.database.table

import androidx.room.Entity
import java.util.UUID

/**
 * Rows are unique by title plus date, not by id, which gets a fresh random UUID whenever none is
 * passed.
 */
@Entity(tableName = "Notification", primaryKeys = ["title", "date"])
data class Notification(
    val style: String? = null,
    val title: String,
    val description: String? = null,
    val cta: String? = null,
    val ctaUrl: String? = null,
    val expireDate: String? = null,
    val imageUrl: String? = null,
    val imageRatio: Float? = null,
    val content: String? = null,
    val isNew: Boolean = true,
    val date: String,
    val id: UUID = UUID.randomUUID(),
    val type: String? = null
)

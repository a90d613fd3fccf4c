/*
 * Room row for the books table. Booleans map to INTEGER 0 or 1, and nullable fields map to NULL
 * columns. premium, price, purchasable, isPurchased and isDownloaded default to the same zero
 * values as their columns.
 */
package `is`.abide.repository.database.table

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * lastUpdated defaults to the moment the object is built, not the moment it is inserted, while the
 * column's own default is 0.
 */
@Entity(tableName = "books")
data class Book(
    @PrimaryKey
    val id: String,
    val title: String?,
    val author: String?,
    val description: String?,
    val coverImageUrl: String?,
    val documentUrl: String?,
    val href: String?,
    val keywords: List<String>?,
    val paywallIdentifier: String?,
    val premium: Boolean = false,
    val price: Double = 0.0,
    val productSkus: List<String>?,
    val publishedAt: String?,
    val purchasable: Boolean = false,
    val sampleDocumentUrl: String?,
    val progress: Int? = null,
    val lastUpdated: Long = System.currentTimeMillis(),
    val isPurchased: Boolean = false,
    val isDownloaded: Boolean = false,
    val localDocumentPath: String? = null,
    val localSamplePath: String? = null,
    val localCoverPath: String? = null
)

/*
 * Maps one row of the Room table stamps to an immutable data class that also serves as a
 * StampSummary. Its columns match the table Migration6To7 builds, and every field defaults to
 * null. id and lastUsedDate are not overrides, so StampSummary does not declare them.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.data.source.database.model.StampSummary

@Entity(tableName = "stamps")
data class StampEntityImpl(
    @PrimaryKey
    @ColumnInfo(name = "_id")
    val id: Long? = null,
    @ColumnInfo(name = "stampId")
    override val stampId: Long? = null,
    @ColumnInfo(name = "groupId")
    override val groupId: Long? = null,
    @ColumnInfo(name = "stampUrl")
    override val stampUrl: String? = null,
    @ColumnInfo(name = "channelId")
    override val channelId: String? = null,
    @ColumnInfo(name = "subsProductId")
    override val subsProductId: String? = null,
    @ColumnInfo(name = "subsProductTier")
    override val subsProductTier: Int? = null,
    @ColumnInfo(name = "lastUsedDate")
    val lastUsedDate: Long? = null
): StampSummary

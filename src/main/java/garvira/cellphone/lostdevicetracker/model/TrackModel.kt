/*
 * Room row for one recorded journey, plus the converter that stores its map snapshot in a byte
 * column.
 */
package garvira.cellphone.lostdevicetracker.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import java.io.ByteArrayOutputStream

/** One recorded journey; img is the map snapshot. duration is in seconds, distance in metres. */
@Entity(tableName = "track_table")
data class TrackModel(
    var dateCreated: String,
    var timeCreated: String,
    var startAddress: String,
    var endAddress: String,
    var avgSpeed: Int,
    var maxSpeed: Int,
    var distance: Int,
    var duration: Long,
    var img: Bitmap?,
) {
    /**
     * Declared in the body, so the data class's equals, hashCode and copy ignore it; 0 until Room
     * assigns an id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}

/** Stores a Bitmap as PNG bytes. */
class BitmapConverter {
    @TypeConverter
    fun fromBitmap(bitmap: Bitmap?): ByteArray? = bitmap?.let {
        val out = ByteArrayOutputStream()
        // PNG is lossless, so the quality 100 argument has no effect on the output.
        it.compress(Bitmap.CompressFormat.PNG, 100, out)
        out.toByteArray()
    }

    @TypeConverter
    fun toBitmap(bytes: ByteArray?): Bitmap? = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
}

/*
 * Room database holding only track_table; BitmapConverter lets the img Bitmap column be stored as
 * bytes.
 */
package garvira.cellphone.lostdevicetracker.gpsTracker

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import garvira.cellphone.lostdevicetracker.model.BitmapConverter
import garvira.cellphone.lostdevicetracker.model.TrackModel

/**
 * Any change to TrackModel's columns needs a higher version and a migration, or Room fails on
 * open.
 */
@Database(entities = [TrackModel::class], version = 1, exportSchema = false)
@TypeConverters(BitmapConverter::class)
abstract class GpsTrackDatabase : RoomDatabase() {
    abstract fun getGpsTrackDao(): GpsTrackDao
}

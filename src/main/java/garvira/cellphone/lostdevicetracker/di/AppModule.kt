/*
 * This Hilt module, installed in the singleton component, builds the Room GpsTrackDatabase on the
 * application context in the file "gps_track_db" and hands out its DAO.
 */
package garvira.cellphone.lostdevicetracker.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import garvira.cellphone.lostdevicetracker.gpsTracker.GpsTrackDatabase
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Singleton
    @Provides
    fun provideGpsTrackDatabase(@ApplicationContext context: Context) =
        Room.databaseBuilder(context, GpsTrackDatabase::class.java, "gps_track_db").build()

    /**
     * The DAO comes from that one shared database, so every injection point works on the same
     * instance.
     */
    @Singleton
    @Provides
    fun provideGpsTrackDao(db: GpsTrackDatabase) = db.getGpsTrackDao()
}

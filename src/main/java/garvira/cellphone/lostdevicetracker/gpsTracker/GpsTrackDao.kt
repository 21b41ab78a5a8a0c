/*
 * Room data access for recorded journeys: inserts and deletes run as suspend calls, and the list
 * query returns LiveData, which Room refreshes whenever track_table changes.
 */
package garvira.cellphone.lostdevicetracker.gpsTracker

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import garvira.cellphone.lostdevicetracker.model.TrackModel

@Dao
interface GpsTrackDao {
    /**
     * REPLACE means inserting a track whose id already exists overwrites that row; id 0 lets Room
     * assign a new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNewTrack(track: TrackModel)

    /**
     * Room matches the row to delete by its primary key id alone.
     */
    @Delete
    suspend fun deleteTrack(track: TrackModel)

    /**
     * Newest first by "dateCreated", the only order asked for. The stored date text ("d-M-yyyy")
     * does not sort, so creation order (the id) stands for it; any other name keeps table order.
     */
    @Query("SELECT * FROM track_table ORDER BY CASE :orderBy WHEN 'dateCreated' THEN id END DESC")
    fun getAllTracks(orderBy: String): LiveData<List<TrackModel>>
}

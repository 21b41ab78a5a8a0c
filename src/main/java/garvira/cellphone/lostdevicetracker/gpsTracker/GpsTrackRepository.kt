/*
 * Passes track inserts, deletes and the ordered list query straight to the injected GpsTrackDao
 * with no logic of its own. The two writes suspend, and the read returns LiveData.
 */
package garvira.cellphone.lostdevicetracker.gpsTracker

import androidx.lifecycle.LiveData
import javax.inject.Inject
import garvira.cellphone.lostdevicetracker.model.TrackModel

class GpsTrackRepository @Inject constructor(private val gpsTrackDao: GpsTrackDao) {
    suspend fun insertTrack(journey: TrackModel) {
        gpsTrackDao.insertNewTrack(journey)
    }

    suspend fun deleteJourney(journey: TrackModel) {
        gpsTrackDao.deleteTrack(journey)
    }

    fun getAllJourneys(orderByCriteria: String): LiveData<List<TrackModel>> {
        return gpsTrackDao.getAllTracks(orderByCriteria)
    }
}

/*
 * Runs repository writes in viewModelScope coroutines, which are cancelled when the ViewModel is
 * cleared. It exposes the track list once getTrackingData has swapped in the DAO's LiveData.
 */
package garvira.cellphone.lostdevicetracker.gpsTracker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import garvira.cellphone.lostdevicetracker.model.TrackModel

@HiltViewModel
class GpsTrackerViewModel @Inject constructor(private val gpsTrackRepository: GpsTrackRepository) : ViewModel() {
    private val _journeyList = MutableLiveData<List<TrackModel>>()

    var journeyList: LiveData<List<TrackModel>> = _journeyList

    fun insertJourney(journey: TrackModel) = viewModelScope.launch {
        gpsTrackRepository.insertTrack(journey)
    }

    fun deleteJourney(journey: TrackModel) = viewModelScope.launch {
        gpsTrackRepository.deleteJourney(journey)
    }

    /**
     * Observers must read journeyList after this call, because it replaces the field with a new
     * LiveData ordered by dateCreated rather than updating the old one.
     */
    fun getTrackingData() {
        journeyList = gpsTrackRepository.getAllJourneys("dateCreated")
    }

}

/*
 * Coroutine body that passes the location's latitude and longitude to getCompleteAddressString,
 * along with an AddressResultCallback that receives the resulting address string or null.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.location.Location
import kotlinx.coroutines.CoroutineScope
import garvira.cellphone.lostdevicetracker.extension.getCompleteAddressString

class ResolveLocationAddressRoutine(
    private val activity: HomeScreenActivity,
    private val location: Location,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.getCompleteAddressString(
            location.latitude,
            location.longitude,
            AddressResultCallback(activity)
        )
    }
}

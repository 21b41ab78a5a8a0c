/*
 * Coroutine body that logs the resolved address and, when it is non-null, launches
 * ShowDeviceAddressRoutine on the main dispatcher to show it on screen.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogAddressRoutine(
    private val address: String?,
    private val activity: HomeScreenActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("Location_checking", "getCompleteAddressString: address:" + address)
        // A null address is only logged.
        address?.let {
            CoroutineScope(Dispatchers.Main).launch(block = ShowDeviceAddressRoutine(activity, it))
        }
    }
}

/*
 * Receives a resolved address, which may be null, and starts LogAddressRoutine for it in a new
 * coroutine on the main dispatcher.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddressResultCallback(
    private val activity: HomeScreenActivity,
) : (String?) -> Unit {
    override fun invoke(address: String?) {
        CoroutineScope(Dispatchers.Main).launch(block = LogAddressRoutine(address, activity))
    }
}

/*
 * Writes a non-null address into the home screen's device location text view.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

import kotlinx.coroutines.CoroutineScope

class ShowDeviceAddressRoutine(
    private val activity: HomeScreenActivity,
    private val address: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.binding.mainLyt.deviceLocationTv.text = address
        // TextViews using marquee ellipsizing scroll long text only while selected.
        activity.binding.mainLyt.deviceLocationTv.isSelected = true
    }
}

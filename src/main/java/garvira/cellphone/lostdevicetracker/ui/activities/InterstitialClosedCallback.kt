/*
 * Forwards a no-argument close event to the callback with the value false.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

class InterstitialClosedCallback(
    private val callback: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(false)
    }
}

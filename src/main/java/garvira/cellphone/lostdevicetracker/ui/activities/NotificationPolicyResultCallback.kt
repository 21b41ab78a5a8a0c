/*
 * Asks the activity to request notification-policy access again when the result is false; true is
 * ignored.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

class NotificationPolicyResultCallback(
    private val activity: HomeScreenActivity,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (!granted) {
            activity.requestNotificationPolicyAccessPermissions()
        }
    }
}

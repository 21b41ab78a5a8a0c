/*
 * Singleton callback that takes a permission result and ignores it.
 */
package garvira.cellphone.lostdevicetracker.ui.activities

internal object CheckAllPermissionsCallback : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {

    }
}

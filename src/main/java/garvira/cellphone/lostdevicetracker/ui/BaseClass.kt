/*
 * Adds full-screen switching to BaseActivity by toggling both edge-to-edge layout and system-bar
 * visibility together.
 */
package garvira.cellphone.lostdevicetracker.ui

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import garvira.cellphone.lostdevicetracker.ui.activities.BaseActivity

/** BaseActivity with a full-screen switch. */
abstract class BaseClass<B : ViewBinding> : BaseActivity<B>() {

    /** Draws under the status and navigation bars and hides them. */
    fun gotoFullScreenView() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, window.decorView).hide(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * Undoes gotoFullScreenView: content fits inside the system bars again and both bars are
     * shown.
     */
    fun gotoNormalView() {
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowInsetsControllerCompat(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
    }
}

/*
 * Subclasses supply a layout id. onCreateView inflates it against the container without attaching
 * it, leaving attachment to the fragment manager.
 */
package garvira.cellphone.lostdevicetracker.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** A dialog fragment showing the layout its subclass names. */
abstract class BaseDialog : DialogFragment() {
    abstract fun getLayoutResource(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResource(), container, false)
}

/*
 * Shorthands that set a View's visibility; isVisible is true only for VISIBLE, not for INVISIBLE
 * or GONE.
 */
package garvira.cellphone.lostdevicetracker.extension

import android.view.View

fun View.beGone() {
    visibility = View.GONE
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beInvisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible() = visibility == View.VISIBLE

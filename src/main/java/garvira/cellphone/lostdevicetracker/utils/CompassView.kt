/*
 * Shows a compass heading. setAzimuth turns the rose image by the negative heading, so the image's
 * north keeps pointing to real north. It also fills the degree text and the direction text, and
 * cardinalDirection maps the heading onto one of eight direction strings.
 */
package garvira.cellphone.lostdevicetracker.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import garvira.cellphone.lostdevicetracker.R
import garvira.cellphone.lostdevicetracker.databinding.CompassViewBinding

/** A compass rose that turns against the heading, with the heading in degrees and as a direction. */
class CompassView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * The two-argument inflate adds the layout's views straight into this ConstraintLayout, so the
     * binding's views are children of this view.
     */
    private val binding = CompassViewBinding.inflate(LayoutInflater.from(context), this)

    fun setAzimuth(azimuth: Float) {
        binding.compassRoseImage.rotation = -azimuth
        // Rounding comes before the modulo, so 359.6 becomes 360 and then 0, and the text never
        // shows 360.
        binding.statusDegreesText.text = context.getString(R.string.degrees, Math.round(azimuth) % 360)
        binding.statusCardinalDirectionText.text = context.getString(cardinalDirection(azimuth))
    }

    /**
     * Adding 22.5 centres each 45-degree sector on its direction. For 350, 372.5 % 360 = 12.5, and
     * 12.5 / 45 gives 0, north. For 100, 122.5 / 45 gives 2, east.
     */
    private fun cardinalDirection(azimuth: Float) = when (((azimuth + 22.5f) % 360f / 45f).toInt()) {
        0 -> R.string.cardinal_direction_north
        1 -> R.string.cardinal_direction_northeast
        2 -> R.string.cardinal_direction_east
        3 -> R.string.cardinal_direction_southeast
        4 -> R.string.cardinal_direction_south
        5 -> R.string.cardinal_direction_southwest
        6 -> R.string.cardinal_direction_west
        else -> R.string.cardinal_direction_northwest
    }
}

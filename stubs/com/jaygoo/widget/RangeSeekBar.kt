// Stand-in for com.jaygoo.widget.RangeSeekBar (not served by a registry here): a small seek-bar view.
package com.jaygoo.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import kotlin.math.roundToInt

// One thumb (the left value) moving in whole units over the range; the right value is the range's top.
class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SeekBar(context, attrs) {
    private var minValue = 0f
    private var maxValue = 100f
    private var rangeListener: OnRangeChangedListener? = null

    init {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                rangeListener?.onRangeChanged(this@RangeSeekBar, minValue + progress, maxValue, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                rangeListener?.onStartTrackingTouch(this@RangeSeekBar, true)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                rangeListener?.onStopTrackingTouch(this@RangeSeekBar, true)
            }
        })
    }

    fun setRange(min: Float, max: Float) {
        minValue = min
        maxValue = max
        this.max = (max - min).roundToInt()
    }

    fun setProgress(value: Float) {
        progress = (value - minValue).roundToInt()
    }

    fun setOnRangeChangedListener(listener: OnRangeChangedListener) {
        rangeListener = listener
    }
}

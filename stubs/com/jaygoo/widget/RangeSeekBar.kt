// Stand-in for com.jaygoo.widget.RangeSeekBar (not served by a registry here): a small seek-bar view.
package com.jaygoo.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

class RangeSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SeekBar(context, attrs)

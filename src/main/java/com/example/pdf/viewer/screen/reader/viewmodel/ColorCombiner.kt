package com.example.pdf.viewer.screen.reader.viewmodel

import android.graphics.Color

internal class ColorCombiner {
    // Applies the alpha to the color; falls back to blue while either value is missing.
    suspend fun combine(color: Int?, alpha: Int?): Int {
        return if (color != null && alpha != null) {
            // The color's own alpha is dropped, so 0xFFFF0000 with alpha 128 gives 0x80FF0000.
            val r = Color.red(color)
            val g = Color.green(color)
            val b = Color.blue(color)
            Color.argb(alpha, r, g, b)
        } else {
            Color.BLUE
        }
    }
}

package app.binding

// A view's padding as captured before any window inset is added.
data class PaddingInsets(val left: Int, val top: Int, val right: Int, val bottom: Int)

// A view's margins as captured before any window inset is added.
data class MarginInsets(val left: Int, val top: Int, val right: Int, val bottom: Int)

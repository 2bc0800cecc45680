package app.color

/** The colours offered for comments; the first is the default. */
object ColorPalette {
    @JvmField
    val colors: List<Int> = listOf(
        0xFFFF9100.toInt(), 0xFFFF1744.toInt(), 0xFFFFEA00.toInt(), 0xFF00C853.toInt(),
        0xFF2962FF.toInt(), 0xFFAA00FF.toInt(), 0xFF000000.toInt()
    )
}

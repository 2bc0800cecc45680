/*
 * The reader's screen orientation choice, stored per PDF in ReaderConfig.
 */
package app.pdf.data

enum class Orientation { PORTRAIT, LANDSCAPE, AUTO }

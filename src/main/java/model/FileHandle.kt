package model

import java.io.File

/** A PDF on the device with the names of its tags: one row of the home Device tab (also called PdfFileModel). */
data class FileHandle(@JvmField val file: File, @JvmField val tags: List<String>)

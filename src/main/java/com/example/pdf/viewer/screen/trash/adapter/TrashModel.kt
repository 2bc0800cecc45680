package com.example.pdf.viewer.screen.trash.adapter

import com.example.pdf.viewer.database.trash.TrashItem

/** A trash row: the stored item and the size of its file in the trash folder. */
data class TrashModel(val item: TrashItem, val size: Long)

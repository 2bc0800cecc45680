package com.example.pdf.viewer.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.db.PdfTagDao;
import app.pdf.db.PdfRecord;
import app.pdf.db.PdfTagCrossRef;
import app.pdf.db.Tag;

/**
 * The tag database that TagOperations owns: tags, the files that carry them and the links.
 */
@Database(entities = {Tag.class, PdfRecord.class, PdfTagCrossRef.class}, exportSchema = false, version = 1)
public abstract class TagDatabase extends RoomDatabase {
    public abstract PdfTagDao getPdfTagDao();
}

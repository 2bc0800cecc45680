/*
 * Room database in the file pdf_reader_db, version 2, holding Bookmark, ReaderConfig and RecentPdf
 * rows with CloudConverter for field types; getPdfReaderDao gives access to it, and the Companion
 * builds it.
 */
package com.example.pdf.viewer.database;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.db.RecentDao;
import app.pdf.data.Bookmark;
import app.pdf.data.CloudConverter;
import app.pdf.data.ReaderConfig;
import app.pdf.data.RecentPdf;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Database(entities = {Bookmark.class, ReaderConfig.class, RecentPdf.class}, version = 2)
@TypeConverters({CloudConverter.class})
public abstract class PdfReaderDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion(null);

    public abstract RecentDao getPdfReaderDao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final PdfReaderDatabase buildDatabase(Application context) {
            // No migrations are added and destructive fallback is on, so any version change drops
            // and recreates all three tables, discarding their rows.
            RoomDatabase build = Room.databaseBuilder(context, PdfReaderDatabase.class, "pdf_reader_db").fallbackToDestructiveMigration().build();
            Intrinsics.checkNotNullExpressionValue(build, "databaseBuilder(\n       …\n                .build()");
            return (PdfReaderDatabase) build;
        }
    }
}

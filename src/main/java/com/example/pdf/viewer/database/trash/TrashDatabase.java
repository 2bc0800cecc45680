/*
 * Declares the Room database that stores TrashItem rows in a single table and exposes their DAO;
 * callers get an instance through Companion.buildDatabase, which opens the file pdf_deleted_db.
 */
package com.example.pdf.viewer.database.trash;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.pdf.data.CloudConverter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Database(
        entities = {TrashItem.class},
        version = 1
)
@TypeConverters({CloudConverter.class})
public abstract class TrashDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion(null);

    public abstract TrashDao getTrashDao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
        }

        public final TrashDatabase buildDatabase(Application context) {
            // If the stored version differs and no migration is given,
            // fallbackToDestructiveMigration drops and recreates the table, so saved trash entries
            // are lost instead of the open failing.
            TrashDatabase database = Room.databaseBuilder(context, TrashDatabase.class, "pdf_deleted_db").fallbackToDestructiveMigration().build();
            // Throws NullPointerException if build() returned null; the message only quotes the
            // builder expression.
            Intrinsics.checkNotNullExpressionValue(database, "databaseBuilder(\n       \u2026\n                .build()");
            return database;
        }
    }
}

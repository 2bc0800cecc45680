/*
 * Room database stored in the file history_search_db, with one table of HistoryEntity rows reached
 * through getHistoryDAO; the Companion builds it.
 */
package com.example.pdf.viewer.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.db.HistoryDao;
import history.room.HistoryEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Database(entities = {HistoryEntity.class}, exportSchema = false, version = 1)
public abstract class HistoryDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion(null);

    public abstract HistoryDao getHistoryDAO();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final HistoryDatabase buildDatabase(Context context) {
            // Unlike the reader and comment databases, this builder sets no destructive fallback
            // and no migrations, so raising the version without a migration makes Room fail to
            // open the file.
            RoomDatabase build = Room.databaseBuilder(context, HistoryDatabase.class, "history_search_db").build();
            Intrinsics.checkNotNullExpressionValue(build, "databaseBuilder(\n       …_DB\n            ).build()");
            return (HistoryDatabase) build;
        }
    }
}

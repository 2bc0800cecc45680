/*
 * Room database in the file pdf_comment that holds comments and their replies, using
 * CommentConverters for field types; getPdfCommentDao gives access to it, and the Companion builds
 * it from an Application.
 */
package com.example.pdf.viewer.database;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.comment2.Comment;
import app.comment2.CommentConverters;
import app.comment2.CommentReply;
import app.db.CommentDao;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Database(entities = {Comment.class, CommentReply.class}, version = 1)
@TypeConverters({CommentConverters.class})
public abstract class PdfCommentDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion(null);

    public abstract CommentDao getPdfCommentDao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final PdfCommentDatabase buildDatabase(Application context) {
            // With fallbackToDestructiveMigration, when the stored version differs and no
            // migration exists, Room drops and recreates the tables, losing every saved comment
            // and reply.
            RoomDatabase build = Room.databaseBuilder(context, PdfCommentDatabase.class, "pdf_comment").fallbackToDestructiveMigration().build();
            Intrinsics.checkNotNullExpressionValue(build, "databaseBuilder(\n       …\n                .build()");
            return (PdfCommentDatabase) build;
        }
    }
}

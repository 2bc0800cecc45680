/*
 * Room data-access interface for comments on PDFs and their replies. The methods that take a
 * Continuation are Kotlin suspend functions seen from Java: they return Object and complete
 * through the continuation. The Flow methods re-emit whenever the queried table changes. Comment
 * rows and reply rows are linked through commentId, and both carry pdfId.
 */
package app.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import app.comment2.Comment;
import app.comment2.CommentReply;
import app.comment2.UpdateCommentReply;
import app.comment2.UpdateDataComment;
import app.comment2.UpdateNoteComment;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@Dao
public interface CommentDao {

    /**
     * REPLACE overwrites an existing row that has the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertComment(Comment comment, Continuation<? super Unit> continuation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertReply(CommentReply comment, Continuation<? super Unit> continuation);

    /**
     * The flow emits null when no comment has that id, including after deleteComment removes it.
     */
    @Query("SELECT * FROM comment WHERE id = :commentId")
    Flow<Comment> observeComment(long commentId);

    @Query("SELECT * FROM comment_reply WHERE commentId = :commentId")
    Flow<List<CommentReply>> observeRepliesByCommentId(long commentId);

    @Query("SELECT * FROM comment WHERE pdfId = :pdfId")
    Flow<List<Comment>> observeCommentsByPdfId(long pdfId);

    @Query("SELECT * FROM comment_reply WHERE pdfId = :pdfId")
    Flow<List<CommentReply>> observeRepliesByPdfId(long pdfId);

    @Query("DELETE FROM comment WHERE id = :id")
    Object deleteComment(long id, Continuation<? super Unit> continuation);

    @Query("DELETE FROM comment_reply WHERE id = :id")
    Object deleteReply(int id, Continuation<? super Unit> continuation);

    /**
     * With entity set, only the columns present in UpdateDataComment are written, and the target
     * row is matched by its primary key.
     */
    @Update(entity = Comment.class)
    Object updateCommentFields(UpdateDataComment comment, Continuation<? super Unit> continuation);

    @Update(entity = Comment.class)
    Object updateCommentState(UpdateNoteComment commentState,
                              Continuation<? super Unit> continuation);

    @Update(entity = CommentReply.class)
    Object updateReply(UpdateCommentReply reply, Continuation<? super Unit> continuation);


}

/*
 * Gives Room access to comments and their replies. Inserts replace on conflict, deletes go by id,
 * and edits are partial updates whose Update classes are mapped onto the Comment or CommentReply
 * entity. The Flow queries emit again whenever their table changes.
 */
package app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import app.comment2.Comment
import app.comment2.CommentReply
import app.comment2.UpdateCommentReply
import app.comment2.UpdateDataComment
import app.comment2.UpdateNoteComment

import kotlinx.coroutines.flow.Flow

@Dao
interface CommentDao {

    /**
     * When a key clashes, the stored row is replaced instead of the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertComment(comment: Comment)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReply(comment: CommentReply)

    /**
     * Emits null while no comment has this id.
     */
    @Query("SELECT * FROM comment WHERE id = :commentId")
    fun observeComment(commentId: Long): Flow<Comment?>

    @Query("SELECT * FROM comment_reply WHERE commentId = :commentId")
    fun observeRepliesByCommentId(commentId: Long): Flow<List<CommentReply>>

    @Query("SELECT * FROM comment WHERE pdfId = :pdfId")
    fun observeCommentsByPdfId(pdfId: Long): Flow<List<Comment>>

    @Query("SELECT * FROM comment_reply WHERE pdfId = :pdfId")
    fun observeRepliesByPdfId(pdfId: Long): Flow<List<CommentReply>>

    @Query("DELETE FROM comment WHERE id = :id")
    suspend fun deleteComment(id: Long)

    @Query("DELETE FROM comment_reply WHERE id = :id")
    suspend fun deleteReply(id: Int)

    /**
     * Writes only the columns UpdateDataComment declares into the Comment row with the same
     * primary key.
     */
    @Update(entity = Comment::class)
    suspend fun updateCommentFields(comment: UpdateDataComment)

    @Update(entity = Comment::class)
    suspend fun updateCommentState(commentState: UpdateNoteComment)

    @Update(entity = CommentReply::class)
    suspend fun updateReply(reply: UpdateCommentReply)

}

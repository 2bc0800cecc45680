/*
 * Enumerates the actions available on a comment, with no attached data.
 */
package comment;

public enum CommentAction {
    EDIT,
    REPLY,
    DELETE
}

/*
 * Builds the JSON object holding the id, enum name and page number common to every annotation,
 * which CommentConverters extends with subtype fields.
 */
package app.comment2;

import annotation.AnnotationData;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentJson {
    static public JSONObject toJsonObject(AnnotationData comment) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", comment.id);
        json.put("commentType", comment.commentType.name());
        json.put("pageNo", comment.pageNo);
        return json;
    }
}

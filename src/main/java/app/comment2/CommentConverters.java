/*
 * Room type converter that turns an AnnotationData into a JSON string and back. toJson starts from
 * the shared id, commentType and pageNo fields written by CommentJson, then adds the fields of the
 * concrete subtype. fromJson reads commentType first and uses it to choose which subtype to
 * rebuild. Keys must match between the two methods, because fromJson silently puts in a default
 * for any key it cannot find.
 */
package app.comment2;

import android.graphics.Color;

import androidx.room.TypeConverter;

import org.jetbrains.annotations.NotNull;

import model.AnnotationType;

import annotation.AnnotationData;
import annotation.DrawComment;
import annotation.HighlightComment;
import annotation.NoteData;
import annotation.TextData;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentConverters {
    /**
     * Tests subtypes in the order highlight, draw, note, text. A subtype matching none of them is
     * written with only the three shared fields, so reading it back rebuilds whichever class its
     * commentType selects, with defaults for the rest.
     */
    @TypeConverter
    public final String toJson(@NotNull AnnotationData data) {
        try {
            if (data instanceof HighlightComment) {
                HighlightComment comment = (HighlightComment) data;
                JSONObject json = CommentJson.toJsonObject(comment);
                json.put("text", comment.text);
                json.put("color", comment.color);
                json.put("startCharIndex", comment.startCharIndex);
                json.put("endCharIndex", comment.endCharIndex);
                return json.toString();

            } else if (data instanceof DrawComment) {
                DrawComment comment = (DrawComment) data;
                JSONObject json = CommentJson.toJsonObject(comment);
                json.put("path", comment.path);
                json.put("color", comment.color);
                json.put("strokeWidth", comment.strokeWidth);
                json.put("top", Float.valueOf(comment.top));
                json.put("left", Float.valueOf(comment.left));
                json.put("scaleX", Float.valueOf(comment.scaleX));
                json.put("scaleY", Float.valueOf(comment.scaleY));
                return json.toString();

            } else if (data instanceof NoteData) {
                NoteData comment = (NoteData) data;
                JSONObject json = CommentJson.toJsonObject(comment);
                json.put("x", Float.valueOf(comment.x));
                json.put("y", Float.valueOf(comment.y));
                json.put("text", comment.text);
                return json.toString();

            } else if (data instanceof TextData) {
                TextData comment = (TextData) data;
                JSONObject json = CommentJson.toJsonObject(comment);
                json.put("text", comment.text);
                json.put("x", Float.valueOf(comment.x));
                json.put("y", Float.valueOf(comment.y));
                json.put("textSize", Float.valueOf(comment.textSize));
                json.put("color", comment.color);
                json.put("scale", Float.valueOf(comment.scale));
                json.put("angle", Float.valueOf(comment.angle));
                return json.toString();

            } else {
                JSONObject json = CommentJson.toJsonObject(data);
                return json.toString();
            }
        } catch (JSONException e) {
            // JSONException is checked; sneakyThrow rethrows it as is so toJson needs no throws
            // clause, and the leading throw tells the compiler this path ends here.
            throw sneakyThrow(e);
        }
    }

    @TypeConverter
    public final AnnotationData fromJson(String jsonString) throws JSONException {
        JSONObject json = new JSONObject(jsonString);
        // Every key is optional: an empty object "{}" gives id 0, type HIGHLIGHT and pageNo -1,
        // and then the defaults of the chosen branch.
        long id = json.optLong("id", 0);
        String commentTypeString = json.optString(
                "commentType",
                AnnotationType.HIGHLIGHT.name()
        );
        // valueOf throws IllegalArgumentException when the stored name is not an AnnotationType
        // constant, so renaming a constant makes rows written under the old name unreadable.
        AnnotationType commentType = AnnotationType.valueOf(commentTypeString);
        int pageNo = json.optInt("pageNo", -1);

        // Cases follow the declaration order of AnnotationType
        switch (commentType.ordinal()) {
            // The first three types share one storage shape and differ only by commentType, which
            // is passed through to HighlightComment.
            case 0:
            case 1:
            case 2: {
                String text = json.optString("text", "");
                // Highlight and drawing colors default to Color.RED when absent, whereas the text
                // overlay color defaults to 0.
                int color = json.optInt("color", Color.RED);
                int startCharIndex = json.optInt("startCharIndex", 0);
                int endCharIndex = json.optInt("endCharIndex", 0);
                return new HighlightComment(
                        id,
                        commentType,
                        pageNo,
                        text,
                        color,
                        startCharIndex,
                        endCharIndex
                );
            }

            // Ordinal 4 rebuilds a DrawComment; strokeWidth is read back as an int and path as the
            // same string toJson wrote.
            case 4: {
                String path = json.optString("path", "");
                int color = json.optInt("color", Color.RED);
                int strokeWidth = json.optInt("strokeWidth", 0);
                float top = (float) json.optDouble("top", 0.0);
                float left = (float)json.optDouble("left", 0.0);
                float scaleX = (float)json.optDouble ("scaleX", 0.0);
                float scaleY = (float)json.optDouble("scaleY", 0.0);
                return new DrawComment(
                        id,
                        pageNo,
                        path,
                        color,
                        strokeWidth,
                        top,
                        left,
                        scaleX,
                        scaleY);
            }

            // Ordinal 3 maps to TextData and 5 to NoteData; both store text, x and y under the
            // same keys, so only commentType tells them apart.
            case 3: {
                String text = json.optString("text", "");
                float x = (float) json.optDouble("x", 0.0);
                float y = (float) json.optDouble("y", 0.0);
                float textSize = (float) json.optDouble("textSize", 0.0);
                int color = json.optInt("color", 0);
                float scale = (float) json.optDouble("scale", 0.0);
                float angle = (float) json.optDouble("angle", 0.0);
                return new TextData(
                        id,
                        pageNo,
                        text,
                        x,
                        y,
                        textSize,
                        color,
                        scale,
                        angle
                );
            }

            case 5: {
                float x = (float) json.optDouble("x", 0.0);
                float y = (float) json.optDouble("y", 0.0);
                String text = json.optString("text", "");
                return new NoteData(
                        id,
                        pageNo,
                        x,
                        y,
                        text
                );
            }

            // Reached only if AnnotationType gains a constant with no case here, e.g. a seventh
            // constant at ordinal 6.
            default: throw new NoWhenBranchMatchedException();
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no cast happens at run time and the original
        // exception propagates; the declared RuntimeException return value is never produced.
        throw (T) thrown;
    }
}

/*
 * Static helpers that turn a Comment into what a list row shows: a date label, a color, an icon, a
 * type name and a note. The date text reads the comment id as epoch milliseconds. The icon and
 * type name both switch on the AnnotationType ordinal, so these two switches and the enum
 * declaration must stay in the same order. String lookups go through the application instance from
 * BaseApplication, which must be available when these helpers are called.
 */
package app.comment2;

import android.app.Application;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.example.pdf.viewer.BaseApplication;
import com.spdfreader.pdfviewer.R;

import android.text.format.DateUtils;

import app.binding.PdfFiles;

import model.AnnotationType;

import annotation.AnnotationData;
import annotation.DrawComment;
import annotation.HighlightComment;
import annotation.TextData;

import kotlin.NoWhenBranchMatchedException;

public final class CommentHelper {

    @NonNull
    public static  String getDateText(@NonNull Comment comment) {
        String string;
        // isToday compares against the device's current day, so a comment created at 23:59 changes
        // from the today label to a formatted date a minute later.
        if (DateUtils.isToday(comment.id)) {
            string = BaseApplication.Companion.getApplication().getString(R.string.today);
        } else {
            string = PdfFiles.formatDate(comment.id);
        }
        return string;
    }

    @ColorInt
    public static Integer getColor(@NonNull Comment comment) {
        // Returns a boxed Integer so types without a color can answer null; callers must check for
        // null before unboxing.
        AnnotationData data = comment.data;
        int color;
        if (data instanceof HighlightComment) {
            color = ((HighlightComment) data).color;
        } else if (data instanceof DrawComment) {
            color = ((DrawComment) data).color;
        } else {
            if (!(data instanceof TextData)) {
                // Other annotation types carry no color
                return null;
            }
            color = ((TextData) data).color;
        }
        return color;
    }

    @NonNull
    public static String getDisplayNote(Comment comment) {
        String note = comment.note;
        // Only a null note falls back to the localized type name; an empty string is returned as
        // is.
        return note == null ? getTypeName(comment) : note;
    }

    @NonNull
    public static  AnnotationType getCommentType(@NonNull Comment comment) {
        return comment.data.commentType;
    }

    @DrawableRes
    public static  int getIconRes(@NonNull Comment comment) {
        // Cases follow the declaration order of AnnotationType
        switch (getCommentType(comment).ordinal()) {
            case 0:
                return R.drawable.reader_cm_mark_icon;
            case 1:
                return R.drawable.reader_cm_strike_thround_icon;
            case 2:
                return R.drawable.reader_cm_underline_icon;
            case 3:
                return R.drawable.reader_cm_text_overlay_icon;
            case 4:
                return R.drawable.reader_cm_draw_icon;
            case 5:
                return R.drawable.reader_cm_note_icon;
            // Throws for any ordinal beyond 5, i.e. a constant added to AnnotationType without a
            // matching icon.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @NonNull
    public static String getTypeName(Comment comment) {
        Application application = BaseApplication.Companion.getApplication();
        int resId;
        // Cases follow the declaration order of AnnotationType
        switch (getCommentType(comment).ordinal()) {
            case 0:
                resId = R.string.highlight;
                break;
            case 1:
                resId = R.string.strike_through;
                break;
            case 2:
                resId = R.string.underline;
                break;
            case 3:
                resId = R.string.text_overlay;
                break;
            case 4:
                resId = R.string.drawing;
                break;
            case 5:
                resId = R.string.note;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return application.getString(resId);
    }

}

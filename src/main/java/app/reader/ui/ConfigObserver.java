/*
 * Observes two CommentController streams, chosen by kind. Kind 0 receives a color and pushes it to
 * both the config layout and the tool layout. Any other kind receives a text size for the config
 * layout. Both paths refresh the preview.
 */
package app.reader.ui;

import androidx.lifecycle.Observer;

import com.example.pdf.viewer.ui.comment.config.CommentConfigLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigObserver implements Observer {
    public final int kind;
    public final CommentController owner;

    public ConfigObserver(CommentController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                CommentController controller = this.owner;
                Integer color = (Integer) obj;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                // A null color is skipped entirely, and that includes the preview refresh.
                if (color != null) {
                    controller.refreshPreview();
                    controller.getBinding().configLayout.setConfigColor(color.intValue());
                    controller.getBinding().toolLayout.setConfigColor(color.intValue());
                }
                return;
            default:
                CommentController controller2 = this.owner;
                Float it = (Float) obj;
                Intrinsics.checkNotNullParameter(controller2, "this$0");
                CommentConfigLayout commentConfigLayout = controller2.getBinding().configLayout;
                // Unlike the color path, a null size is not skipped: this check throws.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                commentConfigLayout.setTextSize(it.floatValue());
                // Here the preview refresh runs after the new size is applied, while the color
                // path refreshes before setting colors.
                controller2.refreshPreview();
                return;
        }
    }
}

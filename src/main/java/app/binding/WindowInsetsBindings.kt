/*
 * Data-binding adapters and view extensions. The inset adapters grow a view's margins or padding
 * by the system-bar insets on the chosen sides, measured from the values the view had when the
 * listener was installed. The remaining functions map booleans and cloud providers onto
 * visibility, enabled state, backgrounds, text and icons.
 */
@file:JvmName("WindowInsetsBindings")

package app.binding

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.BindingAdapter
import app.cloud2.CloudProvider
import app.files.WebViewUtils.cloudName
import com.example.pdf.viewer.screen.cloud.search.SearchState
import com.spdfreader.pdfviewer.R

// Records the view's initial padding, margins and height, then hands them to the block on every insets dispatch.
fun View.applyWindowInsets(block: (View, WindowInsetsCompat, PaddingInsets, MarginInsets, Int) -> Unit) {
    // Captured once, so each dispatch adds insets to these originals rather than to values already
    // enlarged; top padding 8 with a 24 px status bar gives 32 on every dispatch, not 56 and then
    // 80.
    val initialPadding = PaddingInsets(paddingLeft, paddingTop, paddingRight, paddingBottom)
    // Layout params without margins are treated as zero margins.
    val initialMargin = when (val p = layoutParams) {
        is ViewGroup.MarginLayoutParams -> MarginInsets(p.leftMargin, p.topMargin, p.rightMargin, p.bottomMargin)
        else -> MarginInsets(0, 0, 0, 0)
    }
    // Passed to the block as its last argument, though neither adapter here reads it.
    val origin = layoutParams.height
    ViewCompat.setOnApplyWindowInsetsListener(this, InsetsApplier(block, initialPadding, initialMargin, origin))

    // From API 20 on, an attached view requests insets at once, while a detached view registers
    // InsetsRequestListener instead.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
        if (isAttachedToWindow) {
            ViewCompat.requestApplyInsets(this)
        } else {
            addOnAttachStateChangeListener(InsetsRequestListener())
        }
    }
}

@BindingAdapter(
    "marginLeftSystemWindowInsets",
    "marginTopSystemWindowInsets",
    "marginRightSystemWindowInsets",
    "marginBottomSystemWindowInsets", requireAll = false
)
fun setMarginSystemWindowInsets(
    view: View, prevLeft: Boolean, prevTop: Boolean, prevRight: Boolean, prevBottom: Boolean,
    left: Boolean, top: Boolean, right: Boolean, bottom: Boolean
) {
    // Data binding passes old and new values, so when no side changed the listener already
    // installed is kept. On a first bind with all flags false, the old defaults also match, so no
    // listener is installed.
    if (prevLeft == left && prevTop == top && prevRight == right && prevBottom == bottom) return
    view.applyWindowInsets { v, insets, _, margin, _ ->
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Unselected sides add nothing; a recorded left margin of 16 with a 24 px bar gives 40
        // only when left is true.
        val leftInset = if (left) systemInsets.left else 0
        val topInset = if (top) systemInsets.top else 0
        val rightInset = if (right) systemInsets.right else 0
        val bottomInset = if (bottom) systemInsets.bottom else 0

        // The cast requires a parent whose layout params carry margins and throws
        // ClassCastException otherwise.
        val params = v.layoutParams as ViewGroup.MarginLayoutParams

        params.leftMargin = margin.left + leftInset
        params.topMargin = margin.top + topInset
        params.rightMargin = margin.right + rightInset
        params.bottomMargin = margin.bottom + bottomInset

        // Reassigning the params makes the view lay out again with the new margins.
        v.layoutParams = params
    }
}

@BindingAdapter(
    "paddingLeftSystemWindowInsets",
    "paddingTopSystemWindowInsets",
    "paddingRightSystemWindowInsets",
    "paddingBottomSystemWindowInsets", requireAll = false
)
fun setPaddingSystemWindowInsets(
    view: View, prevLeft: Boolean, prevTop: Boolean, prevRight: Boolean, prevBottom: Boolean,
    left: Boolean, top: Boolean, right: Boolean, bottom: Boolean
) {
    if (prevLeft == left && prevTop == top && prevRight == right && prevBottom == bottom) return
    view.applyWindowInsets { v, insets, padding, _, _ ->
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val leftInset = if (left) systemInsets.left else 0
        val topInset = if (top) systemInsets.top else 0
        val rightInset = if (right) systemInsets.right else 0
        val bottomInset = if (bottom) systemInsets.bottom else 0

        // Same per-side rule as the margin adapter, applied to the recorded padding.
        v.setPadding(padding.left + leftInset, padding.top + topInset, padding.right + rightInset, padding.bottom + bottomInset)
    }
}

@BindingAdapter("enableIf")
fun setEnabledIf(view: View, enables: Boolean) {
    view.isEnabled = enables
}

@BindingAdapter("goneIf")
fun setGoneIf(view: View, condition: Boolean) {
    // GONE frees the view's space in layout, unlike invisibleIf below, which keeps it.
    view.visibility = if (condition) View.GONE else View.VISIBLE
}

@BindingAdapter("invisibleIf")
fun setInvisibleIf(view: View, condition: Boolean) {
    view.visibility = if (condition) View.INVISIBLE else View.VISIBLE
}

// Shows the view only while the status is one of the given ones.
fun setVisibleIfStatus(view: View, status: SearchState, vararg showStatus: SearchState) {
    view.visibility = if (showStatus.contains(status)) View.VISIBLE else View.GONE
}

@BindingAdapter("visibleIf")
fun setVisibleIf(view: View, condition: Boolean) {
    view.visibility = if (condition) View.VISIBLE else View.GONE
}

val EditText.trimText get() = text.toString().trim()

@BindingAdapter("isActive")
fun AppCompatImageView.setActive(isActive: Boolean) {
    this.isActivated = isActive
}

@BindingAdapter("isShowBgSelected")
fun View.setShowBgSelected(isShowBg: Boolean) {
    // The drawable is looked up again on every bind, so the background always follows the current
    // flag.
    val resId = if (isShowBg) R.drawable.local_bg_linear_icon else R.drawable.local_bg_transparent
    this.background = ContextCompat.getDrawable(context, resId)
}

fun AppCompatTextView.setSourceText(value: CloudProvider?) {
    // A null provider means a local file, so it falls back to the local label.
    val sourceName = value?.let { cloudName(it) }
    text = sourceName ?: context.getString(R.string.local)
}

fun AppCompatImageView.setSourceIcon(value: CloudProvider?) {
    // Null shows the phone icon, and any provider other than the three listed throws
    // IllegalStateException.
    val id = when (value) {
        null -> R.drawable.local_phone_icon
        CloudProvider.DRIVE -> R.drawable.google_drive_icon
        CloudProvider.ONE_DRIVE -> R.drawable.one_drive_icon
        CloudProvider.DROPBOX -> R.drawable.drop_box_icon
        else -> throw IllegalStateException("Not support type")
    }
    setImageResource(id)
}

@BindingAdapter("visibleItem")
fun View.setVisibleItem(isVisible: Boolean) {
    // Hidden items keep their space, unlike visibleIf, which uses GONE.
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

/*
 * Small helpers for the screens: unit conversion, file size text, keyboard handling, guarded
 * navigation, opening links and the store, and network and print checks. The file annotations put
 * these top-level functions in the facade class AppUtilsKt, which may span several files, so Java
 * calls them as static methods on that class.
 */
@file:JvmMultifileClass
@file:JvmName("AppUtilsKt")

package app.binding

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.print.PrintManager
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.print.PdfPrintAdapter
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

/** UI helpers shared by the screens; Java reaches them through the file class AppUtilsKt. */

fun Context.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density).toInt()

fun View.viewDpToPx(dp: Float): Int = context.dpToPx(dp)

/** How many items of the given pixel width fit across the screen. */
fun Context.getSpanCount(itemWidthPx: Float): Int = (resources.displayMetrics.widthPixels / itemWidthPx).toInt()

/**
 * Picks the unit from the base-1024 logarithm, capped at TB, and shows at most one decimal with
 * digit grouping. For example, 1536 gives group 1 and "1.5 KB". Zero or a negative size returns "0
 * B" early, because the logarithm needs a positive value.
 */
fun Long.formatFileSize(): String {
    if (this <= 0) return "0 B"
    val units = arrayOf("B", "KB", "MB", "GB", "TB")
    val group = (log10(toDouble()) / log10(1024.0)).toInt().coerceAtMost(units.size - 1)
    return DecimalFormat("#,##0.#").format(this / 1024.0.pow(group)) + " " + units[group]
}

fun joinWithPipes(tags: List<String>): String = tags.joinToString(" | ")

fun showToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

/**
 * A null text gives an empty string instead of throwing.
 */
fun getTrimmedText(editText: EditText): String = editText.text?.toString()?.trim() ?: ""

fun setClickListeners(listener: View.OnClickListener, vararg views: View) = views.forEach { it.setOnClickListener(listener) }

fun showKeyboard(editText: EditText) {
    // Focus is requested first because the input method opens for the focused view; SHOW_IMPLICIT
    // marks the request as not made directly by the user.
    editText.requestFocus()
    val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

fun hideKeyboard(editText: EditText) = hideKeyboardForView(editText.context, editText)

fun hideKeyboardForView(context: Context, view: View) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Navigates only when the action exists from the current destination (a double tap is ignored). */
fun NavController.navigateSafe(@IdRes actionId: Int) {
    if (currentDestination?.getAction(actionId) != null) navigate(actionId)
}

/**
 * Same check as navigateSafe, using the action id that the directions carry.
 */
fun NavController.navigateSafeWith(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) navigate(directions)
}

fun Context.openUrl(url: String) {
    try {
        // NEW_TASK lets this start from a non-activity context. If no app can open the link, the
        // error is logged and nothing opens.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

fun Context.openAppInStore() {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // When no store app handles the market link, the store's web page for the same package
        // opens instead.
        openUrl("https://play.google.com/store/apps/details?id=$packageName")
    }
}

fun Context.isNetworkConnected(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo is null when there is no active network, and that counts as not connected.
    @Suppress("DEPRECATION")
    return manager.activeNetworkInfo?.isConnected == true
}

fun Context.hasPrintFeature(): Boolean = packageManager.hasSystemFeature(PackageManager.FEATURE_PRINTING)

fun Context.printFile(path: String, name: String) {
    val manager = getSystemService(Context.PRINT_SERVICE) as PrintManager
    manager.print(name, PdfPrintAdapter(path, name), null)
}

/**
 * Uses lazy without synchronisation, so the first read must happen on a single thread, or the
 * value may be built more than once.
 */
fun <T> lazyFast(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

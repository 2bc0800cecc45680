package app.dialog3

import com.spdfreader.pdfviewer.R
import d5.canOpenPdf
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The password dialog's Open, launched on the dialog's scope: the password is checked off the main
 * thread; a right one closes the dialog and is handed on with the remember flag, a wrong one shows
 * the error under the field.
 */
class CheckPasswordTask(
    private val dialog: PasswordDialog,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val check: suspend CoroutineScope.() -> Unit = {
            val canOpen = withContext(Dispatchers.IO) { canOpenPdf(File(dialog.pdfPath), password) }
            if (canOpen) {
                dialog.dismiss()
                dialog.onSubmit.invoke(password, dialog.binding.savePassword.isChecked)
            } else {
                dialog.binding.passwordLayout.isErrorEnabled = true
                dialog.binding.passwordLayout.error = dialog.context.getString(R.string.wrong_password)
            }
        }
        return check.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}

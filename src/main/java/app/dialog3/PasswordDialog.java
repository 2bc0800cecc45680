/*
 * Asks for a PDF password in a dialog that cannot be dismissed by back or by an outside touch.
 * Cancel closes the dialog and finishes the owning activity, while Open reads the typed password
 * and launches a password-checking task in a coroutine scope bound to the main thread. That scope
 * lives as long as the dialog object; its running tasks are cancelled when the dialog leaves the
 * window. The binding must exist, via onCreate, before clicks or the text watcher touch it.
 */
package app.dialog3;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.concurrent.CancellationException;

import com.example.pdf.viewer.databinding.PdfViewInputPasswordDialogBinding;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import app.reader.ui.SearchSubmitListener;

public final class PasswordDialog extends Dialog implements View.OnClickListener {

    public static final int UNSET = 0;

    public PdfViewInputPasswordDialogBinding binding;
    /**
     * Finished when the user cancels, so leaving this dialog also leaves the screen that opened
     * it.
     */
    public final Activity activityRef;
    public final String pdfPath;
    public final Function2<String, Boolean, Unit> onSubmit;
    /**
     * Combines the main dispatcher with its own Job, so launched tasks run on the UI thread and
     * can be cancelled together.
     */
    public final CoroutineScope scope;

    @SuppressWarnings("unchecked")
    public PasswordDialog(Activity activity, String pdfPath,
                          Function2<? super String, ? super Boolean, Unit> onSubmit) {
        super(activity);
        this.activityRef = activity;
        this.pdfPath = pdfPath;
        this.onSubmit = (Function2<String, Boolean, Unit>) onSubmit;
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(JobKt.Job(null)));
    }

    @Override
    public void onClick(View v) {
        Integer id = v == null ? null : v.getId();
        // Boxing the id lets a null view fall through both branches without action.
        if (id != null && id == binding.cancel.getId()) {
            dismiss();
            activityRef.finish();
        } else if (id != null && id == binding.open.getId()) {
            String password = String.valueOf(binding.password.getText());
            // Each click on Open launches a separate task; the task receives this dialog and the
            // typed password.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckPasswordTask(this, password, null));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PdfViewInputPasswordDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // Together with the next call this blocks outside touches and back, so only the two
        // buttons close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        binding.password.addTextChangedListener(new PasswordTextWatcher(this));
        binding.password.setOnEditorActionListener(new SearchSubmitListener(this));
        binding.cancel.setOnClickListener(this);
        binding.open.setOnClickListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the children are cancelled; the scope's own Job stays active, so later launches in
        // the same scope still run.
        JobKt.cancelChildren(scope.getCoroutineContext(), (CancellationException) null);
    }

    @Override
    public void show() {
        // Sizing runs after super.show so the window has been set up. Example: a 2000 px wide
        // landscape screen gives 1000.0, a 1000 px window.
        super.show();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        double width;
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = getContext().getResources().getDisplayMetrics().widthPixels * 0.5;
        } else {
            width = getContext().getResources().getDisplayMetrics().widthPixels * 0.9;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}

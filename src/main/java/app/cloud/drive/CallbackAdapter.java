/*
 * Adapts one target object to several listener interfaces. Each constructor stores its target and
 * a kind from 0 to 9. Each interface method casts target to the one type it serves, so an instance
 * must only be handed to the listener that matches its constructor; any other call fails the cast.
 * apply and onKeyboardVisibilityChanged switch on kind, and their default branch stands in for one
 * other kind.
 */
package app.cloud.drive;

import android.app.Dialog;
import android.os.Bundle;

import app.dialog.BaseDialog;

import permission.PermissionCallback;

import com.example.pdf.viewer.screen.browser.BrowserFragment;
import com.mopub.common.CloseableLayout;
import com.mopub.common.UrlAction;
import com.mopub.mobileads.FullscreenAdController;

import comment.NoteInputDialog;

import hh.j_2;

import id.d0_2;
import id.h0_2;
import id.k0_2;
import id.o_2;
import id.x0_2;
import id.y_2;
import id.z0_2;

import java.util.EnumSet;
import java.util.Objects;

import jg.m_2;
import jg.n_2;
import jg.v_2;

import pdfutils.KeyboardVisibilityHelper;

import kg.k_2;

import permission.PermissionHandler;

import progress.ProgressRef;

import s7.r_2;
import s7.w_2;

import textmenu.TextMenuController;

import xf.l_2;

import zb.u_2;

/** Shared callback object; {@code kind} selects the target and the behaviour. */
public final class CallbackAdapter implements PermissionCallback, KeyboardVisibilityHelper.KeyboardVisibilityListener, BaseDialog.DialogCallback, r_2.d_2, cc.a_2, cg.c_2, CloseableLayout.OnCloseListener {
    /**
     * Set only by the constructors: 0 ProgressRef, 1 BrowserFragment, 2 NoteInputDialog, 3
     * PermissionHandler, 4 TextMenuController, 5 w_2, 6 ac.a_2, 7 k0_2, 8 z0_2, 9
     * FullscreenAdController.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(ProgressRef ref) {
        this.kind = 0;
        this.target = ref;
    }

    public CallbackAdapter(BrowserFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    public CallbackAdapter(NoteInputDialog dialog) {
        this.kind = 2;
        this.target = dialog;
    }

    public CallbackAdapter(PermissionHandler handler) {
        this.kind = 3;
        this.target = handler;
    }

    public CallbackAdapter(TextMenuController textMenuController) {
        this.kind = 4;
        this.target = textMenuController;
    }

    public CallbackAdapter(w_2 dbHelper) {
        this.kind = 5;
        this.target = dbHelper;
    }

    public CallbackAdapter(ac.a_2 host) {
        this.kind = 6;
        this.target = host;
    }

    public CallbackAdapter(k0_2 streamManager) {
        this.kind = 7;
        this.target = streamManager;
    }

    public CallbackAdapter(z0_2 loader) {
        this.kind = 8;
        this.target = loader;
    }

    public CallbackAdapter(FullscreenAdController fullscreenAdController) {
        this.kind = 9;
        this.target = fullscreenAdController;
    }

    @Override
    public Object apply(Object obj) {
        // Kind 7 builds a chain around the content; every other kind is treated as kind 8 and
        // casts target to z0_2.
        switch (kind) {
            case 7: {
                k0_2 streamManager = (k0_2) target;
                ge.c_2 content = (ge.c_2) obj;
                Objects.requireNonNull(streamManager);
                xf.h_2 result;
                // When content.z() is true, the content is wrapped and returned directly and the
                // store is never read.
                if (content.z()) {
                    result = new m_2<>(content);
                } else {
                    y_2 store = streamManager.g;
                    Objects.requireNonNull(store);
                    String key;
                    // The lookup key comes from content.D() when i.h_2.c(content.A(), 1) holds,
                    // and from content.y() otherwise.
                    if (i.h_2.c(content.A(), 1)) {
                        key = content.D().x();
                    } else {
                        key = content.y().x();
                    }
                    xf.h_2 stored = store.a();
                    hc.d_2 storedMapper = hc.d_2.s;
                    Objects.requireNonNull(stored);
                    n_2 mapped = new n_2<>(stored, storedMapper);
                    hc.e_2 flattenMapper = hc.e_2.s;
                    l_2 flowable = (Object) mapped instanceof fg.d_2
                            ? ((fg.d_2) (Object) mapped).a()
                            : new v_2<>(mapped);
                    Objects.requireNonNull(flowable);
                    int bufferSize = xf.d_2.r;
                    // maxConcurrency is Integer.MAX_VALUE and bufferSize is xf.d_2.r; each is
                    // passed to eg.b_2.a with its name before kg.f_2 receives them.
                    eg.b_2.a(Integer.MAX_VALUE, "maxConcurrency");
                    eg.b_2.a(bufferSize, "bufferSize");
                    l_2 flattened;
                    if (flowable instanceof fg.h_2) {
                        // A callable source is read at once: a null value gives the kg.d_2.r
                        // constant, and any other value is mapped by flattenMapper through kg.m_2.
                        Object value = ((fg.h_2) flowable).call();
                        flattened = value == null ? kg.d_2.r : new kg.m_2<>(value, flattenMapper);
                    } else {
                        flattened = new kg.f_2<>(flowable, flattenMapper, false, Integer.MAX_VALUE, bufferSize);
                    }
                    u_2 keyMapper = u_2.t;
                    // From here the items are mapped to keys and kept only where they equal key.
                    // The result is reduced by d0_2.r, given Boolean.FALSE as the fallback,
                    // observed by o_2 with the content, filtered by hc.d_2.t and mapped back to
                    // the content by h0_2.
                    k_2 keys = new k_2<>(flattened, keyMapper);
                    Objects.requireNonNull(key, "element is null");
                    eg.a_2.e_2 equalsKey = new eg.a_2.e_2<>(key);
                    kg.c_2 matching = new kg.c_2<>(keys, equalsKey);
                    d0_2 anyMapper = d0_2.r;
                    lg.a_2 anyMatch = new lg.a_2<>(matching, anyMapper);
                    Boolean fallback = Boolean.FALSE;
                    Objects.requireNonNull(fallback, "value is null");
                    lg.c_2 fallbackSingle = new lg.c_2<>(fallback);
                    eg.a_2.g_2 fallbackFunction = new eg.a_2.g_2<>(fallbackSingle);
                    lg.d_2 withFallback = new lg.d_2<>(anyMatch, fallbackFunction);
                    o_2 onResult = new o_2(content);
                    lg.b_2 observed = new lg.b_2<>(withFallback, onResult);
                    hc.d_2 filter = hc.d_2.t;
                    jg.f_2 filtered = new jg.f_2<>(observed, filter);
                    h0_2 toContent = new h0_2(content, 0);
                    result = new n_2<>(filtered, toContent);
                }
                return result;
            }
            default: {
                z0_2 loader = (z0_2) target;
                x0_2 request = (x0_2) obj;
                // Looks the request up through loader.a and hands the result to d with an s1.b_2
                // that holds both loader and request.
                return loader.a.b(request).d(new s1.b_2(loader, request));
            }
        }
    }

    /**
     * Forwards to the b field of an ac.a_2 target, so only kind 6 instances can receive this call.
     */
    @Override
    public void a(String key, Bundle bundle) {
        ((ac.a_2) target).b.a(key, bundle);
    }

    public void onKeyboardVisibilityChanged(boolean keyboardShown) {
        switch (kind) {
            // Kind 2 dismisses the note dialog when the keyboard hides; showing the keyboard
            // leaves it open.
            case 2: {
                Dialog dialog = (NoteInputDialog) target;
                int requestCode = NoteInputDialog.INITIAL_MODE;
                j_2.e(dialog, "this$0");
                if (!keyboardShown) {
                    dialog.dismiss();
                }
                return;
            }
            default: {
                // Every other kind casts target to TextMenuController and dismisses it under the
                // same hide rule.
                Dialog dialog = (TextMenuController) target;
                Objects.requireNonNull(dialog);
                if (!keyboardShown) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }

    @Override
    public void onGranted() {
        // Requires a kind 1 instance; the stored fragment is passed to
        // BrowserFragment.runOnThisDevice.
        BrowserFragment.runOnThisDevice((BrowserFragment) target);
    }

    @Override
    public Object d() {
        // Requires a kind 5 instance and returns the w_2 target's writable database.
        return ((w_2) target).getWritableDatabase();
    }

    @Override
    public void onClose() {
        FullscreenAdController controller = ((FullscreenAdController) target);
        EnumSet<UrlAction> urlActions = FullscreenAdController.x;
        // Requires a kind 9 instance; the controller is destroyed first, and then its a is
        // finished.
        controller.destroy();
        controller.a.finish();
    }
}

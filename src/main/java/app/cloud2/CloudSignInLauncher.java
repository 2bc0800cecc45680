/*
 * Starts sign-in from an activity and hands the resulting CloudAccount to the completion callback.
 */
package app.cloud2;

import androidx.appcompat.app.AppCompatActivity;

import cloud.melberio.CloudAccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CloudSignInLauncher {
    public void signIn(AppCompatActivity activity, Function1<? super CloudAccount, Unit> onCompleteListener);
}

/*
 * Coroutine body that navigates from the main fragment to the local browser fragment.
 * BrowserFragment launches it with launchWhenResumed once the storage permission is granted.
 * create builds a fresh instance bound to the same fragment for each start. invoke runs that
 * instance straight through, since the body has no suspension point.
 */
package com.example.pdf.viewer.screen.browser;

import androidx.navigation.fragment.FragmentKt;

import app.binding.AppUtilsKt;

import com.spdfreader.pdfviewer.R;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Navigates to the local file browser once the fragment is resumed
@DebugMetadata(
   c = "com.example.pdf.viewer.screen.browser.BrowserFragment$onClickedOnThisDevice$1$1",
   f = "BrowserFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class OpenLocalBrowser extends SuspendLambda implements Function2<Object, Object, Object> {
   // Carried into every copy made by create, so each run navigates from the same fragment.
   public final BrowserFragment browserFragment;

   @Nullable
   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      // Rethrows a failure passed in as the resume result before any navigation happens.
      ResultKt.throwOnFailure(result);
      AppUtilsKt.navigateSafe(FragmentKt.findNavController(this.browserFragment), R.id.action_mainFragment_to_localBrowserFragment);
      return Unit.INSTANCE;
   }

   @NotNull
   @Override
   public final Continuation create(@Nullable Object value, @NotNull Continuation completion) {
      return (Continuation)(new OpenLocalBrowser(this.browserFragment, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Always resumes with Unit.INSTANCE, so throwOnFailure passes and the navigation runs within
      // this one call.
      return ((OpenLocalBrowser)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public OpenLocalBrowser(BrowserFragment browserFragment, Continuation completion) {
      super(2, completion);
      this.browserFragment = browserFragment;
   }
}

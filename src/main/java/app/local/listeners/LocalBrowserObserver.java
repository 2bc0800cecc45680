/*
 * One Observer class whose kind picks which fragment callback receives each LiveData value.
 */
package app.local.listeners;

import androidx.lifecycle.Observer;

import com.example.pdf.viewer.screen.local.browser.LocalBrowserFragment;

public final class LocalBrowserObserver implements Observer {

  public final int kind;
    public final LocalBrowserFragment fragment;

  public LocalBrowserObserver(LocalBrowserFragment fragment, int kind) {
      this.kind = kind;
        this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object obj) {
      // Kind 0 casts the value to Boolean for progress, and any other kind casts it to String as
      // the path. A value of the other type throws ClassCastException.
      switch (kind) {
          case 0:
              LocalBrowserFragment.onProgressChanged(fragment, (Boolean) obj);
              return;
          default:
              LocalBrowserFragment.onPathChanged(fragment, (String) obj);
      }
  }
}

/*
 * Orders Files for the local browser so that a directory always precedes a file. When both are
 * directories or both are files, the view model's compareTo decides, and directoriesFirst is only
 * passed through to it.
 */
package app.local.listeners;

import com.example.pdf.viewer.screen.local.browser.LocalBrowserViewModel;

import java.io.File;
import java.util.Comparator;

public final class LocalFileComparator implements Comparator {

  public final boolean directoriesFirst;

  public final LocalBrowserViewModel viewModel;

  public LocalFileComparator(LocalBrowserViewModel viewModel, boolean directoriesFirst) {
    this.viewModel = viewModel;
    this.directoriesFirst = directoriesFirst;
  }

  @Override
  public final int compare(Object first, Object second) {
    LocalBrowserViewModel viewModel1 = this.viewModel;
    boolean directoriesFirst = this.directoriesFirst;
    // A non-File argument throws ClassCastException. A directory against a file gives -1, and a
    // file against a directory gives 1.
    File file = (File) first;
    File file2 = (File) second;
    // Directories sort before files; otherwise the view model decides.
    return (!file.isDirectory() || file2.isDirectory())
        ? (file.isDirectory() || !file2.isDirectory())
            ? viewModel1.compareTo(file, file2, directoriesFirst)
            : 1
        : -1;
  }
}

/*
 * Navigation action from the file share screen to account selection, carrying one path argument;
 * equals and hashCode use only path, so two actions with the same path compare equal.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.Intrinsics;

public final class FileShareToAccountSelect implements NavDirections {
  public final String path;

  /**
   * With no path given, path defaults to the empty string.
   */
  public FileShareToAccountSelect() {
    path = "";
  }

  public FileShareToAccountSelect(String path) {
    this.path = path;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (!(object instanceof FileShareToAccountSelect)) {
        return false;
    }
    FileShareToAccountSelect that = (FileShareToAccountSelect) object;
    if (!Intrinsics.areEqual(path, that.path)) {
      return false;
    }
    return true;
  }

  @Override
  public int getActionId() {
    return R.id.action_fileShareFragment_to_accountSelectFragment;
  }

  @Override
  public Bundle getArguments() {
    // A new Bundle is built on each call, and the "path" key has to match the argument name the
    // destination reads.
    Bundle bundle = new Bundle();
    bundle.putString("path", path);
    return bundle;
  }

  @Override
  public int hashCode() {
    return path.hashCode();
  }

  @Override
  public String toString() {
    return "ActionFileShareFragmentToAccountSelectFragment(path=" + path + ')';
  }
}

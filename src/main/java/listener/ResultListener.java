package listener;

import app.result.Result;

import cloud.melberio.CloudAccount;

/** Receives the taps on the global search result rows. */
public interface ResultListener {
    void onFileClicked(Result.GlobalResult globalResult);

    /** A null account stands for the local files. */
    void onShowMoreClicked(CloudAccount cloudAccount);
}

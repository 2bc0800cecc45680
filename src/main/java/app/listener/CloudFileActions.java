/*
 * Callbacks to open or remove a cloud account, each given the CloudAccount concerned.
 */
package app.listener;

import cloud.melberio.CloudAccount;

public interface CloudFileActions {
    public void open(CloudAccount auth);

    public void remove(CloudAccount auth);
}

// Stand-in for MoPub's UrlAction (com.mopub.common), which Maven Central does not serve: the app only
// names the type as the element of FullscreenAdController.x.
package com.mopub.common;

public enum UrlAction {
    OPEN_IN_APP_BROWSER
}

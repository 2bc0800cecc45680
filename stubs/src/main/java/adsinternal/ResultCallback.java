// Stand-in for a play-services internal callback (a result or an error), not served on Maven Central.
package adsinternal;

public interface ResultCallback {
    void accept(Object value);

    void onError(Throwable throwable);
}

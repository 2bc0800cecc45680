// Stand-in for the ad SDK's internal value provider (not served): a source that yields one value on request.
package app.ads.provider;

public interface ValueSource {
    Object get();
}

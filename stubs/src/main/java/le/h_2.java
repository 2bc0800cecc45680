// Stand-in for the ad-measurement SDK's creative type (not served).
package le;

public enum h_2 {
    NATIVE
}

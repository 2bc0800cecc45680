// Stand-in for the ad SDK's ad-session configuration (not served): r holds the creative type.
package app.ads.provider;

public class gr0 {
    public Object r;
}

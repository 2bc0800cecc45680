// Stand-in for the ad-measurement SDK's ad session (not served): its configuration and started/finished flags.
package le;

import app.ads.provider.gr0;

public class j_2 {
    public gr0 b;
    public boolean f;
    public boolean g;
}

/*
 * Returns one of five fixed ad-related objects from provide(), choosing the branch by the integer
 * stored at construction.
 */
package app.ads.provider;

import com.google.android.gms.internal.ads.g_2;
import com.google.android.gms.internal.ads.h_2;
import java.util.Objects;

/**
 * Provider for simple objects, the object being chosen by the index given at construction.
 */
public final class AdObjectProvider implements AdProvider {
    /**
     * This value is final, so every provide() call on an instance takes the same branch.
     */
    public final int objectType;

    public AdObjectProvider(int objectType) {
        this.objectType = objectType;
    }

    @Override
    public final Object provide() {
        switch (objectType) {
            case 0:
                // Allocates a new AdBundle on each call.
                return new AdBundle(4);

            case 1:
                return "app_open_ad";

            case 2:
                return h_2.INTERSTITIAL;

            case 3:
                return new RequestStateSet(
                    g_2.REQUEST_WILL_PROCESS_RESPONSE,
                    g_2.REQUEST_DID_PROCESS_RESPONSE,
                    g_2.REQUEST_FAILED_TO_PROCESS_RESPONSE
                );

            case 4:
            // Case 4 falls through to default, so a type such as 7 or -1 also returns the passback
            // state.
            default:
                {
                    PassbackState passbackState = AdsComponent.instance.passbackState();
                    // If the component yields null, this throws NullPointerException with this
                    // message rather than returning null.
                    Objects.requireNonNull(passbackState, "Cannot return null from a non-@Nullable @Provides method");
                    return passbackState;
                }
        }
    }
}

package app.overlay2;

import flags.FlagStore;

public class AdShowController {

    /**
     * Only mode 1 does anything; every other mode returns with no side effects.
     */
    public AdShowController(int mode) {
        if (mode != 1) {
            return;
        }
        // Reading the field makes sure the flag store is initialised.
        Object current = FlagStore.current;
    }

    public void release() {
        throw null;
    }

    public void attach(AdDisplay adDisplay) {
        throw null;
    }

}

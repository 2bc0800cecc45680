package adrotation;

import adtype.AdType;

/**
 * One tap of the trigger button: which ad type it showed (null when none) and whether it is done.
 */
public class AdShowRequest {
    public AdType shownType;
    public boolean completed;
}

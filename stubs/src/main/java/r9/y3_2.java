// Stand-in for Play services' string-resource reader (not served): looks a string up by name in a resource package.
package r9;

import android.content.Context;
import android.content.res.Resources;

public final class y3_2 {
    public static String a(Context context) {
        return context.getPackageName();
    }

    public static String b(String name, Resources resources, String resourcePackage) {
        int id = resources.getIdentifier(name, "string", resourcePackage);
        return id == 0 ? null : resources.getString(id);
    }
}

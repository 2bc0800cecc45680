// Stand-in for the house ad library's promoted content (com.android.library.adfamily.loader.AdFamilyContent):
// the placeholder house ad; open() views its link.
package com.android.library.adfamily.loader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import standin.PlaceholderFill;

/**
 * Builds a placeholder ad from a unit id with fixed texts and links; open views its click link in
 * a new task.
 */
public class AdFamilyContent {
    public String iconUrl;
    public String imageUrl;
    public String title;
    public String description;
    public String actionText;
    public String clickUrl;

    public static AdFamilyContent placeholder(String unitId) {
        AdFamilyContent content = new AdFamilyContent();
        content.iconUrl = "placeholder://icon/" + unitId;
        content.imageUrl = "placeholder://image/" + unitId;
        content.title = PlaceholderFill.HEADLINE;
        content.description = PlaceholderFill.BODY;
        content.actionText = PlaceholderFill.ACTION;
        content.clickUrl = "market://details?id=" + unitId;
        return content;
    }

    public void open(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

/*
 * Opens one of two URLs with an ACTION_VIEW intent from the held activity. The app URL is used
 * when the package manager finds a fixed app package installed, and the web URL otherwise.
 */
package com.beltenix.nzfour.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.beltenix.nzfour.util.LinkOpener;

public final class SocialLinkOpener implements LinkOpener {
    Activity activity;

    public SocialLinkOpener(final Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void openLink(final String appUrl, final String webUrl) {
        Intent intent;
        try {
            // This call only tests whether the package is installed and its result is ignored;
            // NameNotFoundException selects the web URL instead.
            this.activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
        }
        catch (PackageManager.NameNotFoundException ex) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        }
        this.activity.startActivity(intent);
    }
}

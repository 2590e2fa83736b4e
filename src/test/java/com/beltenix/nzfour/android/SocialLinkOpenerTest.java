/*
 * Runs SocialLinkOpener inside Robolectric, with and without the Facebook app's package installed,
 * and checks which address the started intent carries.
 */
package com.beltenix.nzfour.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SocialLinkOpenerTest {
    private Intent open(boolean appInstalled) {
        // A new activity for each call, so the package installed for one case does not carry over
        // into the other.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        if (appInstalled) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.facebook.katana";
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
        new SocialLinkOpener(activity).openLink("fb://page/1", "https://facebook.com/page");
        // The intent that the opener started; its data is the address it chose.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void theAppLinkOpensWhenTheAppIsInstalledElseTheWebLink() {
        assertEquals("https://facebook.com/page", open(false).getDataString());
        Intent app = open(true);
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("fb://page/1", app.getDataString());
    }
}

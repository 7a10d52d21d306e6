/*
 * Runs AppsFlyer under Robolectric and checks what it does through the messages logged under the
 * AppsFlyerLib tag. Before each test, a fresh activity gets manifest meta-data carrying
 * AF_DEV_KEY. Each test then compares the newest logged message with the expected start or
 * logEvent text.
 */
package MD.NJavaAppsFlyer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import MD.NJavaBase.NJavaBase;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppsFlyerTest {
    Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle metaData = new Bundle();
        metaData.putString("AF_DEV_KEY", "devKey123");
        // Writes the meta-data into Robolectric's package info, where an application-info lookup
        // for this package will find AF_DEV_KEY.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;
        NJavaBase.setActivity(activity);
    }

    String lastLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AppsFlyerLib");
        // Takes the last entry as the newest. This throws if nothing has been logged under that
        // tag.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void goStartsWithManifestDevKey() {
        AppsFlyer.Go();
        assertEquals("start devKey123", lastLog());
    }

    @Test
    public void trackEventJsonLogsParsedValues() {
        AppsFlyer.Go();
        AppsFlyer.trackEventJson("purchase", "{\"price\":5}");
        assertEquals("logEvent purchase {\"price\":5}", lastLog());
    }

    @Test
    public void goStartsWithEmptyKeyWhenPackageLookupFails() {
        // With the package gone, the meta-data lookup fails, and the key is expected to fall back
        // to empty.
        shadowOf(activity.getPackageManager()).removePackage(activity.getPackageName());
        AppsFlyer.Go();
        assertEquals("start ", lastLog());
    }
}

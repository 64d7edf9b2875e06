/*
 * Starts the setup guide on a router seed marked as not yet set up, with the default time zone
 * forced to GMT+05:30. It checks that the time zone and language entries reach the router under
 * 0x1001 and 0x1003.
 */
package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWelcome;

import static org.junit.Assert.assertEquals;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.BasicInfo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/** A mesh router not yet set up opens the setup guide, which gives it the phone's time zone and language. */
@RunWith(RobolectricTestRunner.class)
public class GuideWelcomeTimeTest {

    /**
     * Holds the copied seed file; the rule removes it after each test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private Flows f;
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void stop() {
        // The default zone is JVM-wide, so it is restored for later tests even when this one
        // fails.
        TimeZone.setDefault(zone);
        if (f != null) {
            f.stop();
        }
    }

    @Test
    public void guideSendsPhoneTimeZoneAndLanguage() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
        f = Flows.started(Flows.seedCopy("router-mesh.json", dir.getRoot(), "\"guide_done\": 1", "\"guide_done\": 0"),
                GuideWelcomeActivity.class);
        f.until("time zone and language sent", () -> f.router.get(0x1001) != null && f.router.get(0x1003) != null);
        BasicInfo.MeshTimeZone tz = (BasicInfo.MeshTimeZone) f.router.get(0x1001);
        // +05:30 splits into hour 5 and minute 30.
        assertEquals(5, tz.getTzHour());
        assertEquals(30, tz.getTzMin());
        assertEquals("en", ((BasicInfo.APPLang) f.router.get(0x1003)).getLang());
    }
}

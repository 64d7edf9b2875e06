package com.melnolor.MelnolorRouter.activity.Anew.Mesh.MeshGuide.GuideWelcome;

import static org.junit.Assert.assertEquals;

import com.melnolor.MelnolorRouter.Flows;
import com.melnolor.MelnolorRouter.network.net.data.protocal.localprotobuf.BasicInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.TimeZone;

/** T9: a mesh router not yet set up gets the phone's time zone and language when the setup guide opens. */
@RunWith(RobolectricTestRunner.class)
public class GuideWelcomeTimeTest {

    private Flows f;
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void stop() {
        TimeZone.setDefault(zone);
        if (f != null) {
            f.stop();
        }
    }

    @Test
    public void guideSendsPhoneTimeZoneAndLanguage() throws Exception {
        File seed = new File("target/router-mesh-new.json");
        String json = new String(Files.readAllBytes(new File("stubs/data/router-mesh.json").toPath()), StandardCharsets.UTF_8);
        Files.write(seed.toPath(), json.replace("\"guide_done\": 1", "\"guide_done\": 0").getBytes(StandardCharsets.UTF_8));
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:30"));
        f = Flows.started("../../target/router-mesh-new.json", GuideWelcomeActivity.class);
        BasicInfo.MeshTimeZone tz = (BasicInfo.MeshTimeZone) f.router.get(0x1001);
        assertEquals(5, tz.getTzHour());
        assertEquals(30, tz.getTzMin());
        assertEquals("en", ((BasicInfo.APPLang) f.router.get(0x1003)).getLang());
    }
}

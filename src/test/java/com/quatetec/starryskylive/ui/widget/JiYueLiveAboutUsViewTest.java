/*
 * Robolectric tests for JiYueLiveAboutUsView as it appears inside a started SSHomeActivity. The
 * first checks that the upload and version views stay hidden until exactly seven DPAD_LEFT presses
 * reach aboutus_privacy_policy, and that the reveal carries over to a newly built instance. The
 * second points the app at a local BackendServer, logs a line, clicks upload and polls until that
 * line reaches the server.
 */
package com.quatetec.starryskylive.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.premium.acme.R;
import com.quatetec.starryskylive.ui.act.SSHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import core.common.base.qrcode.event.QrEventLog;
import core.common.base.util.AppConfig;
import core.live.app.feature.UploadSwitch;
import testing.Await;

@RunWith(RobolectricTestRunner.class)
public class JiYueLiveAboutUsViewTest {

    @Test
    public void sevenLeftPressesRevealTheUploadButtonForGood() {
        SSHomeActivity activity = Robolectric.setupActivity(SSHomeActivity.class);
        assertNotNull(((ImageView) activity.findViewById(R.id.aboutus_qr)).getDrawable());
        assertEquals("联系我们: support@acme.example", ((TextView) activity.findViewById(R.id.aboutus_email)).getText().toString());
        View upload = activity.findViewById(R.id.aboutus_upload);
        assertEquals(View.GONE, upload.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.aboutus_version).getVisibility());

        View privacy = activity.findViewById(R.id.aboutus_privacy_policy);
        // Six presses must leave upload hidden and the seventh must show it, so a threshold that
        // is off by one in either direction fails one of the two checks that follow.
        for (int i = 0; i < 6; i++) {
            privacy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        }
        assertEquals(View.GONE, upload.getVisibility());
        privacy.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertEquals(View.VISIBLE, upload.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.aboutus_version).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.aboutus_big_bg).getVisibility());

        // A new instance starts with upload already visible, so the unlock is kept outside the
        // view instance that counted the presses.
        JiYueLiveAboutUsView again = new JiYueLiveAboutUsView(activity);
        assertEquals(View.VISIBLE, again.findViewById(R.id.aboutus_upload).getVisibility());
    }

    @Test
    public void uploadPostsTheLogToTheBackend() throws Exception {
        // Port 0 lets the operating system pick a free port, which getPort then reports for the
        // URL below.
        BackendServer backend = new BackendServer(0);
        try {
            AppConfig.getInstance().serverUrl = "http://localhost:" + backend.getPort();
            UploadSwitch.getInstance().setEnabled(true);
            QrEventLog.getInstance().log("line for the backend");
            Robolectric.setupActivity(SSHomeActivity.class).findViewById(R.id.aboutus_upload).performClick();
            Await.until(() -> backend.logs.stream().anyMatch(log -> log.contains("line for the backend")));
        } finally {
            backend.stop();
            // AppConfig is a shared singleton, so the URL is reset to the resource default even
            // when the test fails, which keeps later tests in the same process off the stopped
            // server.
            AppConfig.getInstance().serverUrl = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        }
    }
}

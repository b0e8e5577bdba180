/*
 * Exercises the privacy dialog opened from the about view: the texts cached in ContentConfig,
 * fetching the privacy text, the fallback to the bundled text, and the config address. Plain HTTP
 * traffic is routed to an in-process loopback server through the JVM's http proxy properties. A
 * latch lets a test hold back the server's answer to observe the loading state.
 */
package app.promo.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import com.premium.acme.R;
import com.quatetec.starryskylive.ui.act.SSHomeActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;

import core.config.ContentConfig;
import testing.Await;

@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogTest {
    private HttpServer server;
    /**
     * Count 0, so the server answers at once unless a test installs a latch of 1.
     */
    private CountDownLatch answer = new CountDownLatch(0);

    @After
    public void clearProxy() {
        // Releasing a held answer first lets the handler thread finish before the server stops;
        // the proxy properties are cleared so later tests connect directly.
        answer.countDown();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (server != null) {
            server.stop(0);
        }
    }

    /** Sends every plain HTTP request to a loopback server that answers status and body. */
    private void proxyTo(int status, String body) throws Exception {
        // Port 0 lets the system pick a free port, bound to loopback only.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                // Blocks the response until the test's latch is counted down.
                answer.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // With these properties set, every plain http URL goes to this server whatever its host,
        // so the dialog's fetch gets this status and body.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** OK on the about view's privacy button. */
    private static PrivacyDialog openFromAboutView() {
        SSHomeActivity activity = Robolectric.setupActivity(SSHomeActivity.class);
        // A DPAD_CENTER key-down on the privacy button opens the dialog, as an OK press on a
        // remote would.
        activity.findViewById(R.id.aboutus_privacy_policy).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag("PrivacyDialog") != null);
        return (PrivacyDialog) activity.getSupportFragmentManager().findFragmentByTag("PrivacyDialog");
    }

    @Test
    public void opensOnThePrivacyTabWithTheCachedTextAndSwitchesTabs() {
        // The texts are saved before opening, so the dialog reads them from the cache.
        ContentConfig config = ContentConfig.getInstance(RuntimeEnvironment.getApplication());
        config.savePrivacyPolicy("cached privacy");
        config.saveUserAgreement("cached agreement");
        PrivacyDialog dialog = openFromAboutView();
        // The dialog starts on the privacy tab; the test waits until that tab holds focus.
        Await.until(() -> dialog.binding.privacyTab.isFocused());
        assertEquals("隐私服务协议", dialog.binding.titleText.getText().toString());
        assertEquals("cached privacy", dialog.binding.contentText.getText().toString());

        dialog.binding.userAgreementTab.requestFocus();
        assertEquals("用户服务协议", dialog.binding.titleText.getText().toString());
        assertEquals("cached agreement", dialog.binding.contentText.getText().toString());
    }

    @Test
    public void switchingToACachedTabWhileLoadingHidesTheLoadingView() throws Exception {
        ContentConfig.getInstance(RuntimeEnvironment.getApplication()).saveUserAgreement("cached agreement");
        // The held answer keeps the privacy fetch pending, so the loading view stays visible.
        answer = new CountDownLatch(1);
        proxyTo(200, "隐私政策 from the server");
        PrivacyDialog dialog = openFromAboutView();
        Await.until(() -> dialog.binding.loadingView.getVisibility() == View.VISIBLE);
        // The agreement tab has a cached text, so the loading view is hidden even though the
        // privacy fetch is still pending.
        dialog.binding.userAgreementTab.requestFocus();
        assertEquals("cached agreement", dialog.binding.contentText.getText().toString());
        assertEquals(View.GONE, dialog.binding.loadingView.getVisibility());
    }

    @Test
    public void failedFetchShowsAndSavesTheDefaultText() throws Exception {
        // A 404 counts as a failed fetch.
        proxyTo(404, "not here");
        PrivacyDialog dialog = openFromAboutView();
        String fallback = RuntimeEnvironment.getApplication().getString(R.string.default_privacy_policy);
        Await.until(() -> fallback.equals(dialog.binding.contentText.getText().toString()));
        assertEquals(View.GONE, dialog.binding.loadingView.getVisibility());
        // The fallback text is also stored as the cached privacy policy.
        assertEquals(fallback, ContentConfig.getInstance(RuntimeEnvironment.getApplication()).getPrivacyPolicy());
    }

    @Test
    public void fetchedTextIsShownSavedAndRecordedWhenItHoldsTheMarker() throws Exception {
        // The body begins with the marker text named in the test's title.
        proxyTo(200, "隐私政策 from the server");
        PrivacyDialog dialog = openFromAboutView();
        Await.until(() -> "隐私政策 from the server".equals(dialog.binding.contentText.getText().toString()));
        Context app = RuntimeEnvironment.getApplication();
        assertEquals("隐私政策 from the server", ContentConfig.getInstance(app).getPrivacyPolicy());
        // Besides the ContentConfig cache, the text is also recorded in the "pp_content"
        // preferences under the key shown.
        assertEquals("隐私政策 from the server", app.getSharedPreferences("pp_content", Context.MODE_PRIVATE).getString("yxzb_ppcontent", null));
    }

    @Test
    public void configUrlFollowsTheAppsBrand() {
        // The own package yields the brand integer resource, 5 here; any other package yields 0.
        assertEquals(5, ContentConfig.getBrand("com.premium.acme"));
        assertEquals(0, ContentConfig.getBrand("other.app"));
        // getConfigUrl(true) must equal this fixed expected string, and its argument must change
        // the result.
        assertEquals("aHR0cDovL2Nkbi50aWdlcnNjb2xvcnMuY29tL2FwcC9hcGsvcHBjb25maWcvdXNlcmNvbnRlbnRfaml5dWUudHh0", PrivacyDialog.getConfigUrl(true));
        assertNotEquals(PrivacyDialog.getConfigUrl(true), PrivacyDialog.getConfigUrl(false));
    }
}

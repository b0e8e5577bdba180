/*
 * Runs the home activity against a local backend server on a free port. It checks the launcher
 * entry, that repeated back presses open a single exit dialog, the product QR codes and prices,
 * and the failure tip when the backend is unreachable. AppConfig is a process-wide singleton with
 * a public serverUrl, so each test points it at the server and afterwards restores the resource
 * value.
 */
package com.quatetec.starryskylive.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.premium.acme.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.promo.dialog.ExitDialogFragment;
import backend.BackendServer;
import core.common.base.util.AppConfig;
import core.common.base.util.PriceFormatter;
import testing.Await;

/** The home screen and its product view, with the backend stand-in up. */
@RunWith(RobolectricTestRunner.class)
public class SSHomeActivityTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Port 0 starts the server on any free port.
        backend = new BackendServer(0);
        AppConfig.getInstance().serverUrl = "http://localhost:" + backend.getPort();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Restoring the resource value keeps later tests from reaching a stopped local server.
        AppConfig.getInstance().serverUrl = RuntimeEnvironment.getApplication().getString(R.string.server_url);
    }

    private SSHomeActivity start() {
        // The launch intent comes from the package manager, which also checks that the launcher
        // entry is the home activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SSHomeActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SSHomeActivity.class, launch).setup().get();
    }

    private static String qrKey(SSHomeActivity activity) {
        ImageView qr = activity.findViewById(R.id.product_qriv);
        Object key = qr.getTag(R.id.tag_qr_view);
        // Yields "tag price", for example "vip_month 19.9", only once the QR view holds a bitmap
        // and a tag; while loading or after a failure it is null.
        return qr.getDrawable() instanceof BitmapDrawable && key != null ? key + " " + ((TextView) activity.findViewById(R.id.product_pricetv)).getText() : null;
    }

    @Test
    public void launcherOpensHomeWithBothViewsAndBackShowsOneExitDialog() {
        SSHomeActivity activity = start();
        assertTrue(activity.findViewById(R.id.home_product).isShown());
        assertTrue(activity.findViewById(R.id.home_about).isShown());
        assertTrue(activity.findViewById(R.id.aboutus_privacy_policy).isFocused());

        // Two presses in a row must still produce exactly one dialog.
        activity.onBackPressed();
        activity.onBackPressed();
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag(ExitDialogFragment.TAG) != null);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ExitDialogFragment).count());
    }

    @Test
    public void productsShowTheirPaymentQrAndPrice() {
        SSHomeActivity activity = start();
        Await.until(() -> "vip_month 19.9".equals(qrKey(activity)));

        ((ViewGroup) activity.findViewById(R.id.product_hg)).getChildAt(1).performClick();
        // Clicking the second product in the row switches the QR and price to that product.
        Await.until(() -> "vip_quarter 49.9".equals(qrKey(activity)));
    }

    @Test
    public void backendDownShowsFailureTipAndChoosingAgainAsksAgain() throws Exception {
        // Stopped before the activity starts, so the very first QR request fails.
        backend.stop();
        SSHomeActivity activity = start();
        TextView tip = activity.findViewById(R.id.product_tiptv);
        Await.until(() -> tip.getVisibility() == View.VISIBLE);
        assertTrue(tip.getText().toString().startsWith("二维码加载失败"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.product_tipicon).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.product_qriv).getVisibility());

        // The new server gets a new port, so serverUrl is pointed at it again before the retry.
        backend = new BackendServer(0);
        AppConfig.getInstance().serverUrl = "http://localhost:" + backend.getPort();
        ((ViewGroup) activity.findViewById(R.id.product_hg)).getChildAt(0).performClick();
        // Choosing a product again issues a new request, whose success hides the tip.
        Await.until(() -> "vip_month 19.9".equals(qrKey(activity)));
        assertEquals(View.GONE, tip.getVisibility());
    }

    @Test
    public void priceIsFenAsYuanWithoutTrailingZeros() {
        assertEquals("20", PriceFormatter.format(2000));
        // One fen is shown with both decimal places.
        assertEquals("0.01", PriceFormatter.format(1));
    }
}

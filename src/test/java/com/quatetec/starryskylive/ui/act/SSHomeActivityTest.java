package com.quatetec.starryskylive.ui.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.premium.acme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.promo.dialog.ExitDialogFragment;
import testing.Await;

@RunWith(RobolectricTestRunner.class)
public class SSHomeActivityTest {

    @Test
    public void launcherOpensHomeWithBothViewsAndBackShowsExitDialog() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SSHomeActivity.class.getName(), launch.getComponent().getClassName());
        SSHomeActivity activity = Robolectric.buildActivity(SSHomeActivity.class, launch).setup().get();
        assertTrue(activity.findViewById(R.id.home_product).isShown());
        assertTrue(activity.findViewById(R.id.home_about).isShown());

        activity.onBackPressed();
        activity.onBackPressed();
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag(ExitDialogFragment.TAG) != null);
        long dialogs = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ExitDialogFragment).count();
        assertEquals(1, dialogs);
    }
}

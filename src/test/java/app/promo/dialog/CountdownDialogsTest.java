/*
 * Drives the trial countdown and member-quality countdown dialogs over a Robolectric home
 * activity, advancing the main looper's clock one second at a time. After each step it reads each
 * dialog's countdown text or checks whether the dialog is gone. VipState.status is reset after
 * every test because it is static and would otherwise carry into the next one.
 */
package app.promo.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentManager;

import com.premium.acme.R;
import com.quatetec.starryskylive.ui.act.SSHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import core.vip.VipState;

/** The trial and premium-quality countdown overlays over the home screen. */
@RunWith(RobolectricTestRunner.class)
public class CountdownDialogsTest {
    private ActivityController<SSHomeActivity> controller;
    private SSHomeActivity activity;
    private FragmentManager fm;

    @Before
    public void start() {
        // setup runs the activity through create, start and resume, so its fragment manager
        // accepts dialogs.
        controller = Robolectric.buildActivity(SSHomeActivity.class).setup();
        activity = controller.get();
        fm = activity.getSupportFragmentManager();
    }

    @After
    public void resetVipState() {
        VipState.status = 0;
    }

    private void tick() {
        // Advances the main looper's clock by one second and runs every task that falls due, which
        // is one countdown step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private String trialText() {
        // Settling first lets pending show transactions commit, so findFragmentByTag finds the
        // dialog.
        settle();
        return ((TrialCountdownDialog) fm.findFragmentByTag(TrialCountdownDialog.TAG)).binding.countdownText.getText().toString();
    }

    private String vipText() {
        settle();
        return ((VipTrialDialog) fm.findFragmentByTag(VipTrialDialog.TAG)).binding.countdownText.getText().toString();
    }

    private void settle() {
        // Runs tasks already due without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void trialCountdownTicksThenClosesByItself() {
        // Status 2 keeps the trial countdown running; without it the dialog closes on its first
        // tick, as a later test shows.
        VipState.status = 2;
        TrialCountdownDialog.showTrialCountdown(fm, 3);
        assertEquals("试看中 | 00:03S", trialText());
        tick();
        assertEquals("试看中 | 00:02S", trialText());
        tick();
        assertEquals("试看中 | 00:01S", trialText());
        tick();
        // Trace for 3: the text reads 03, then 02, then 01, and the third tick still leaves 01 on
        // screen; only the fourth tick removes the dialog.
        assertEquals("试看中 | 00:01S", trialText());
        tick();
        assertNull(fm.findFragmentByTag(TrialCountdownDialog.TAG));

        // A count of 0 leaves no dialog after settling.
        TrialCountdownDialog.showTrialCountdown(fm, 0);
        settle();
        assertNull(fm.findFragmentByTag(TrialCountdownDialog.TAG));
    }

    @Test
    @Config(qualifiers = "+night")
    public void trialCountdownInNightModeHasNoSeparator() {
        VipState.status = 2;
        TrialCountdownDialog.showTrialCountdown(fm, 3);
        // The night qualifier drops the " | " separator between the label and the time.
        assertEquals("试看中00:03S", trialText());
    }

    @Test
    public void trialCountdownClosesOnTheFirstTickOutsideATrial() {
        // Status is left at 0 here, so the dialog appears but closes on its first tick.
        TrialCountdownDialog.showTrialCountdown(fm, 3);
        settle();
        assertNotNull(fm.findFragmentByTag(TrialCountdownDialog.TAG));
        tick();
        assertNull(fm.findFragmentByTag(TrialCountdownDialog.TAG));
    }

    @Test
    public void bothCountdownsCloseOnTheNextTickWhileChoosingAProduct() {
        VipState.status = 2;
        TrialCountdownDialog.showTrialCountdown(fm, 30);
        VipTrialDialog.showVipTrial(fm, 30);
        settle();
        // Moving focus to the product row closes both dialogs on the next tick, although 30
        // seconds remain.
        activity.findViewById(R.id.product_hg).requestFocus();
        tick();
        assertNull(fm.findFragmentByTag(TrialCountdownDialog.TAG));
        assertNull(fm.findFragmentByTag(VipTrialDialog.TAG));
    }

    @Test
    public void vipCountdownCountsThenClosesByItself() {
        // Unlike the trial countdown, this one runs without setting VipState.status.
        VipTrialDialog.showVipTrial(fm, 3);
        assertEquals("即将体验会员专属超清画质 | 3S", vipText());
        tick();
        assertEquals("即将体验会员专属超清画质 | 2S", vipText());
        tick();
        assertEquals("即将体验会员专属超清画质 | 1S", vipText());
        tick();
        // After "1S", two more ticks are needed before the dialog is gone.
        tick();
        assertNull(fm.findFragmentByTag(VipTrialDialog.TAG));

        VipTrialDialog.showVipTrial(fm, 0);
        settle();
        assertNull(fm.findFragmentByTag(VipTrialDialog.TAG));
    }

    @Test
    public void vipCountdownIsRestoredWithTheActivityThenCloses() {
        VipTrialDialog.showVipTrial(fm, 30);
        settle();
        // recreate destroys and rebuilds the activity; the dialog must come back in the new
        // fragment manager and still close on its first tick, despite 30 seconds remaining.
        controller.recreate();
        FragmentManager restored = controller.get().getSupportFragmentManager();
        settle();
        assertNotNull(restored.findFragmentByTag(VipTrialDialog.TAG));
        tick();
        assertNull(restored.findFragmentByTag(VipTrialDialog.TAG));
    }
}

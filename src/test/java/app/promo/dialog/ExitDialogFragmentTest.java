/*
 * Checks the exit dialog that a back press opens on the home activity: its button labels, its
 * initial focus, what each button does, and how focus recolors the button text on a television
 * configuration.
 */
package app.promo.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.quatetec.starryskylive.ui.act.SSHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testing.Await;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogFragmentTest {

    private static ExitDialogFragment open(SSHomeActivity activity) {
        // The back press is what opens the dialog; Await then polls until the tagged fragment
        // exists.
        activity.onBackPressed();
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag(ExitDialogFragment.TAG) != null);
        return (ExitDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ExitDialogFragment.TAG);
    }

    @Test
    public void cancelClosesTheDialogAndSureFinishesTheApp() {
        SSHomeActivity activity = Robolectric.setupActivity(SSHomeActivity.class);
        ExitDialogFragment dialog = open(activity);
        assertEquals("退出", dialog.binding.sureButton.getText().toString());
        assertEquals("取消", dialog.binding.cancelButton.getText().toString());
        assertTrue(dialog.binding.cancelButton.isFocused());

        dialog.binding.cancelButton.performClick();
        // Cancel only removes the dialog; the activity keeps running.
        Await.until(() -> activity.getSupportFragmentManager().findFragmentByTag(ExitDialogFragment.TAG) == null);
        assertFalse(activity.isFinishing());

        // The dialog is opened again because cancel closed the first one.
        open(activity).binding.sureButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "+television")
    public void onTelevisionTheFocusedButtonTextIsWhiteAndTheOtherBlack() {
        ExitDialogFragment dialog = open(Robolectric.setupActivity(SSHomeActivity.class));
        // Before any focus change, the unfocused confirm button has black text.
        assertEquals(Color.BLACK, dialog.binding.sureButton.getCurrentTextColor());

        dialog.binding.sureButton.requestFocus();
        // Focusing the confirm button turns its text white and marks it selected, while the cancel
        // button goes back to black.
        assertEquals(Color.WHITE, dialog.binding.sureButton.getCurrentTextColor());
        assertEquals(Color.BLACK, dialog.binding.cancelButton.getCurrentTextColor());
        assertTrue(dialog.binding.sureButton.isSelected());
    }
}

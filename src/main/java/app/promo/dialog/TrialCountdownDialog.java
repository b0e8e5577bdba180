/*
 * Shows a countdown in gradient-coloured text, along with two gradient labels, while a trial runs.
 * The fragment is its own Runnable: initView draws the first text and posts run one second later,
 * and each run decrements, redraws and reposts itself. The loop ends by dismissing when
 * VipState.status is not 2, when the home activity asks to hide the countdown, or when the count
 * drops below zero. dismissAllowingStateLoss removes any pending run.
 */
package app.promo.dialog;

import android.content.res.Resources;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.premium.acme.R;
import com.starry.uicompat.scale.ScaleSizeUtil;
import com.quatetec.starryskylive.ui.act.SSHomeActivity;

import app.ui.binding.TrialCountdownBinding;

import core.BaseBindingFragment;
import core.vip.VipState;
import core.util.AppExecutors;
import core.util.DeviceUtils;
import core.util.TimeFormat;
import core.dialog.DialogManager;
import app.ui.util.FocusUtil;

public class TrialCountdownDialog extends BaseBindingFragment<TrialCountdownBinding> implements Runnable {
    public static final String TAG = TrialCountdownDialog.class.getName();
    /**
     * Seconds left, set by showTrialCountdown before display and decremented once per run.
     */
    public int remainingSeconds;

    public static void showTrialCountdown(FragmentManager fm, int seconds) {
        if (fm == null) return;
        // Zero or negative durations show no dialog.
        if (seconds <= 0) return;
        TrialCountdownDialog instance = new TrialCountdownDialog();
        instance.setRemainingSeconds(seconds);
        DialogManager.showWithTag(instance, fm, TAG);
    }

    @Override
    public TrialCountdownBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return TrialCountdownBinding.inflate(inflater, container, false);
    }

    public void setRemainingSeconds(int remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    /**
     * The gradient spans the measured width of the text at the view's text size, and CLAMP holds
     * the end colour beyond it. In dark theme the item colours are used; otherwise the viptxt
     * colours are used with end as the start colour.
     */
    public final void applyGradientText(String text, TextView view) {
        if (TextUtils.isEmpty(text) || view == null) {
            return;
        }
        boolean dark = DeviceUtils.isDarkTheme();
        Resources resources = getContext().getResources();
        int startColor = resources.getColor(dark ? R.color.color_item_vipstart : R.color.color_viptxt_end);
        int endColor = resources.getColor(dark ? R.color.color_item_vipend : R.color.color_viptxt_start);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(view.getTextSize());
        paint.setShader(new LinearGradient(0, 0, paint.measureText(text), 0, startColor, endColor, Shader.TileMode.CLAMP));
        view.getPaint().set(paint);
        view.setText(text);
    }

    public final void updateCountdownText() {
        // A count of zero or less leaves the previous text on screen.
        if (remainingSeconds <= 0) return;

        boolean dark = DeviceUtils.isDarkTheme();
        String txt = dark ? "试看中%sS" : "试看中 | %sS";
        // The dark-theme pattern drops the separator; TimeFormat.format supplies the number.
        String str = String.format(txt, TimeFormat.format(remainingSeconds));
        applyGradientText(str, binding.countdownText);
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        // Removing this Runnable stops the self-reposting loop, so no tick runs after dismissal.
        AppExecutors.getInstance().mainHandler().removeCallbacks(this);
    }

    @Override
    public void run() {
        // The count is decremented before it is checked. Example starting at 2: 2 is shown, one
        // second later 1, then the count reaches 0 and the text stays at 1 for another second,
        // then the dialog dismisses at -1.
        this.remainingSeconds--;
        if (VipState.status != 2) {
           dismissAllowingStateLoss();
            return;
        }

        FragmentActivity act = getActivity();
        if (act instanceof SSHomeActivity) {
            if (((SSHomeActivity) act).shouldHideCountdown())
                this.remainingSeconds = -1;
        }


        if (remainingSeconds < 0) {
            dismissAllowingStateLoss();
            return;
        }

        // If the fragment is detached, the loop stops without reposting.
        if (!isAdded()) return;

        updateCountdownText();
        // Removing before posting keeps at most one pending tick.
        AppExecutors.getInstance().mainHandler().removeCallbacks(this);
        AppExecutors.getInstance().mainHandler().postDelayed(this, 1000);
    }

    @Override

    public void initView() {
        ScaleSizeUtil.getInstance().scaleViewNew(binding.keyView);
        binding.keyView.requestFocus();
        FocusUtil.bindFocusKeys(binding.keyView, this, -10001, -10001);

        updateCountdownText();
        applyGradientText("按", binding.prefixText);
        applyGradientText("键开通会员", binding.suffixText);
        // Starts the one-second loop that run continues.
        AppExecutors.getInstance().mainHandler().postDelayed(this, 1000);
    }

    @Override
    public void initData() {

    }
}

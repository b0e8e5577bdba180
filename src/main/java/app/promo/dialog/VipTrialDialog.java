/*
 * Shows a gradient-coloured countdown message that counts down once per second and dismisses
 * itself. The fragment is its own Runnable: initView draws the text and posts run after one
 * second, and run decrements, redraws and reposts until the count drops below zero or the home
 * activity asks to hide the countdown. dismissAllowingStateLoss removes any pending tick.
 */
package app.promo.dialog;

import android.content.res.Resources;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.premium.acme.R;
import com.starry.uicompat.scale.ScaleSizeUtil;
import com.quatetec.starryskylive.ui.act.SSHomeActivity;

import app.ui.binding.StreamCountdownBinding;

import core.BaseBindingFragment;
import core.util.AppExecutors;
import core.util.DeviceUtils;
import core.dialog.DialogManager;
import app.ui.util.FocusUtil;

public class VipTrialDialog extends BaseBindingFragment<StreamCountdownBinding> implements Runnable {
    public int remainingSeconds;
    public static final String TAG = VipTrialDialog.class.getName();

    public VipTrialDialog() {
    }

    /**
     * Used by showVipTrial. A fragment built with the no-argument constructor starts at 0, draws
     * nothing and is dismissed on its first run, when 0 becomes -1.
     */
    public VipTrialDialog(int remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    static public void showVipTrial(FragmentManager fm, int seconds) {
        if (fm == null) return;
        if (seconds <= 0) return;
        VipTrialDialog dl = new VipTrialDialog(seconds);
        DialogManager.showWithTag(dl, fm, TAG);
    }

    @Override
    public StreamCountdownBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return StreamCountdownBinding.inflate(inflater, container, false);
    }

    public final void updateCountdownText() {

        // A count of zero or less leaves the previous text on screen.
        if (remainingSeconds<=0) return;
        Resources resources = getContext().getResources();
        int startColor = resources.getColor(R.color.color_viptxt_end);
        int endColor = resources.getColor(R.color.color_viptxt_start);
        // Dark theme swaps in the item colours; otherwise the viptxt colours are used with end as
        // the start colour.
        if (DeviceUtils.isDarkTheme()){
            startColor = resources.getColor( R.color.color_item_vipstart);
            endColor = resources.getColor( R.color.color_item_vipend);
        }
        // %s formats the int as plain decimal digits, with no TimeFormat conversion.
        String str = String.format("即将体验会员专属超清画质 | %sS", remainingSeconds);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(binding.countdownText.getTextSize());
        // The gradient spans the text's measured width at the view's text size, and CLAMP holds
        // the end colour beyond it.
        paint.setShader(new LinearGradient(0, 0, paint.measureText(str), 0, startColor, endColor, Shader.TileMode.CLAMP));
        binding.countdownText.getPaint().set(paint);

        binding.countdownText.setText(str);
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        AppExecutors.getInstance().mainHandler().removeCallbacks(this);
    }

    @Override
    public void initView() {
        ScaleSizeUtil.getInstance().scaleViewNew(binding.keyView);

        updateCountdownText();
        // Starts the one-second loop continued by run.
        AppExecutors.getInstance().mainHandler().postDelayed(this, 1000);
        binding.keyView.requestFocus();
        FocusUtil.bindFocusKeys(binding.keyView,this,-1001,-1001);
    }

    @Override
    public void initData() {

    }

    @Override
    public void run() {
        // Example starting at 1: 1 is shown, then 0 is skipped by updateCountdownText but
        // reposted, so the dialog dismisses a second later at -1.
        this.remainingSeconds--;
        FragmentActivity act = getActivity();
        if (act instanceof SSHomeActivity) {
            if (((SSHomeActivity) act).shouldHideCountdown()) {
                this.remainingSeconds = -1;
            }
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
}

/*
 * Shows a two-tab dialog in which focusing a tab displays either a user agreement or a privacy
 * policy text in a scrollable panel. Focus drives the flow: onFocusChange recolours the tab and
 * calls loadPolicyText. That method shows cached text from ContentConfig or, when nothing is
 * cached, starts a ContentFetchTask on the background executor. The task downloads the text, falls
 * back to built-in defaults, caches the result and posts it to the main thread. agreementMode and
 * pendingTask are shared across these steps, and D-pad up/down on either tab scrolls the text.
 */
package app.promo.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.premium.acme.R;
import com.starry.uicompat.scale.ScaleSizeUtil;

import app.ui.binding.PrivacyDialogBinding;

import core.AppHolder;
import core.BaseBindingFragment;
import core.util.AppExecutors;
import core.util.ContentStats;
import core.util.RoundedBackground;
import core.dialog.DialogManager;
import core.net.HttpUtil;
import core.config.ContentConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public class PrivacyDialog extends BaseBindingFragment<PrivacyDialogBinding> implements View.OnFocusChangeListener, View.OnKeyListener {
    /**
     * Decides which tab initView focuses first: true for the user agreement tab, false for
     * privacy. It is overwritten from the "contentFocus" argument whenever arguments exist.
     */
    public boolean focusOnAgree = true;

    public static void showPrivacyDialog(int focus, FragmentManager fm) {
        if (fm == null) return;
        Bundle args = new Bundle();
        // Stores a fixed 2, so initView computes focusOnAgree as false and the privacy tab gets
        // focus first.
        args.putInt("contentFocus", 2);
        PrivacyDialog instance = new PrivacyDialog();
        instance.setArguments(args);
        DialogManager.show(instance, fm, "PrivacyDialog");
    }

    public static void showPrivacyDialogWithFocus(int focus, FragmentManager fm) {
        if (fm == null) return;
        Bundle args = new Bundle();
        // The caller's value is passed through here: 1 focuses the user agreement tab, and any
        // other value focuses the privacy tab.
        args.putInt("contentFocus", focus);
        PrivacyDialog instance = new PrivacyDialog();
        instance.setArguments(args);
        DialogManager.showWithTag(instance, fm, "PrivacyDialog");
    }

    @Override
    public PrivacyDialogBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return PrivacyDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        int radius = ScaleSizeUtil.getInstance().scaleHeight(45);
        // The colour is an ARGB literal whose alpha byte 0x33 makes the panel background
        // translucent.
        RoundedBackground bg = new RoundedBackground(0x33eeeeee, radius);
        binding.contentPanel.setBackground(bg);
        binding.userAgreementTab.setOnFocusChangeListener(this);
        binding.privacyTab.setOnFocusChangeListener(this);
        Bundle args = getArguments();
        // With no arguments, focusOnAgree keeps its default true; a missing key reads as 0 and so
        // selects the privacy tab.
        if (args != null) {
            int focus = args.getInt("contentFocus", 0);
            focusOnAgree = focus == 1;
        }
        // Key listeners on the tabs let up/down scroll the content while focus stays on a tab.
        binding.userAgreementTab.setOnKeyListener(this);
        binding.privacyTab.setOnKeyListener(this);

        View focusOn = focusOnAgree ? binding.userAgreementTab : binding.privacyTab;
        // Requesting focus fires onFocusChange, which loads the first text, so the focus listeners
        // set above must already be attached.
        focusOn.requestFocus();
    }

    @Override
    public void initData() {

    }

    /**
     * Returns the Base64-encoded address of the remote text for the brand reported by
     * ContentConfig: user true selects the agreement file, false the policy file. Brands 3 and 4
     * share one pair, and any unlisted brand gets the same pair as brand 2. The result must go
     * through decodeBase64 before use, as ContentFetchTask does.
     */
    public static String getConfigUrl(boolean user) {
        int brand = ContentConfig.getBrand("com.premium.acme");
        String ret;
        if (brand == 1) {
            if (user)
                ret = "aHR0cDovL2Nkbi5uZXh0YWlmdW4uY29tL2FwcC9hcGsvcHBjb25maWcvdXNlcmNvbnRlbnRfeGsudHh0";
            else
                ret = "aHR0cDovL2Nkbi5uZXh0YWlmdW4uY29tL2FwcC9hcGsvcHBjb25maWcvcHBjb250ZW50X3hrLnR4dA==";
        } else if (brand == 2) {
            if (user)
                ret = "aHR0cDovL2Nkbi5uZXh0YWlsaWZlLmNvbS9hcHAvYXBrL3BwY29uZmlnL3VzZXJjb250ZW50X2ZzLnR4dA==";
            else
                ret = "aHR0cDovL2Nkbi5uZXh0YWlsaWZlLmNvbS9hcHAvYXBrL3BwY29uZmlnL3BwY29udGVudF9mcy50eHQ=";
        } else if (brand == 3 || brand == 4) {
            if (user)
                ret = "aHR0cDovL2Nkbi5mZWlzaGF6Yi5jbi9hcHAvYXBrL3BwY29uZmlnL3VzZXJjb250ZW50X2x4a2sudHh0";
            else
                ret = "aHR0cDovL2Nkbi5mZWlzaGF6Yi5jbi9hcHAvYXBrL3BwY29uZmlnL3BwY29udGVudF9seGtrLnR4dA==";
        } else if (brand == 5) {
            if (user)
                ret = "aHR0cDovL2Nkbi50aWdlcnNjb2xvcnMuY29tL2FwcC9hcGsvcHBjb25maWcvdXNlcmNvbnRlbnRfaml5dWUudHh0";
            else
                ret = "aHR0cDovL2Nkbi50aWdlcnNjb2xvcnMuY29tL2FwcC9hcGsvcHBjb25maWcvcHBjb250ZW50X2ppeXVlLnR4dA==";
        }else if (brand == 10) {

                if (user)
                 ret = "aHR0cDovL2Nkbi50aWdlcnNjb2xvcnMuY29tL2FwcC9hcGsvcHBjb25maWcvdXNlcmNvbnRlbnRfaGRsaXZlLnR4dA==";
            else
                 ret = "aHR0cDovL2Nkbi50aWdlcnNjb2xvcnMuY29tL2FwcC9hcGsvcHBjb25maWcvcHBjb250ZW50X2hkbGl2ZS50eHQ=";

        }else {
            if (user)
                ret = "aHR0cDovL2Nkbi5uZXh0YWlsaWZlLmNvbS9hcHAvYXBrL3BwY29uZmlnL3VzZXJjb250ZW50X2ZzLnR4dA==";
            else
                ret = "aHR0cDovL2Nkbi5uZXh0YWlsaWZlLmNvbS9hcHAvYXBrL3BwY29uZmlnL3BwY29udGVudF9mcy50eHQ=";
        }

        return ret;
    }

    /**
     * Uses Android Base64 with DEFAULT flags, which throws IllegalArgumentException on malformed
     * input; the bytes become a String in the platform default charset.
     */
    public static String decodeBase64(String base64Str) {
        byte[] bytes = Base64.decode(base64Str, Base64.DEFAULT);
        return new String(bytes);
    }

    /**
     * Tab whose text is currently shown; it stays null until the first loadPolicyText, so the
     * first call always loads.
     */
    public AtomicBoolean agreementMode = null;

    /**
     * Most recently started fetch, kept so the next fetch can mark it cancelled.
     */
    public ContentFetchTask pendingTask = null;

    /**
     * Runs on an executor thread as an inner class, reading the fragment's binding and context and
     * posting UI changes through runOnMain.
     */
    public class ContentFetchTask implements Runnable {
        /**
         * Set by loadPolicyText on the main thread and checked only once, before the download
         * begins.
         */
        public boolean cancelled = false;
        public boolean userAgreement = true;

        public ContentFetchTask(boolean userAgreement) {
            this.userAgreement = userAgreement;
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            // Blocking HTTP GET on the decoded address with the two timeouts shown; an empty
            // result is handled below.
            String policyText = HttpUtil.get(decodeBase64(getConfigUrl(userAgreement)), 10000L, 5000L);
            // the user switched tabs while loading
            if (userAgreement) {
                // The result is discarded when the focused tab no longer matches. For a privacy
                // fetch, any state where the agreement tab lacks focus counts as still matching.
                if (!binding.userAgreementTab.hasFocus()) {
                    return;
                }
            } else {
                if (binding.userAgreementTab.hasFocus()) {
                    return;
                }
            }
            // A non-empty download is recorded in ContentStats under "pp_content" only if it
            // contains the expected title phrase; otherwise it is not recorded.
            if (!TextUtils.isEmpty(policyText)) {
                ContentStats contentStats = new ContentStats(AppHolder.context, "pp_content");
                if (userAgreement) {
                    if (policyText.contains("用户服务协议")) {
                        contentStats.put("yxzb_policy", policyText);
                    }
                } else {
                    if (policyText.contains("隐私政策")) {
                        contentStats.put("yxzb_ppcontent", policyText);
                    }
                }
            }
            // An empty download is replaced by the built-in default text for the package.
            if (TextUtils.isEmpty(policyText)) {
                if (userAgreement)
                    policyText = ContentConfig.getInstance(getContext()).getDefaultUserAgreement("com.premium.acme");
                else
                    policyText = ContentConfig.getInstance(getContext()).getDefaultPrivacyPolicy("com.premium.acme");
            }
            // Caches the final text, whether downloaded or default, so the next loadPolicyText for
            // this tab shows it without fetching.
            if (!TextUtils.isEmpty(policyText)) {
                if (userAgreement)
                    ContentConfig.getInstance(AppHolder.context).saveUserAgreement(policyText);
                else
                    ContentConfig.getInstance(AppHolder.context).savePrivacyPolicy(policyText);
            }
            String finalPolicyText = policyText;
            // UI work is posted to the main thread; finalPolicyText exists because the anonymous
            // Runnable needs an effectively final capture.
            AppExecutors.getInstance().runOnMain(new Runnable() {
                @Override
                public void run() {
                    binding.loadingView.setVisibility(View.GONE);
                    binding.contentText.setText(finalPolicyText);
                    binding.scrollView.scrollTo(0, 0);
                }
            });

        }
    }

    /**
     * Acts only when the requested tab differs from agreementMode, so refocusing the shown tab
     * keeps its text and scroll position. Example: privacy (false) then agreement (true) switches
     * the mode, updates the title and shows cached text or starts a fetch; focusing agreement
     * again does nothing.
     */
    public final void loadPolicyText(boolean user) {
        if (this.agreementMode == null || this.agreementMode.get() != user) {
            if (this.agreementMode == null) this.agreementMode = new AtomicBoolean(user);
            else agreementMode.set(user);
            binding.titleText.setText(user ? "用户服务协议" : "隐私服务协议");
            ContentConfig config = ContentConfig.getInstance(AppHolder.context);
            String content;
            if (user)
                content = config.getUserAgreement();
            else
                content = config.getPrivacyPolicy();
            if (!TextUtils.isEmpty(content)) {
                binding.loadingView.setVisibility(View.GONE);
                binding.contentText.setText(content);
                binding.scrollView.scrollTo(0, 0);
            } else {
                binding.loadingView.setVisibility(View.VISIBLE);
                // Marks the previous fetch cancelled; that only stops it if it hasn't reached its
                // download yet, otherwise its focus check in run discards the result.
                if (pendingTask != null) pendingTask.cancelled = true;
                pendingTask = new ContentFetchTask(user);
                AppExecutors.getInstance().execute(pendingTask);
            }

        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v instanceof TextView) {
            // The focused tab turns white and the unfocused one white_80.
            int color = v.getContext().getResources().getColor(hasFocus ? R.color.white : R.color.white_80);
            ((TextView) v).setTextColor(color);
        }
        if (hasFocus) {
            // Any focused view other than the agreement tab loads the privacy text.
            loadPolicyText(v == binding.userAgreementTab);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down is handled. Up/down scroll by 100 pixels and are consumed, so focus does
        // not leave the tab. Other keys return false and keep their default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            boolean used = false;
            int delta = 100;
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                binding.scrollView.smoothScrollBy(0, -delta);
                used = true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                binding.scrollView.smoothScrollBy(0, delta);
                used = true;
            }
            return used;
        }
        return false;
    }
}

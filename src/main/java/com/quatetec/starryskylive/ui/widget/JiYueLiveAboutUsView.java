/*
 * Builds a TV "about" panel with a QR code, version text, contact email, a privacy-policy item and
 * a log-upload item. The constructor inflates and scales the layout, then initViews binds the
 * children, draws the QR code and wires focus styling and key handling. The upload and version
 * items show only while UploadSwitch is enabled; otherwise seven left presses on the privacy item
 * reveal them and enable the switch. OK on the privacy item opens the privacy dialog once
 * setFragmentManager has supplied a manager, and each setVisibility(VISIBLE) repaints the QR code
 * and version.
 */
package com.quatetec.starryskylive.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.premium.acme.R;
import com.starry.uicompat.scale.ScaleSizeUtil;

import core.common.base.log.LogUploader;
import core.common.base.util.AboutInfo;
import core.common.base.util.AppConfig;
import core.common.base.util.QrCodeUtil;
import core.live.app.feature.UploadSwitch;
import core.live.app.feature.dialog.DialogHelper;
import core.live.app.ui.focus.OverStep;
import core.source.info.SourceInfo;

public class JiYueLiveAboutUsView extends CarveLineLFrameLayout implements View.OnKeyListener {
    private Context context;
    private View bigBgView;
    private View defaultBgView;
    private ImageView qrView;
    // 版本号
    private TextView versionView;
    // 邮箱
    private TextView emailView;
    // 隐私协议
    private TextView privacyPolicyView;
    // 上传日志
    private TextView uploadView;

    // 在隐私协议上按左键的次数，达到 7 次时显示上传按钮
    private int counter = 0;

    private OverStep overStep = null;

    /**
     * Set through setFragmentManager; while it is null, OK or Enter on the privacy item opens
     * nothing.
     */
    private FragmentManager fragmentManager;

    public JiYueLiveAboutUsView(Context context) {
        this(context, null);
        this.context = context;
    }

    public JiYueLiveAboutUsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * The other constructors end here. Scaling runs after inflation so the inflated children are
     * resized too, and initViews comes last because it looks those children up by id.
     */
    public JiYueLiveAboutUsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_aboutus, this, true);
        ScaleSizeUtil.getInstance().scaleViewNew(this);
        initViews();
    }

    private void setTxt(boolean hasFocus) {
        uploadView.setBackgroundResource(hasFocus ? R.drawable.bg_item_lx_maincontent : R.drawable.bg_item_lx_maincontent_default);
        if (hasFocus) {
            uploadView.setText("上传日志");
        } else {
            SpannableString spannableString = new SpannableString("上传日志");
            spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_txt)), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            uploadView.setText(spannableString);
        }
    }

    /**
     * Returns true only while the upload or privacy child currently holds focus. It does not
     * report whether any focusable child exists.
     */
    @Override
    public boolean hasFocusable() {
        if (uploadView != null) {
            if (uploadView.hasFocus()) {
                return true;
            }
        }
        if (privacyPolicyView != null) {
            if (privacyPolicyView.hasFocus()) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("SetTextI18n")
    public final void initViews() {
        bigBgView = findViewById(R.id.aboutus_big_bg);
        defaultBgView = findViewById(R.id.aboutus_default_bg);
        qrView = findViewById(R.id.aboutus_qr);
        // loadQrCode draws into qrView, so it has to run after qrView is looked up.
        loadQrCode();
        versionView = findViewById(R.id.aboutus_version);
        versionView.setText(AboutInfo.getVersionText());
        emailView = findViewById(R.id.aboutus_email);
        privacyPolicyView = findViewById(R.id.aboutus_privacy_policy);
        uploadView = findViewById(R.id.aboutus_upload);
        // A focused item switches to the highlight text color and background, and losing focus
        // restores the default color and background.
        privacyPolicyView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                privacyPolicyView.setTextColor(hasFocus ? context.getResources().getColor(R.color.color_crumb) :
                        context.getResources().getColor(R.color.white_100));
                privacyPolicyView.setBackgroundResource(hasFocus ? R.drawable.bg_item_maincontent : R.drawable.bg_item_commonwhite20);
            }
        });
        uploadView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                uploadView.setTextColor(hasFocus ? context.getResources().getColor(R.color.color_crumb) :
                        context.getResources().getColor(R.color.white_100));
                uploadView.setBackgroundResource(hasFocus ? R.drawable.bg_item_maincontent : R.drawable.bg_item_commonwhite20);
            }
        });
        // Clicking hands off to LogUploader. The key listener set next is this view's onKey, which
        // never consumes a key, so OK still reaches this click.
        uploadView.setOnClickListener(v -> {
            LogUploader.upload();
        });
        uploadView.setOnKeyListener(this);
        //判断是否开启了上传按钮
        if (UploadSwitch.getInstance().isEnabled()) {
            uploadView.setVisibility(View.VISIBLE);
            versionView.setVisibility(VISIBLE);
            bigBgView.setVisibility(VISIBLE);
            // The large background goes with the visible version and upload items, and the default
            // background goes with the hidden state. The reveal path below swaps them the same
            // way.
            defaultBgView.setVisibility(GONE);
        } else {
            uploadView.setVisibility(View.GONE);
            versionView.setVisibility(View.GONE);
            bigBgView.setVisibility(GONE);
            defaultBgView.setVisibility(VISIBLE);
        }
        // The email and privacy items show in both states. The email address is read from
        // AppConfig once, at init.
        emailView.setVisibility(VISIBLE);
        privacyPolicyView.setVisibility(VISIBLE);
        emailView.setText("联系我们: " + AppConfig.getInstance().contactEmail);
        privacyPolicyView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                // Only ACTION_DOWN is examined, so each repeat of a held key counts as another
                // press, and ACTION_UP passes through unhandled.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // While upload is hidden, every left press is consumed so focus stays on the
                    // privacy item. Presses one to six change nothing; the seventh reveals the
                    // items and enables UploadSwitch, so initViews takes the visible branch while
                    // the switch stays on.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && uploadView.getVisibility() != VISIBLE) {
                        handled = true;
                        counter++;
                        if (counter == 7) {
                            //显示上传按钮
                            uploadView.setVisibility(View.VISIBLE);
                            versionView.setVisibility(VISIBLE);
                            bigBgView.setVisibility(VISIBLE);
                            defaultBgView.setVisibility(GONE);
                            UploadSwitch.getInstance().setEnabled(true);
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && uploadView.getVisibility() == VISIBLE) {
                        //上传按钮获取焦点
                        uploadView.requestFocus();
                        handled = true;
                    } else if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) && fragmentManager != null) {
                        DialogHelper.show(DialogHelper.TYPE_PRIVACY, fragmentManager);
                    }
                }
                return handled;
            }
        });
    }

    /**
     * Prefers the privacy item, which initViews always makes visible. The upload item is used only
     * when the privacy item is missing or hidden.
     */
    public void requestDefaultFocus() {
        if (privacyPolicyView != null && privacyPolicyView.getVisibility() == VISIBLE) {
            privacyPolicyView.requestFocus();
        } else if (uploadView != null) {
            uploadView.requestFocus();
        }
    }

    /**
     * This listener is set on uploadView. Returning false consumes nothing, so default handling
     * such as OK-as-click and focus search goes ahead.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Takes the payload from AboutInfo and appends a newline and the source parameter. Any
     * Throwable from that step is swallowed, so the QR code is still drawn with whatever text was
     * built before the failure.
     */
    public final void loadQrCode() {
        StringBuilder stringBuilder = AboutInfo.buildQrContent();
        try {
            stringBuilder.append("\n");
            stringBuilder.append("&benliu=");
            stringBuilder.append(SourceInfo.getInstance().getSource());
        } catch (Throwable ignored) {

        }
        QrCodeUtil.display(qrView, stringBuilder.toString(), ScaleSizeUtil.getInstance().scaleHeight(220), 0);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setOverStep(OverStep overStep) {
        this.overStep = overStep;
    }

    @Override
    public void setVisibility(int visibility) {
        // qrView is null until initViews runs, so earlier calls only reach the superclass.
        // Afterwards, becoming visible redraws the QR code from AboutInfo.getQrContent and
        // refreshes the version text.
        if (visibility == VISIBLE && qrView != null) {
            String qrUrl = AboutInfo.getQrContent();
            QrCodeUtil.display(qrView, qrUrl, ScaleSizeUtil.getInstance().scaleHeight(220), 0);
            if (versionView != null) {
                versionView.setText(AboutInfo.getVersionText());
            }
        }
        super.setVisibility(visibility);
    }
}

/*
 * Shows a grid of member products and, for the chosen product, a payment QR code with its price.
 * initViews builds the ProductAdapter and sends item clicks to showProduct. Both showProduct and
 * selectItem end in loadProductQr, which starts a loading animation and asks QrRequester for the
 * product code. The qrView tag holds the key of the product whose QR code is shown; it is set only
 * on success and cleared on errors and on clicks, so reselecting the shown product skips the
 * request. Error tips and the price are applied through UiExecutor.
 */
package com.quatetec.starryskylive.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridView;

import api.market.Product;

import com.premium.acme.R;
import com.starry.base.user.entity.QrCodeDataEntity;
import com.starry.uicompat.scale.ScaleSizeUtil;
import com.quatetec.starryskylive.ui.maincontent.widget.ProductView;

import core.common.base.image.ImageLoader;
import core.common.base.qrcode.event.QrCallback;
import core.common.base.qrcode.event.QrEventLog;
import core.common.base.request.QrRequester;
import core.common.base.util.LoadingAnimator;
import core.common.base.util.PriceFormatter;
import core.common.base.util.QrCodeUtil;
import core.common.base.util.UiExecutor;
import core.live.app.feature.product.adapter.ProductAdapter;

public class JiYueProductView extends ProductView {

    private VerticalGridView gridView;
    private ImageView qrView;
    private ImageView tipIconView;
    private TextView priceView;
    private TextView tipTextView;

    public JiYueProductView(@NonNull Context context) {
        this(context, null);
    }

    public JiYueProductView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JiYueProductView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_product_lx;
    }

    private void onItemClicked(View v, int position, Presenter.ViewHolder rowViewHolder, Object item) {
        showProduct(item);
    }

    /**
     * The adapter goes into the inherited adapter field. The click listener passes only the item
     * on, to showProduct, and grid rows get a vertical gap of 3 scaled pixels.
     */
    @Override
    public void initViews() {
        this.adapter = new ProductAdapter();
        ((ProductAdapter) adapter).setOnItemViewClickedListener((v, position, rowViewHolder, item) -> onItemClicked(v, position, rowViewHolder, item));
        this.gridView = findViewById(R.id.product_hg);
        gridView.setVerticalMargin(ScaleSizeUtil.getInstance().scaleHeight(3));
        gridView.setGravity(Gravity.CENTER);
        gridView.setAdapter(adapter);
        this.qrView = findViewById(R.id.product_qriv);
        this.tipIconView = findViewById(R.id.product_tipicon);
        this.priceView = findViewById(R.id.product_pricetv);
        this.tipTextView = findViewById(R.id.product_tiptv);
    }

    @Override
    public View getGridView() {
        return gridView;
    }

    @Override
    public int getGridChildCount() {
        return gridView.getChildCount();
    }

    @Override
    public boolean isGridFocused() {
        return gridView.hasFocus();
    }


    @Override
    public void requestGridFocus() {
        gridView.requestFocus();
    }

    @Override
    public void setGridSelection(int position) {
        gridView.setSelectedPosition(position);
    }

    /**
     * The adapter's select returns the product at index. A QR load runs only when doSelect is
     * true, so a focus-only move keeps the current QR code. If the adapter is not a
     * ProductAdapter, nothing happens.
     */
    @Override
    public void selectItem(boolean doFocus, boolean doSelect, int index) {
        if (adapter instanceof ProductAdapter) {
            Product.MemberProduct memberProduct = ((ProductAdapter) adapter).select(doFocus, doSelect, index);
            if (doSelect) {
                loadProductQr(memberProduct);
            }
        }
    }

    /**
     * After the base reset, the price reads "0" until a QR load succeeds.
     */
    @Override
    public void resetViews() {
        super.resetViews();
        priceView.setText("0");
    }

    @Override
    public void attach(FragmentManager fragmentManager, String lastQrViewTag) {
        super.attach(fragmentManager, lastQrViewTag);
        // Without a fragment manager, the tip icon, tip text and overlay are all hidden.
        if (fragmentManager == null) {
            // 默认不显示任何二维码提示
            hideTips();
        }
    }

    @Override
    public int getGridSelectIndex() {
        return gridView.getSelectedPosition();
    }

    /**
     * Removing the tag makes the next loadProductQr request again, even for the same product.
     */
    public void clearQrTag() {
        if (qrView == null) {
            return;
        }
        qrView.setTag(R.id.tag_qr_view, null);
    }

    /**
     * Both spans are placed by counting back from the end, so they rely on a second line of
     * exactly ten characters. For the 16-character timeout text, the color span covers indices 7
     * to 12, the bracketed key name, and the size span covers 6 to 16, the whole second line. If
     * the tip is shorter than ten characters, setSpan throws; the exception is caught and the text
     * is returned with any span already set.
     */
    private SpannableString createTipSpan(String tip) {
        SpannableString spanStr = new SpannableString(tip);
        try {
            int color = getContext().getResources().getColor(R.color.color_txt);
            spanStr.setSpan(new ForegroundColorSpan(color), tip.length() - 9, tip.length() - 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new AbsoluteSizeSpan(ScaleSizeUtil.getInstance().scaleTextSize(22f)), spanStr.length() - 10, spanStr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        } catch (Exception ignored) {

        }
        return spanStr;
    }

    public void hideTips() {
        if (tipIconView != null) {
            tipIconView.setVisibility(GONE);
        }
        if (tipTextView != null) {
            tipTextView.setVisibility(GONE);
        }
        if (overlayView != null) {
            overlayView.setVisibility(GONE);
        }
    }

    /**
     * Items other than MemberProduct are ignored. Clearing the tag first means a click on the
     * product already shown fetches a fresh QR code instead of being skipped.
     */
    public void showProduct(Object item) {
        if (!(item instanceof Product.MemberProduct)) {
            return;
        }
        clearQrTag();
        loadProductQr((Product.MemberProduct) item);
    }

    private void loadProductQr(Product.MemberProduct memberProduct) {
        // A null product gets the error tip that asks for the page to be reopened, not the
        // OK-retry tip.
        if (memberProduct == null) {
            showTipOnUi(R.drawable.ic_qr_error, new SpannableString("二维码加载失败\n请重新打开页面试试"));
            return;
        }
        // The duplicate check uses the product code, or toString when the code is empty. The
        // request below always sends getPCode.
        final String productKey = !TextUtils.isEmpty(memberProduct.getPCode()) ? memberProduct.getPCode() : memberProduct.toString();
        Object oldTag = qrView.getTag(R.id.tag_qr_view);
        if (oldTag != null && TextUtils.equals(oldTag.toString(), productKey)) {
            // 同一个商品不用重复加载
            return;
        }
        // 隐藏下错误提示
        tipIconView.setVisibility(View.GONE);
        tipTextView.setVisibility(View.GONE);
        qrView.setVisibility(View.VISIBLE);

        // 显示个正在加载的效果
        try {
            // The old image is blanked so only the loading animation shows while the request runs.
            qrView.setImageDrawable(null);
        } catch (Exception ignored) {

        }

        LoadingAnimator.getInstance().start(qrView, "product");
        QrRequester.getInstance().request(memberProduct.getPCode(), new QrCallback() {
            @Override
            public void onTimeout() {
                showTipOnUi(R.drawable.ic_qr_error, createTipSpan("二维码超时\n按【OK键】重新加载"));
                QrEventLog.getInstance().log("支付二维码超时");
            }

            @Override
            public void onFailure() {
                QrRequester.getInstance().release();
                showTipOnUi(R.drawable.ic_qr_error, createTipSpan("二维码加载失败\n按【OK键】重新加载"));
            }

            @Override
            public void onError(int errorCode) {
                QrRequester.getInstance().release();
                showTipOnUi(R.drawable.ic_qr_error, createTipSpan("二维码加载失败\n按【OK键】重新加载"));
            }

            @Override
            public void onStatus(boolean isIndex) {
            }

            @Override
            public void onSuccess(QrCodeDataEntity data) {
                // Missing data or an empty URL is handled as a failure. On success the QR code is
                // drawn at 438 scaled height, the tag records productKey so this product is
                // skipped until the tag is cleared, and the formatted price is posted.
                if (data == null || data.getData() == null || TextUtils.isEmpty(data.getData().getUrl())) {
                    onFailure();
                    return;
                }
                QrCodeUtil.display(qrView, data.getData().getUrl(), ScaleSizeUtil.getInstance().scaleHeight(438), 0);
                qrView.setTag(R.id.tag_qr_view, productKey);
                setPriceOnUi(PriceFormatter.format(memberProduct.getPrice()));
            }
        }, "product", "product_pay");

    }

    /**
     * Posted to UiExecutor. It clears the tag so a retry loads again, stops the animation and
     * replaces the QR image with the icon and tip text; any exception inside is swallowed.
     */
    private void showTipOnUi(int res, SpannableString tip) {
        UiExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                clearQrTag();
                try {
                    LoadingAnimator.getInstance().stop(qrView);
                    qrView.setVisibility(View.GONE);
                    tipIconView.setVisibility(View.VISIBLE);
                    tipTextView.setVisibility(View.VISIBLE);
                    ImageLoader.load(tipIconView.getContext(), res, tipIconView, null);
                    tipTextView.setText(tip);
                } catch (Exception ignored) {

                }
            }
        });
    }

    private void setPriceOnUi(String price) {
        UiExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                priceView.setText(price);
            }
        });
    }
}

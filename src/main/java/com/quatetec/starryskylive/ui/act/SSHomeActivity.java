/*
 * Home screen that wires the product view and the about view to the fragment manager. It shows the
 * exit dialog on back, and it lets countdown overlays ask whether the product grid has focus.
 */
package com.quatetec.starryskylive.ui.act;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.premium.acme.R;
import com.quatetec.starryskylive.ui.widget.JiYueLiveAboutUsView;
import com.quatetec.starryskylive.ui.widget.JiYueProductView;

import app.promo.dialog.ExitDialogFragment;

import core.dialog.DialogManager;

/**
 * The home screen: products with their payment QR, and the about view.
 */
public class SSHomeActivity extends FragmentActivity {
    private JiYueProductView productView;
    private JiYueLiveAboutUsView aboutView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        productView = findViewById(R.id.home_product);
        aboutView = findViewById(R.id.home_about);
        aboutView.setFragmentManager(getSupportFragmentManager());
        // A null tag matches no product code, so the first product is selected.
        productView.attach(getSupportFragmentManager(), null);
        // Once the views are in the window, where focus requests take effect.
        aboutView.post(aboutView::requestDefaultFocus);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never closes the activity by itself and leaving goes
        // through the dialog.
        DialogManager.showWithTag(new ExitDialogFragment(), getSupportFragmentManager(), ExitDialogFragment.TAG);
    }

    /** True while the user is choosing a product. */
    public boolean shouldHideCountdown() {
        return productView.isGridFocused();
    }
}

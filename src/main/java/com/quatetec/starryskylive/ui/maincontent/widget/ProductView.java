/*
 * Base for product views. The constructor inflates the subclass's layout into this frame and lets
 * the subclass set up its views. attach loads the product list, gives it to the adapter and
 * selects an item. Subclasses supply the grid and its focus and selection operations. adapter,
 * overlayView and fragmentManager are public state shared with subclasses and callers.
 */
package com.quatetec.starryskylive.ui.maincontent.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import api.market.Product;

import core.live.app.feature.product.adapter.ProductAdapter;

import java.util.List;

/**
 * A product list beside its payment QR: the subclass gives the layout and the grid.
 */
public abstract class ProductView extends FrameLayout {
    public RecyclerView.Adapter<?> adapter;
    public View overlayView;
    public FragmentManager fragmentManager;

    public ProductView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These abstract calls run inside the superclass constructor, before the subclass's field
        // initializers, so getLayoutId and initViews must not rely on subclass fields set there.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        initViews();
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract View getGridView();

    public abstract int getGridChildCount();

    public abstract boolean isGridFocused();

    public abstract void requestGridFocus();

    public abstract void setGridSelection(int position);

    public abstract void selectItem(boolean doFocus, boolean doSelect, int index);

    public abstract int getGridSelectIndex();

    public void resetViews() {
    }

    /** Lists the products and selects the one keyed lastQrViewTag, else the first. */
    public void attach(FragmentManager fragmentManager, String lastQrViewTag) {
        this.fragmentManager = fragmentManager;
        List<Product.MemberProduct> products = Product.load(getContext());
        // An adapter of another type, or no adapter, gets no products, but the selection below
        // still runs.
        if (adapter instanceof ProductAdapter) {
            ((ProductAdapter) adapter).setProducts(products);
        }
        int index = 0;
        // The loop does not stop at a match, so with duplicate codes the last one wins. With no
        // match, or an empty list, index stays 0. Example: codes A, B, A with tag A give index 2.
        for (int i = 0; i < products.size(); i++) {
            if (TextUtils.equals(products.get(i).getPCode(), lastQrViewTag)) {
                index = i;
            }
        }
        setGridSelection(index);
        // The grid position is set first, then the item is selected without taking focus.
        selectItem(false, true, index);
    }
}

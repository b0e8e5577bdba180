/*
 * Adapts core.BaseBindingFragment to subclasses that implement initViews and releaseViews.
 * initView forwards to initViews, initData does nothing, and releaseViews runs when the view is
 * destroyed.
 */
package app.base.core;

import androidx.databinding.ViewDataBinding;

/**
 * The same base as core.BaseBindingFragment under the names initViews and releaseViews.
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends core.BaseBindingFragment<B> {

    public abstract void initViews();

    public abstract void releaseViews();

    @Override
    public void initView() {
        initViews();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroyView() {
        // Runs before super so the binding's views are still in place while subclasses release
        // them.
        releaseViews();
        super.onDestroyView();
    }
}

/*
 * Base dialog fragment. onAttach keeps the context, onCreateView asks the subclass for a binding
 * and returns its root, and onViewCreated posts initView and then initData to run after the view
 * is attached.
 */
package core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment whose view comes from a data binding: createBinding inflates it, then initView and
 * initData set it up once it is in its window.
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends DialogFragment {
    public Context context;
    public B binding;

    public abstract B createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding stays null until this runs, so subclasses can use it only from onCreateView on.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Once the view is in its window, where focus requests take effect.
        view.post(() -> {
            // initView runs before initData, once for each created view.
            initView();
            initData();
        });
    }
}

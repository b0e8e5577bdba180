/*
 * Chooses the concrete binding class for an inflated view from both the layout id and the tag that
 * data binding writes on the layout's root. Each branch needs the two to agree, so a view inflated
 * from one layout cannot be bound as another.
 */
package com.premium.acme;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ExitDialogBindingImpl;
import app.ui.binding.PrivacyDialogBindingImpl;
import app.ui.binding.StreamCountdownBindingImpl;
import app.ui.binding.TrialCountdownBindingImpl;

/**
 * The layout-to-binding map that the data binding compiler generates for the app.
 */
public class DataBinderMapperImpl {

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // A view not inflated through data binding has no tag and fails here, before any branch.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        if (layoutId == R.layout.fragment_exit && "layout/fragment_exit_0".equals(tag)) {
            return new ExitDialogBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_privacy && "layout/dialog_privacy_0".equals(tag)) {
            return new PrivacyDialogBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_trial_countdown && "layout/dialog_trial_countdown_0".equals(tag)) {
            return new TrialCountdownBindingImpl(component, view);
        }
        if (layoutId == R.layout.dialog_stream_countdown && "layout/dialog_stream_countdown_0".equals(tag)) {
            return new StreamCountdownBindingImpl(component, view);
        }
        // Reached for unknown layouts and for a tag that does not match its layout id.
        throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
    }
}

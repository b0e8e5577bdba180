/*
 * Shows an exit confirmation built from a data-bound layout. initViews fills the two button
 * labels, wires both buttons to onClick and to focus handlers, and puts focus on the cancel
 * button. onClick either finishes the whole app or dismisses the dialog, chosen by the clicked
 * view's id. On TV devices the focus handlers switch each button's text between white when focused
 * and black when not, and every device also gets ViewUtils.setFocusState.
 */
package app.promo.dialog;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.premium.acme.R;
import com.starry.base.entity.ExitDialogData;

import app.base.core.BaseBindingFragment;
import app.base.core.util.ActivityUtils;
import app.base.core.util.DeviceUtils;
import app.base.core.util.ViewUtils;
import app.ui.binding.ExitDialogBinding;

public class ExitDialogFragment extends BaseBindingFragment<ExitDialogBinding> implements View.OnClickListener {
    public static final String TAG = ExitDialogFragment.class.getName();


    @Override
    public ExitDialogBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return ExitDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void onClick(View v) {
        // Only the two ids checked below act; a click from any other view does nothing.
        int id = v.getId();
        if (id == R.id.exit_sure) {
            ActivityUtils.finishApp(getActivity());
        } else if (id == R.id.exit_cancle) {
            // Dismisses even if the host has already saved its state, accepting that the dismissal
            // may not be kept in that saved state.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void initViews() {
        String sureStr = context.getString(R.string.exit_dialog_sure);
        String cancleStr = context.getString(R.string.exit_dialog_cancle);
        // The two resource strings are wrapped in one ExitDialogData and handed to the binding
        // through setData.
        binding.setData(new ExitDialogData(sureStr, cancleStr));
        binding.sureButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.sureButton.setOnFocusChangeListener((v, hasFocus) -> updateSureFocus(v, hasFocus));
        binding.cancelButton.setOnFocusChangeListener((v, hasFocus) -> updateCancelFocus(v, hasFocus));
        // On TV the confirm button starts in the unfocused colour, the same black that
        // updateSureFocus sets when focus leaves it.
        if (DeviceUtils.isTvDevice()) {
            binding.sureButton.setTextColor(Color.BLACK);
        }
        // Cancel takes the initial focus, so the default target is dismissing rather than
        // quitting.
        binding.cancelButton.requestFocus();
    }

    @Override
    public void releaseViews() {

    }

    /**
     * Ignores its view argument and always updates binding.sureButton; the colour swap applies
     * only on TV, while the focus state is set on every device.
     */
    private void updateSureFocus(View view, boolean hasFocus) {
        if (DeviceUtils.isTvDevice()) {
            if (hasFocus) {
                binding.sureButton.setTextColor(Color.WHITE);
            } else {
                binding.sureButton.setTextColor(Color.BLACK);
            }
        }
        ViewUtils.setFocusState(binding.sureButton, hasFocus);
    }

    /**
     * Mirrors updateSureFocus for binding.cancelButton, again ignoring the view argument.
     */
    private void updateCancelFocus(View view, boolean hasFocus) {
        if (DeviceUtils.isTvDevice()) {
            if (hasFocus) {
                binding.cancelButton.setTextColor(Color.WHITE);
            } else {
                binding.cancelButton.setTextColor(Color.BLACK);
            }
        }
        ViewUtils.setFocusState(binding.cancelButton, hasFocus);
    }
}

/*
 * Binds the exit dialog layout. The constructor maps the root and two id'd buttons, setData stores
 * an ExitDialogData and marks it dirty, and executeBindings later copies its two texts onto the
 * buttons. mDirtyFlags records what changed since the last bind and is read and cleared under the
 * instance lock. requestRebind schedules the bind rather than running it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.premium.acme.R;

public class ExitDialogBindingImpl extends ExitDialogBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the bindings array built by mapBindings. Slot 0 is the root, so the
        // array has 3 entries.
        sViewsWithIds.put(R.id.exit_cancle, 1);
        sViewsWithIds.put(R.id.exit_sure, 2);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ExitDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ExitDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once its binding has been made from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the bit for a full rebind, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public void setData(@Nullable com.starry.base.entity.ExitDialogData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Puts the data's two texts on the buttons.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before mData is read, so a setData that lands during the bind sets
            // them again and schedules another pass.
            mDirtyFlags = 0;
        }
        com.starry.base.entity.ExitDialogData data = mData;
        // With no data, both buttons are given null text.
        String sure = data != null ? data.getSure() : null;
        String cancle = data != null ? data.getCancle() : null;
        this.sureButton.setText(sure);
        this.cancelButton.setText(cancle);
    }
    // dirty flag: 0x1 data, 0x2 null
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

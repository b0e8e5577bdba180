/*
 * Binds the timeshift screen layout, which has no bound variables, to its views. The static table
 * gives 17 view ids slots 1 to 17. mapBindings fills an 18-slot array with the root at slot 0, and
 * the constructor passes those views to TimeshiftBindingBase in the order of its parameters. The
 * dirty flag only records that a rebind is pending, and executeBindings clears it without touching
 * any view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.premium.acme.R;

public class TimeshiftBinding extends TimeshiftBindingBase {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's number is its index in the bindings array, and the casts in the constructor
        // rely on these exact indices.
        sViewsWithIds.put(R.id.bg_timeshift, 1);
        sViewsWithIds.put(R.id.focus_placeholder, 2);
        sViewsWithIds.put(R.id.program_shift_qr, 3);
        sViewsWithIds.put(R.id.hgv_shift_program_dates, 4);
        sViewsWithIds.put(R.id.hgv_shift_programs, 5);
        sViewsWithIds.put(R.id.hgv_shift_empty, 6);
        sViewsWithIds.put(R.id.fl_shift_seek, 7);
        sViewsWithIds.put(R.id.sv_shift_seek, 8);
        sViewsWithIds.put(R.id.fl_shift_action, 9);
        sViewsWithIds.put(R.id.v_shift_action, 10);
        sViewsWithIds.put(R.id.fl_shift_time, 11);
        sViewsWithIds.put(R.id.v_shift_time_text, 12);
        sViewsWithIds.put(R.id.skv_shift_epg_loading, 13);
        sViewsWithIds.put(R.id.tv_shift_epg_loading, 14);
        sViewsWithIds.put(R.id.center_tip, 15);
        sViewsWithIds.put(R.id.center_tip_pause, 16);
        sViewsWithIds.put(R.id.center_tip_text, 17);
    }

    public TimeshiftBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 covers the 17 mapped ids plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public TimeshiftBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not slot order: slot 1 (bg_timeshift) comes
        // first, the root from slot 0 second, then the center tip views from slots 15 to 17, while
        // the epg loading spinner and text come later from slots 13 and 14.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.leanback.widget.HorizontalGridView) bindings[4]
            , (androidx.leanback.widget.HorizontalGridView) bindings[5]
            , (com.quatetec.starryskylive.ui.widget.TsProgramQrView) bindings[3]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[13]
            , (com.quatetec.starryskylive.ui.fragment.timeshift.seekbar.SeekView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag of rootContainer, a view held by the parent, before the root view is
        // tagged with this binding.
        rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Collapses the all-ones initial value to the one bit this binding uses;
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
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
        // Reports success for any id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags ends the pending state; no view values are written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

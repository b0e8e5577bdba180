/*
 * Immutable pair of texts for the exit dialog's two buttons, read by the exit dialog binding's
 * executeBindings.
 */
package com.starry.base.entity;

public class ExitDialogData {
    private final String sure;
    private final String cancle;

    public ExitDialogData(String sure, String cancle) {
        this.sure = sure;
        this.cancle = cancle;
    }

    public String getSure() {
        return sure;
    }

    public String getCancle() {
        return cancle;
    }
}

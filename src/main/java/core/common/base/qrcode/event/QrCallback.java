/*
 * Callback for a QR request, with one method per outcome and the parsed answer on success.
 */
package core.common.base.qrcode.event;

import com.starry.base.user.entity.QrCodeDataEntity;

public interface QrCallback {
    void onTimeout();

    void onFailure();

    void onError(int errorCode);

    void onStatus(boolean isIndex);

    void onSuccess(QrCodeDataEntity data);
}

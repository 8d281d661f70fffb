// Stands in for BGAQRCode's QRCodeView (the library is not served; there is no camera here): a
// decoded text is handed in with deliver(), as the camera preview would, while spotting.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate mDelegate;
    protected boolean mSpotAble;
    private boolean previewing;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        previewing = true;
    }

    public void startSpot() {
        mSpotAble = true;
        startCamera();
    }

    public void stopCamera() {
        mSpotAble = false;
        previewing = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    public void deliver(String text) {
        if (previewing && mSpotAble && mDelegate != null) {
            mSpotAble = false;
            mDelegate.onScanQRCodeSuccess(text);
        }
    }
}

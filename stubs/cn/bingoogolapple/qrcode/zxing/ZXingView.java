// Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode), not served by the registry: the ZXing-decoding view.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {
    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

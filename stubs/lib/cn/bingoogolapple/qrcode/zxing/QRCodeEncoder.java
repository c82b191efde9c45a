// Stand-in for QRCodeEncoder (no registry serves it).
package cn.bingoogolapple.qrcode.zxing;

import android.graphics.*;
import com.google.zxing.*;

/**
 * No hints; the library sets charset, correction level, margin.
 */
public class QRCodeEncoder {
	public static Bitmap syncEncodeQRCode(String content, int size, int color) {
		try {
			com.google.zxing.common.BitMatrix m = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
			int[] px = new int[size * size];
			for (int i = 0; i < px.length; i++) px[i] = m.get(i % size, i / size) ? color : Color.WHITE;
			return Bitmap.createBitmap(px, size, size, Bitmap.Config.ARGB_8888);
		} catch (Exception e) { return null; }
	}
}

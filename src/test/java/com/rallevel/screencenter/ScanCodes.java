/*
 * Builds one camera preview frame showing a QR code and hands it straight to the scanner's
 * CameraView, as if the camera had captured it.
 */
package com.rallevel.screencenter;

import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.prinono.widget.fastscan.view.CameraView;

import java.util.Arrays;

/** A QR code held in front of the scanner's camera: one preview frame whose luminance is the code. */
public final class ScanCodes {

    /**
     * Width and height of both the preview and the encoded code, in pixels.
     */
    private static final int FRAME = 240;

    private ScanCodes() {
    }

    /** Shows the text as a QR code to the scanner's camera. */
    public static void show(ScreenMainActivity scanner, String text) throws Exception {
        CameraView cameraView = scanner.findViewById(R.id.qrdecoderview);
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(FRAME, FRAME);
        camera.setParameters(parameters);
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, FRAME, FRAME);
        // A YUV 4:2:0 frame has 240 × 240 = 57,600 luma bytes followed by 28,800 chroma bytes. The
        // fill of 128 gives neutral chroma, and the loop then writes 0 for dark modules and 255
        // for light ones into the luma.
        byte[] frame = new byte[FRAME * FRAME * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < FRAME; y++) {
            for (int x = 0; x < FRAME; x++) {
                frame[y * FRAME + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        cameraView.onPreviewFrame(frame, camera);
        camera.release();
    }
}

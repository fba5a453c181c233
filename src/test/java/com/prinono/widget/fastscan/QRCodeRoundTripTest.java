/*
 * Checks that the QR encoder and decoder agree. Text with JSON punctuation and non-ASCII
 * characters is encoded at a given width and colour, written as a PNG to a temporary file, and
 * decoded back from that file's path. A plain white bitmap and a path to no file both decode to
 * null. Native graphics mode gives the bitmap real pixels to compress and decode.
 */
package com.prinono.widget.fastscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeRoundTripTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void encodedCodeSavedAsPictureDecodesToTheSameText() throws Exception {
        String text = "{\"inviteCode\":\"8K2Q7\",\"openClassId\":\"课堂-01\"}";
        Bitmap code = QRCodeEncoder.syncEncodeQRCode(text, 280, Color.parseColor("#FF16B88A"));
        assertEquals(280, code.getWidth());

        // TemporaryFolder removes the picture when the test ends.
        File picture = folder.newFile("code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(text, QRCodeDecoder.syncDecodeQRCode(picture.getAbsolutePath()));
    }

    @Test
    public void pictureWithoutCodeGivesNull() {
        Bitmap blank = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertNull(QRCodeDecoder.syncDecodeQRCode(blank));
        assertNull(QRCodeDecoder.syncDecodeQRCode("/no/such/picture.png"));
    }
}

package com.valratix.fubei.shop.common.qrcode;

import com.google.zxing.common.BitMatrix;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a QR code matrix as an image (zxing's javase writer does the work).
 */
public class MatrixToImageWriter {

    /**
     * Throws IOException when no image writer exists for the format name.
     */
    public static void writeToStream(BitMatrix matrix, String format, OutputStream stream) throws IOException {
        com.google.zxing.client.j2se.MatrixToImageWriter.writeToStream(matrix, format, stream);
    }
}

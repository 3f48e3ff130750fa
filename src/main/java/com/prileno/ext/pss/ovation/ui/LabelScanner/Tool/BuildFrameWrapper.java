/*
 * Wraps image data in Mobile Vision frames for the text recognizer, either raw bytes at a fixed
 * rotation or a bitmap rotated for a read orientation.
 */
package com.prileno.ext.pss.ovation.ui.LabelScanner.Tool;

import android.graphics.Bitmap;

import com.google.android.gms.vision.Frame;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class BuildFrameWrapper {

    /**
     * Maps a read orientation to the rotation the recognizer applies: 90 and 270 swap, while 0 and
     * 180 keep their own values. Only these four constants have entries.
     */
    private static Map<ReadOrientation, Integer> frameRotations;

    static {
        frameRotations = new HashMap<ReadOrientation, Integer>() {{
            put(ReadOrientation.ORIENTATION_0, Frame.ROTATION_0);
            put(ReadOrientation.ORIENTATION_90, Frame.ROTATION_270);
            put(ReadOrientation.ORIENTATION_180, Frame.ROTATION_180);
            put(ReadOrientation.ORIENTATION_270, Frame.ROTATION_90);
        }};
    }

    /**
     * Builds a frame from raw image bytes with an id and timestamp, always at ROTATION_0.
     */
    public static Frame build(byte[] byteBuffer, int width, int height, int frameId, long timestampMillis, int format) {
        return new Frame.Builder()
                .setImageData(ByteBuffer.wrap(byteBuffer), width, height, format)
                .setId(frameId)
                .setTimestampMillis(timestampMillis)
                .setRotation(Frame.ROTATION_0)
                .build();
    }

    /**
     * The rotation comes from the table; for example ORIENTATION_270 gives Frame.ROTATION_90.
     */
    public static Frame build(Bitmap bitmap, ReadOrientation frameOrientation) {
        int rotation = frameRotations.get(frameOrientation);
        return new Frame.Builder()
                .setBitmap(bitmap)
                .setRotation(rotation)
                .build();
    }
}

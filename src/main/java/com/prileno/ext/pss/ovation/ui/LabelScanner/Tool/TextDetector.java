/*
 * Mobile Vision processor that splits recognized text blocks into words and hands each word to a
 * listener.
 */
package com.prileno.ext.pss.ovation.ui.LabelScanner.Tool;

import android.util.Log;
import android.util.SparseArray;

import com.prileno.ext.pss.ovation.ui.Utils.Structure.IEventListener;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextBlock;

public class TextDetector implements Detector.Processor<TextBlock> {

    private final IEventListener<String> onTextDetectedListener;

    public TextDetector(IEventListener<String> onTextDetectedListener) {
        this.onTextDetectedListener = onTextDetectedListener;
    }

    @Override
    public void release() {
    }

    @Override
    public void receiveDetections(Detector.Detections<TextBlock> detections) {
        // Blocks with a value are split into their components, with one listener call and one
        // debug log per word; a block of three words gives three calls, in index order.
        SparseArray<TextBlock> items = detections.getDetectedItems();
        for (int i = 0; i < items.size(); ++i) {
            TextBlock item = items.valueAt(i);
            if (item != null && item.getValue() != null)
                for (Text word : item.getComponents()) {
                    onTextDetectedListener.onListen(word.getValue());
                    Log.d("TEXT_DETECTED", "Word: " + word.getValue());
                }
        }
    }
}

/*
 * Drives a camera preview that reads text from a region of each frame. A ScanLabelEvent starts a
 * scan: startScan turns the requested rectangle into percentages of the preview, installs a frame
 * processor and arms a two-second timeout. Each byte-array frame becomes a bitmap that goes to the
 * Mobile Vision TextRecognizer, whose TextDetector reports each word as a TextDetectionEvent. The
 * scan ends when a receiver answers finished or when the timeout fires. The event dispatcher also
 * toggles the torch and sets the read orientation, which both the size calculation and the frame
 * rotation use.
 */
package com.prileno.ext.pss.ovation.ui.LabelScanner.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.prileno.ext.pss.ovation.R;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Events.ChangeCameraFlashModeEvent;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Events.FrameBitmapEvent;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Events.ScanLabelEvent;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Events.SwitchReadOrientationEvent;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Events.TextDetectionEvent;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Tool.BuildFrameWrapper;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Tool.ReadOrientation;
import com.prileno.ext.pss.ovation.ui.LabelScanner.Tool.TextDetector;
import com.prileno.ext.pss.ovation.ui.Utils.Common.AppUtils;
import com.prileno.ext.pss.ovation.ui.Utils.Common.Values;
import com.prileno.ext.pss.ovation.ui.Utils.Fragments.AppFragment;
import com.google.android.gms.vision.text.TextRecognizer;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.size.Size;

public class LabelScannerFragment extends AppFragment {

    private CameraView cameraView;
    /**
     * True while a scan is active; startScan ignores requests while it is set, and finishScan
     * clears it.
     */
    private boolean rendering = false;
    private FrameProcessor frameProcessor;
    private Handler handler = new Handler();
    /**
     * One timeout instance, kept in a field so the same object can be both posted and removed.
     */
    private Runnable handlerCallback = getRunnable();
    private TextDetector ocrDetectorProcessor;
    private TextRecognizer textRecognizer;
    /**
     * Last word reported by the detector; reset at the start of each scan and sent as the result
     * when the timeout fires.
     */
    private String textDetected = "";
    /**
     * Read by startScan to choose which preview side each rectangle side is measured against, and
     * by processFrame for the rotation given to the recognizer; changed by
     * SwitchReadOrientationEvent.
     */
    private ReadOrientation currentOrientation = ReadOrientation.ORIENTATION_270;

    private Runnable getRunnable() {
        // Runs when two seconds pass with no finishing answer: it reports the last word seen,
        // which may be empty, with no callback, then stops the scan.
        return () -> {
            if (getEventDispatcher() != null)
                getEventDispatcher().Dispatch(new TextDetectionEvent(textDetected, null));

            finishScan();
            handler.removeCallbacks(handlerCallback);
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_label_scanner, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cameraView = view.findViewById(R.id.camera);
        // Lets the camera view follow this fragment's lifecycle, alongside the explicit open and
        // close calls below.
        cameraView.setLifecycleOwner(this);
        cameraView.addCameraListener(cameraListener());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Handlers are registered only when a dispatcher exists at attach time; otherwise this
        // fragment reacts to no events.
        if (getEventDispatcher() != null) {
            getEventDispatcher().RegisterHandler(ScanLabelEvent.class, event -> {
                startScan(event.RectWidth, event.RectHeight);
            });

            getEventDispatcher().RegisterHandler(ChangeCameraFlashModeEvent.class, event -> {
                if (cameraView == null) return;
                boolean flashMode;
                // Toggles between TORCH and OFF; any other current mode counts as unlit and
                // switches to TORCH. The callback receives true when the torch is on.
                if (cameraView.getFlash() == Flash.TORCH) {
                    cameraView.setFlash(Flash.OFF);
                    flashMode = false;
                } else {
                    cameraView.setFlash(Flash.TORCH);
                    flashMode = true;
                }

                event.Callback.onEventCall(flashMode);
            });

            getEventDispatcher().RegisterHandler(SwitchReadOrientationEvent.class, event -> {
                currentOrientation = event.ReadOrientationSwitched;
            });
        }
    }

    private void startScan(float rectWidth, float rectHeight) {
        if (!rendering) {
            int widthInPerc;
            int heightInPerc;
            // In the 90 and 270 readings the label lies sideways to the preview, so the
            // rectangle's height is measured against the view height for the width share, and the
            // width against the view width. Example: 1080x1920 view, orientation 270, rect 300x150
            // gives width round(150*100/1920) = 8 and height round(300*100/1080) = 28.
            if (currentOrientation.equals(ReadOrientation.ORIENTATION_90) || currentOrientation.equals(ReadOrientation.ORIENTATION_270)) {
                widthInPerc = Math.round(rectHeight * 100 / cameraView.getHeight());
                heightInPerc = Math.round(rectWidth * 100 / cameraView.getWidth());
            } else {
                widthInPerc = Math.round(rectWidth * 100 / cameraView.getWidth());
                heightInPerc = Math.round(rectHeight * 100 / cameraView.getHeight());
            }

            // Cleared so that a timeout with no detections reports an empty string.
            textDetected = "";
            // The lambda captures the percentages, so an orientation change during a scan alters
            // the frame rotation but not the size until the next scan.
            frameProcessor = frame -> processFrame(frame, widthInPerc, heightInPerc, false);
            cameraView.addFrameProcessor(frameProcessor);
            rendering = true;
            handler.postDelayed(handlerCallback, 2000);
        }
    }

    private void finishScan() {
        // Called both from the detector's finished callback and from the timeout runnable.
        if (frameProcessor != null)
            cameraView.removeFrameProcessor(frameProcessor);

        if (handler != null)
            handler.removeCallbacks(handlerCallback);

        rendering = false;
    }

    private void processFrame(Frame frame, int widthInPerc, int heightInPerc, boolean flip) {
        Bitmap bitmap;
        Size size = frame.getSize();
        int format = frame.getFormat();
        // Only frames that carry a byte array are converted; frames with any other data class are
        // dropped.
        if (frame.getDataClass() == byte[].class) {
            // Passes the frame's format and size, a fixed 90, the percentages from startScan and
            // the flip flag to AppUtils.byteArrayToBitmap.
            bitmap = AppUtils.byteArrayToBitmap((byte[]) frame.getData(), format, size.getWidth(), size.getHeight(), 90, widthInPerc, heightInPerc, flip);
            if (bitmap != null) {
                // The bitmap is fed to the recognizer, rotated for the current orientation, and is
                // also published as a FrameBitmapEvent for other listeners.
                textRecognizer.receiveFrame(BuildFrameWrapper.build(bitmap, currentOrientation));
                if (getEventDispatcher() != null)
                    getEventDispatcher().Dispatch(new FrameBitmapEvent(bitmap));
            }
        }
    }

    private CameraListener cameraListener() {
        return new CameraListener() {
            @Override
            public void onCameraOpened(CameraOptions options) {
                // A new recognizer is built on each open and released in onCameraClosed, so these
                // two callbacks must stay paired.
                textRecognizer = new TextRecognizer.Builder(getContext()).build();
                // Each word both publishes a TextDetectionEvent and becomes textDetected; a
                // receiver ends the scan by calling back with true.
                ocrDetectorProcessor = new TextDetector(text -> {
                    if (getEventDispatcher() != null)
                        getEventDispatcher().Dispatch(new TextDetectionEvent(text, finished -> {
                            if (finished)
                                finishScan();
                        }));

                    textDetected = text;
                });

                textRecognizer.setProcessor(ocrDetectorProcessor);

                // When the recognizer is not operational, a warning is shown only if the sticky
                // storage-low broadcast is present: registerReceiver with a null receiver returns
                // that sticky intent, or null if there is none.
                if (!textRecognizer.isOperational()) {
                    IntentFilter lowStorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
                    boolean hasLowStorage = false;
                    if (getActivity() != null)
                        hasLowStorage = getActivity().registerReceiver(null, lowStorageFilter) != null;
                    if (hasLowStorage) {
                        Toast.makeText(getContext(), R.string.low_storage_error, Toast.LENGTH_LONG).show();
                        Log.w(Values.TAG_SCANNER_LOW_MEMORY, getString(R.string.low_storage_error));
                    }
                }
            }

            @Override
            public void onCameraClosed() {
                textRecognizer.release();
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opening here and closing in onPause drive onCameraOpened and onCameraClosed, and with
        // them the creation and release of the recognizer.
        cameraView.open();
    }

    @Override
    public void onPause() {
        super.onPause();
        cameraView.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cameraView.destroy();
    }
}

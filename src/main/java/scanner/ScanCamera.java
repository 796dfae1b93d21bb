/*
 * Runs one camera2 session with two outputs, the Flutter texture for preview and imageReader for
 * decoding. CameraStateCallback.onOpened calls start, which builds the repeating preview request;
 * setFlash later edits and resubmits that request's builder. Frames reach onFrame on the
 * main-thread handler, and only while scanning is true is the luminance plane decoded, each text
 * found going to the sink. close releases the session, the device and the reader.
 */
package scanner;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Surface;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.Arrays;

/** The scanner's camera: previews into a Flutter texture and, while scanning, decodes its frames
 * with zxing and sends each text found to the event sink. */
public class ScanCamera {
    public final CameraManager cameraManager;
    public final String cameraId;
    public final Size previewSize;
    public final io.flutter.embedding.engine.renderer.SurfaceTextureEntry textureEntry;
    private final stream.EventSinkHolder sink;
    private final MultiFormatReader reader = new MultiFormatReader();
    private final Handler handler = new Handler(Looper.getMainLooper());
    public ImageReader imageReader;
    public CaptureRequest.Builder requestBuilder;
    public boolean scanning;
    private CameraDevice device;
    private CameraCaptureSession session;

    public ScanCamera(Activity activity, io.flutter.embedding.engine.renderer.SurfaceTextureEntry textureEntry, stream.EventSinkHolder sink, String cameraName, String resolutionPreset) {
        this.cameraManager = activity.getSystemService(CameraManager.class);
        this.cameraId = cameraName;
        this.textureEntry = textureEntry;
        this.sink = sink;
        // String.valueOf turns a null preset into "null", which falls to the 640x480 default, as
        // does any unlisted name; "max" shares 3840x2160 with "ultraHigh".
        this.previewSize = switch (String.valueOf(resolutionPreset)) {
            case "low" -> new Size(352, 288);
            case "high" -> new Size(1280, 720);
            case "veryHigh" -> new Size(1920, 1080);
            case "ultraHigh", "max" -> new Size(3840, 2160);
            default -> new Size(640, 480);
        };
    }

    /** Starts the preview on the opened camera: the texture and the frame reader are its targets. */
    public void start(CameraDevice cameraDevice) throws CameraAccessException {
        device = cameraDevice;
        SurfaceTexture texture = textureEntry.surfaceTexture;
        texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
        Surface preview = new Surface(texture);
        requestBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        requestBuilder.addTarget(preview);
        // imageReader must already be set, because its surface is both a request target and a
        // session output.
        requestBuilder.addTarget(imageReader.getSurface());
        // Frames are delivered through the main looper's handler, so decoding in onFrame runs on
        // the main thread.
        imageReader.setOnImageAvailableListener(this::onFrame, handler);
        device.createCaptureSession(Arrays.asList(preview, imageReader.getSurface()), new CameraCaptureSession.StateCallback() {
            @Override
            public void onConfigured(CameraCaptureSession configured) {
                session = configured;
                try {
                    // The repeating request keeps both surfaces fed until close; if it cannot be
                    // set, the camera is closed.
                    session.setRepeatingRequest(requestBuilder.build(), null, handler);
                } catch (CameraAccessException e) {
                    close();
                }
            }

            @Override
            public void onConfigureFailed(CameraCaptureSession failed) {
                close();
            }
        }, handler);
    }

    public void setFlash(boolean on) throws CameraAccessException {
        requestBuilder.set(CaptureRequest.FLASH_MODE, on ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
        // Needs start to have run, since requestBuilder is created there; before the session is
        // configured, the change is only kept in the builder and onConfigured submits it.
        if (session != null) session.setRepeatingRequest(requestBuilder.build(), null, handler);
    }

    private void onFrame(ImageReader frames) {
        // acquireLatestImage skips older queued frames, so a slow decode drops frames instead of
        // falling behind.
        Image image = frames.acquireLatestImage();
        if (image == null) return;
        try {
            if (scanning) {
                // Plane 0 is read as luminance, and its row stride is passed as the data width so
                // that row padding is cropped away by the image width and height.
                Image.Plane luminance = image.getPlanes()[0];
                ByteBuffer buffer = luminance.getBuffer();
                byte[] data = new byte[buffer.remaining()];
                buffer.get(data);
                sink.success(reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(data, luminance.getRowStride(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false)))).getText());
            }
        } catch (NotFoundException noCode) {
            // A frame without a code sends nothing.
        } finally {
            // Both steps run for every frame, found or not: the shared reader is reset for the
            // next decode, and closing the image frees one of the reader's limited buffers.
            reader.reset();
            image.close();
        }
    }

    /**
     * Each part is closed only if present and then cleared, so a repeated call, or one before
     * start, does nothing.
     */
    public void close() {
        if (session != null) session.close();
        if (device != null) device.close();
        if (imageReader != null) imageReader.close();
        session = null;
        device = null;
        imageReader = null;
    }
}

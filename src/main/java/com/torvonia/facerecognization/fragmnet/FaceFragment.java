/*
 * Runs a liveness check with the front camera. The preview surface opens the camera in
 * surfaceCreated and hands each frame to onPreviewFrame. onPreviewFrame looks for a face, draws
 * its box on a transparent overlay surface, and moves through three prompts (open mouth, shake
 * head, take picture) after FRAMES_PER_STEP consecutive frames with a face. mStep and mFrames are
 * shared between the frame callback and showStep, which swaps the prompt image. The camera is
 * released when the surface goes away or the view is destroyed.
 */
package com.torvonia.facerecognization.fragmnet;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.torvonia.facerecognization.R;
import com.torvonia.facerecognization.db.StaticArguments;
import com.torvonia.facerecognization.face.FaceRect;

/**
 * 人脸识别（活体检测）: 前置摄像头预览，依次提示 张嘴 -> 摇头 -> 拍照，完成后显示成功。
 * 需要 android.permission.CAMERA。
 * 这里没有人脸识别引擎：预览帧中间区域亮度有起伏（不是空白画面）就算看到了人脸，
 * 每一步连续看到 FRAMES_PER_STEP 帧后进入下一步。
 */
public class FaceFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Number of consecutive face frames each step needs; a single frame without a face resets the
     * count to zero.
     */
    private static final int FRAMES_PER_STEP = 10;
    private Activity mActivity;
    private SurfaceView mPreview, mFaceView;
    private ImageView mAnim;
    private Camera mCamera;
    private int mStep = StaticArguments.FACE_OPEN_MOUTH;
    /**
     * Consecutive frames with a face in the current step.
     */
    private int mFrames;
    private final Paint mPaint = new Paint();

    public FaceFragment() {
    }

    /**
     * mActivity is set only by this constructor, so after recreation through the empty constructor
     * onCreateView falls back to getActivity().
     */
    public FaceFragment(Activity activity) {
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mActivity == null) {
            mActivity = getActivity();
        }
        View view = inflater.inflate(R.layout.fragment_face, container, false);
        mPreview = (SurfaceView) view.findViewById(R.id.surface_fragment_face_preview);
        mFaceView = (SurfaceView) view.findViewById(R.id.surface_fragment_face_face);
        mAnim = (ImageView) view.findViewById(R.id.img_fragment_face_anim);
        // Puts the overlay surface above the preview, and the transparent format lets the preview
        // show through wherever the overlay is cleared.
        mFaceView.setZOrderMediaOverlay(true);
        mFaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
        mPreview.getHolder().addCallback(this);
        mPaint.setColor(Color.GREEN);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        // Shows the prompt for the starting step before any frame arrives.
        showStep();
        return view;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // If opening fails, the partly opened camera is released and the fail icon is shown;
            // no frames arrive, so the steps never advance.
            mCamera = Camera.open(frontCamera());
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            releaseCamera();
            mAnim.setImageResource(R.drawable.icon_information_fail);
            Toast.makeText(mActivity, "无法打开摄像头", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Once REG_FACE is reached, frames still in flight are ignored.
        if (mStep == StaticArguments.REG_FACE || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        FaceRect face = findFace(data, size.width, size.height);
        drawFace(face, size.width, size.height);
        if (face == null) {
            mFrames = 0;
            return;
        }
        // Pre-increment: the tenth consecutive face frame makes mFrames 10 and passes, so a step
        // takes exactly FRAMES_PER_STEP frames.
        if (++mFrames < FRAMES_PER_STEP) {
            return;
        }
        mFrames = 0;
        // Order is open mouth, then shake head, then take picture, then REG_FACE; any other step
        // value also ends at REG_FACE.
        if (mStep == StaticArguments.FACE_OPEN_MOUTH) {
            mStep = StaticArguments.FACE_SHAKE_HEAD;
        } else if (mStep == StaticArguments.FACE_SHAKE_HEAD) {
            mStep = StaticArguments.FACE_HAS_TAKE_PPICTURE;
        } else {
            mStep = StaticArguments.REG_FACE;
            // Stops further frame callbacks once the check has finished.
            camera.setPreviewCallback(null);
            Toast.makeText(mActivity, "人脸识别成功", Toast.LENGTH_SHORT).show();
        }
        showStep();
    }

    /**
     * 取预览帧(NV21)中间一半区域的亮度，标准差够大就当作有人脸，返回这块区域。
     */
    private FaceRect findFace(byte[] data, int width, int height) {
        // NV21 puts width*height luma bytes first, so a shorter buffer cannot be sampled.
        if (width <= 0 || height <= 0 || data.length < width * height) {
            return null;
        }
        long sum = 0, sq = 0, n = 0;
        // Samples every fourth pixel in each direction over the middle half. For a 640x480
        // preview, y runs 120..356 and x runs 160..476, which gives 60 rows by 80 columns, n =
        // 4800.
        for (int y = height / 4; y < height * 3 / 4; y += 4) {
            for (int x = width / 4; x < width * 3 / 4; x += 4) {
                int v = data[y * width + x] & 0xff;
                sum += v;
                // v*v is at most 65025; the long accumulator holds the running total.
                sq += v * v;
                n++;
            }
        }
        if (n == 0) {
            return null;
        }
        double mean = (double) sum / n;
        // Variance computed as mean of squares minus squared mean, clamped at 0 because rounding
        // can push it slightly negative. A uniform gray frame gives sd 0.
        double sd = Math.sqrt(Math.max(0, (double) sq / n - mean * mean));
        // Below 12 the area counts as blank; otherwise the standard deviation becomes the score.
        if (sd < 12) {
            return null;
        }
        FaceRect face = new FaceRect();
        // The bound is always the fixed middle half in preview coordinates.
        face.bound.set(width / 4, height / 4, width * 3 / 4, height * 3 / 4);
        face.score = (float) sd;
        return face;
    }

    //在上层 surface 上画出人脸区域
    private void drawFace(FaceRect face, int width, int height) {
        SurfaceHolder holder = mFaceView.getHolder();
        Canvas canvas = holder.lockCanvas();
        // lockCanvas gives null while the overlay surface is not ready, and the frame is then not
        // drawn.
        if (canvas == null) {
            return;
        }
        // Clearing first removes the previous box, so a frame without a face leaves the overlay
        // empty.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (face != null) {
            // Scales preview coordinates to the overlay. A 640x480 preview on a 1280x960 canvas
            // gives sx = sy = 2, so the box 160,120,480,360 is drawn at 320,240,960,720.
            float sx = (float) canvas.getWidth() / width, sy = (float) canvas.getHeight() / height;
            canvas.drawRect(face.bound.left * sx, face.bound.top * sy, face.bound.right * sx, face.bound.bottom * sy, mPaint);
        }
        holder.unlockCanvasAndPost(canvas);
    }

    private void showStep() {
        if (mStep == StaticArguments.FACE_OPEN_MOUTH) {
            mAnim.setImageResource(R.drawable.img_face_open_mouth);
        } else if (mStep == StaticArguments.FACE_SHAKE_HEAD) {
            mAnim.setImageResource(R.drawable.img_face_left_head);
        } else if (mStep == StaticArguments.FACE_HAS_TAKE_PPICTURE) {
            mAnim.setImageResource(R.drawable.img_face_front);
        } else {
            mAnim.setImageResource(R.drawable.icon_information_success);
        }
    }

    /**
     * Index of the first front-facing camera, or 0 when there is none.
     */
    private int frontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Can run twice (surfaceDestroyed and then onDestroyView); the null check and the reset make
     * the second call do nothing. The callback is cleared before stopping.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}

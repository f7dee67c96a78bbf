/*
 * Shows a fake incoming video call: a bundled clip loops in a VideoView while the front camera
 * previews into a surface view. Setup runs from AnswersVideoPresenter.attach through initViews,
 * which loads an interstitial, picks the clip from the shared MainApplication.playMode counter,
 * and opens the camera; the surface callbacks then attach and start the preview. Closing shows the
 * interstitial when it is loaded, and its listener then stops the preview and finishes. Otherwise
 * closing stops the preview and finishes directly.
 */
package com.evtelin.prankcallshfa.Feature.answersvideo;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.VideoView;

import com.evtelin.prankcallshfa.MainApplication;
import com.evtelin.prankcallshfa.R;
import com.evtelin.prankcallshfa.base.BaseActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AnswersVideoActivity extends BaseActivity implements
        AnswersVideoView, SurfaceHolder.Callback {

    public static void start(Context context) {
        Intent intent = new Intent(context, AnswersVideoActivity.class);
        context.startActivity(intent);
    }

    private AnswersVideoPresenter presenter;

    private SurfaceView mCameraView;

    Camera camera;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Build.VERSION.SDK_INT < 26 ? R.layout.activity_answers_video : R.layout.activity_answers_video_2);
        presenter = new AnswersVideoPresenter(this);
        presenter.attach(this);
    }

    @Override
    public void onReady() {

    }

    @Override
    public void initViews() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new VideoInterstitialCloseListener(this));
        final VideoView videoHolder = findViewById(R.id.videoPlay);
        Uri video;
        // every third call plays the other clip
        switch (MainApplication.playMode) {
            case 1:
                video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video_call);
                break;
            case 0:
                video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video_call);
                break;
            // Trace: playMode 0 and 1 play video_call, and the increment below moves them to 1 and
            // 2; at 2 this branch plays video_call_2 and sets -1, so the increment returns it to
            // 0.
            default:
                video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video_call_2);
                MainApplication.playMode = -1;
                break;
        }
        videoHolder.setVideoURI(video);
        videoHolder.setOnPreparedListener(new LoopingPlayerListener(this));
        videoHolder.start();

        // The counter lives in MainApplication, so it persists across openings of this screen for
        // the life of the process.
        MainApplication.playMode++;

        mCameraView = findViewById(R.id.surfaceCam);
        mCameraView.getHolder().addCallback(this);
        mCameraView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        openFrontCamera();
    }

    public void onClick(View v) {
        if (v.getId() == R.id.ibRefuse)
            closeCall();
    }

    /**
     * Back does not call super, so the screen only closes through closeCall, after any
     * interstitial.
     */
    @Override
    public void onBackPressed() {
        closeCall();
    }

    public void closeCall() {
        if (interstitialAd.isLoaded() && interstitialAd != null) {
            interstitialAd.show();
        } else {
            if (camera != null)
                camera.stopPreview();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera is released only here; onPause and closeCall only stop the preview, so the
        // device stays held until destroy.
        if (camera != null)
            camera.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (camera != null)
            camera.stopPreview();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Scans every camera and tries to open each one that faces front; an open that throws
     * RuntimeException, such as a camera already in use, is ignored, and camera stays null when
     * none opens.
     */
    public void openFrontCamera() {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    camera = Camera.open(camIdx);
                } catch (RuntimeException e) {
                }
            }
        }
    }

    /**
     * Binds the preview to the newly created surface; any exception, including one from a null
     * camera, is only logged.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        try {
            camera.setPreviewDisplay(mCameraView.getHolder());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reconfigures on each surface change: takes the first supported preview size, rotates the
     * display 90 degrees for portrait, rebinds the holder and starts the preview.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int w, int h) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getSupportedPreviewSizes().get(0);

            parameters.setPreviewSize(size.width, size.height);
            camera.setParameters(parameters);
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }
}

/*
 * Scans a QR code with the back camera and adds the scanned serial to the mesh as an extender
 * through HeightsSDK. CameraX binds a preview, a capture use case and an analysis use case whose
 * frames go to QRAnlyzer on a single background thread. A broadcast with action ACTION_QR carries
 * the code to qr_reciever, which stores it in serial and starts addExtender. While an add is in
 * progress the receiver stays unregistered, and a countdown dialog is shown. A successful add
 * fetches the extender name and opens the success screen; a failed add shows an error dialog.
 * Denying camera permission leads to MeshBarcodeActivity instead.
 */
package il.co.sellaria.be.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.common.util.concurrent.ListenableFuture;
import com.nornetia.heightssdk.HeightsSDK;
import com.nornetia.heightssdk.Interface.HeightsCallback;
import com.nornetia.heightssdk.network.HeightsError;
import com.nornetia.heightssdk.network.response.ExtenderNameBySerial;
import com.nornetia.heightssdk.network.response.HeightsBaseResponse;
import com.syrovik.samtools.WebSocket.response.mesh.Mesh;

import il.co.sellaria.be.R;
import il.co.sellaria.be.common.ABeReciever;
import il.co.sellaria.be.common.BLog;
import il.co.sellaria.be.common.GuiHelper;
import il.co.sellaria.be.common.MeshHelper;
import il.co.sellaria.be.common.qr.QRAnlyzer;
import il.co.sellaria.be.custom.WaitDialog;
import il.co.sellaria.be.fragment.MeshCountdownDialogFragment;
import il.co.sellaria.be.fragment.MeshQrErrorDialogFragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class QrMeshActivity extends AActivity implements MeshCountdownDialogFragment.CountdownListener {
    /**
     * Matches the camera permission result in onRequestPermissionsResult to the request made in
     * getRuntimePermissions.
     */
    private static final int MY_CAMERA_REQUEST_CODE = 100;
    /**
     * Last scanned serial, written by the receiver and read by the countdown dialog, the name
     * lookup and the success intent.
     */
    String serial;
    /**
     * Countdown dialog for the current add attempt; dismissed when the add callback reports an
     * error or when onAddSucess runs.
     */
    DialogFragment countFragment;
    Button buttonPrintSn;
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * One analysis thread for the whole activity, so frames are analyzed one at a time; shut down
     * in onDestroy.
     */
    private final ExecutorService analysisExecutor = Executors.newSingleThreadExecutor();
    boolean isAfterDialog = false;
    /**
     * Attempt number passed to the error dialog: 1 for the first failure, then 2 for every later
     * one.
     */
    int trying = 1;

    ABeReciever qr_reciever = new ABeReciever() {

        @Override
        protected void prepareReciever(Context context, Intent intent) {
            GuiHelper.beep();
            // A missing code extra leaves serial null, and onAddSucess skips the name lookup in
            // that case.
            QrMeshActivity.this.serial = intent.getStringExtra("code");
            addExtender(serial);
        }
    };

    private void addExtender(String serial) {
        try {
            // Unregistering first means further scans are ignored until the receiver is registered
            // again in onAddSucess or onCountEnd. Android throws if the receiver is not
            // registered, which the catch absorbs.
            unregisterReceiver(qr_reciever);
        } catch (Exception ex) {
            BLog.e("SellariaBE", "reciever already unregistered");
        }
        runCountdown();
        BLog.i("SellariaBE", "Trying to add extender with serial: " + serial);
        // A non-null error or a null response both count as failure: the countdown is dismissed
        // and the error dialog is shown; otherwise onAddSucess continues with the name lookup.
        HeightsSDK.getInstance().addExtenderWithCallback(serial, new HeightsCallback() {
            @Override
            public void onResponse(HeightsBaseResponse response, HeightsError heightsError) {
                if (heightsError != null || response == null) {
                    countFragment.dismissAllowingStateLoss();
                    showError();
                } else {
                    onAddSucess();
                    BLog.i("SellariaBE", "Extender added with serial: " + serial);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_mesh);
        buttonPrintSn = findViewById(R.id.button_print_sn);
        // The SDK is initialized before getInstance is used on the next line.
        MeshHelper.initHeightsSDK(this);
        HeightsSDK.getInstance().findMasterDeviceAddress(null);
    }

    private void runCountdown() {
        isAfterDialog = true;
        countFragment = MeshCountdownDialogFragment.newInstance(serial);
        countFragment.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    protected void onResume() {
        // Registered on every resume, paired with the unregister in onPause.
        this.registerReceiver(this.qr_reciever, new IntentFilter("ACTION_QR"));
        getRuntimePermissions();
        // The listener is set here, before any permission result can arrive, so the denial path in
        // onRequestPermissionsResult can trigger it with callOnClick.
        buttonPrintSn.setOnClickListener(view -> {
            startActivity(new Intent(this, MeshBarcodeActivity.class));
            finish();
        });
        super.onResume();
    }

    private void getRuntimePermissions() {
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_CAMERA_REQUEST_CODE);
        } else {
            BLog.i("SellariaBE", "Camera Permission granted!");
            startCamera();
        }
    }

    private void startCamera() {
        // The provider arrives asynchronously; the listener binds the camera on the main thread
        // once it is ready.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            try {
                ProcessCameraProvider cameraProvider = (ProcessCameraProvider)
                        cameraProviderFuture.get();
                bindPreview(cameraProvider);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void bindPreview(ProcessCameraProvider cameraProvider) {
        Preview preview = new Preview.Builder().build();
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();
        try {
            // Clearing earlier bindings lets this run again on each resume without binding the
            // same use cases twice.
            cameraProvider.unbindAll();
            preview.setSurfaceProvider(((PreviewView) findViewById(R.id.previewView)).getSurfaceProvider());
            ImageCapture imageCapture =
                    new ImageCapture.Builder()
                            .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                            .build();

            ImageAnalysis imageAnalysis =
                    new ImageAnalysis.Builder()
                            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                            .build();
            imageAnalysis.setAnalyzer(analysisExecutor, new QRAnlyzer(this));
            // Binding to the activity lifecycle lets CameraX stop and restart the camera with the
            // activity.
            cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as happens when the request is interrupted, does nothing.
        if (requestCode == MY_CAMERA_REQUEST_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                BLog.i("SellariaBE", "Camera Permission granted!");
                startCamera();
            } else {
                // On denial the button's click handler runs, which opens MeshBarcodeActivity and
                // finishes this one.
                buttonPrintSn.callOnClick();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            unregisterReceiver(qr_reciever);
            // Also cancels a provider request that is still pending.
            cameraProviderFuture.cancel(false);
        } catch (Exception ex) {
            BLog.e("SellariaBE", "reciever already unregistered");
        }
    }

    @Override
    protected void onDestroy() {
        analysisExecutor.shutdown();
        super.onDestroy();
    }

    /**
     * Called by the add callback after the extender is added. It swaps the countdown for a wait
     * dialog while the name is fetched.
     */
    public void onAddSucess() {
        countFragment.dismissAllowingStateLoss();
        WaitDialog.show(this);
        if (serial != null && serial.length() > 0) {
            HeightsSDK.getInstance().getExtenderName(serial, new HeightsCallback() {
                @Override
                public void onResponse(HeightsBaseResponse response, HeightsError heightsError) {
                    WaitDialog.close();
                    if (response == null || heightsError != null) {
                        showError();
                        return;
                    }
                    // The name lookup is expected to answer with an ExtenderNameBySerial.
                    ExtenderNameBySerial res = (ExtenderNameBySerial) response;
                    // A response without a name is handled like a failed lookup.
                    if (res.getName() != null) {
                        Intent startIntent = new Intent(QrMeshActivity.this, MeshSuccessActivity.class);
                        startIntent.putExtra("name", res.getName());
                        startIntent.putExtra("serial", serial);
                        startActivity(startIntent);
                        finish();
                    } else {
                        showError();
                    }

                }


            });
        }
        // Runs right after the lookup is started, not after it answers, so scans are accepted
        // again while the name is being fetched.
        this.registerReceiver(this.qr_reciever, new IntentFilter("ACTION_QR"));
    }

    /**
     * The dialog cannot be dismissed by back or outside taps. An exception while showing it, for
     * example after the activity state is saved, is only logged.
     */
    private void showError() {
        try {
            MeshQrErrorDialogFragment alert = MeshQrErrorDialogFragment.newInstance(trying, MeshQrErrorDialogFragment.InstallType.QR);
            alert.setCancelable(false);
            alert.show(getSupportFragmentManager(), "ERROR_MESH_DIALOG");
            if (trying == 1)
                trying = 2;
        } catch (Exception ex) {
            BLog.e("SellariaBE", "Error to show dialog" + ex.getMessage());
        }
    }

    @Override
    public void onSucess(Mesh mesh) {
        // The extender is in the mesh list: HeightsSDK's add callback fetches its name and opens
        // the success screen (opening it here too would open it twice).
    }

    @Override
    public void onCountEnd() {
        // The end of the countdown lets the activity accept scans again.
        this.registerReceiver(this.qr_reciever, new IntentFilter("ACTION_QR"));
    }
}

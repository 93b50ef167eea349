/*
 * Captures a picture of one player's board and hands it to GameBoardAnalysisActivity. The picture
 * comes from the camera, or in debug mode from a picked image, and is passed on with the game and
 * the player index. onCreate restores the game and index from the intent or from saved state, then
 * starts the camera: directly once permission is already granted, or from
 * onRequestPermissionsResult after the request is answered. onStart fills in the player name and
 * so needs game to be set before it runs. A camera picture is first written to a file, and
 * analysis starts only in the write callback; a picked image's content URI is passed on as it is.
 */
package com.quanetro.kingdominoscore.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.databinding.ActivityCamera2Binding;
import com.quanetro.kingdominoscore.models.Constants;
import com.quanetro.kingdominoscore.models.Game;
import com.quanetro.kingdominoscore.services.FileHelper;
import com.quanetro.kingdominoscore.services.SettingsRepository;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

public class CameraActivity2 extends BaseActivity {

    /**
     * Key for the serialized Game in both the incoming intent and the saved instance state.
     */
    public static final String REQUEST_GAME = "REQUEST_GAME";
    private static final boolean USE_SNAPSHOT = false;
    /**
     * Matched in onRequestPermissionsResult so that results of any other permission request are
     * ignored.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1;
    /**
     * allPermissionsGranted loops over this array, so adding a permission here makes the camera
     * wait for it too.
     */
    private static final String[] REQUIRED_PERMISSIONS = new String[]{Manifest.permission.CAMERA};
    public static final String REQUEST_PLAYER_INDEX = "REQUEST_PLAYER_INDEX";
    /**
     * Both this field and playerIndex are restored in onCreate and saved in onSaveInstanceState,
     * so a recreated screen keeps the same game and player.
     */
    private Game game;
    private int playerIndex;
    private ActivityCamera2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityCamera2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Only onPictureTaken drives the flow; the open, close and error events are just logged.
        binding.camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                CameraActivity2.this.processTakenPicture(result);
            }

            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                super.onCameraOpened(options);
                log("Camera opened");
            }

            @Override
            public void onCameraClosed() {
                super.onCameraClosed();
                log("Camera closed");
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                super.onCameraError(exception);
                log("Camera error: " + exception.getLocalizedMessage());
            }
        });

        // The load button, the take button and a click anywhere on the root view all start a
        // capture or a pick.
        binding.btnLoadPicture.setOnClickListener(v -> loadPicture());
        binding.btnTakePicture.setOnClickListener(v -> takePicture());
        binding.getRoot().setOnClickListener(v -> takePicture());

        // A tap on the camera preview itself also takes a picture.
        binding.camera.mapGesture(Gesture.TAP, GestureAction.TAKE_PICTURE);

        // On first creation the values come from the intent, with player 0 if the index extra is
        // missing; after recreation they come from the bundle written in onSaveInstanceState.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            game = (Game) intent.getSerializableExtra(REQUEST_GAME);
            playerIndex = intent.getIntExtra(REQUEST_PLAYER_INDEX, 0);
        }
        else {
            game = (Game) savedInstanceState.getSerializable(REQUEST_GAME);
            playerIndex = savedInstanceState.getInt(REQUEST_PLAYER_INDEX);
        }

        // Request camera permissions
        // Posted so that the preview grid is laid out and has its width when the sizes are chosen.
        if (allPermissionsGranted()) {
            binding.previewGameGrid.post(this::startCamera);
        } else {
            // Without permission the camera is not configured here; startCamera then runs from
            // onRequestPermissionsResult once the user grants it.
            ActivityCompat.requestPermissions(
                    this, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs after onCreate and again each time the screen becomes visible, so the debug
        // setting is re-read every time.
        this.bindModelToView();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On a denial the screen shows a toast and closes, so it never stays open without a
        // working camera.
        if (requestCode == REQUEST_CODE_PERMISSIONS){
            if (allPermissionsGranted()) {
                startCamera();
            } else {
                Toast.makeText(this,
                        R.string.msg_error_missing_permission,
                        Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    private boolean allPermissionsGranted() {
        // Returns false at the first permission not granted and true only when every entry is
        // granted.
        for(String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(getBaseContext(), permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The Game must be Serializable, because it is stored in the bundle as a whole.
        outState.putSerializable(REQUEST_GAME, game);
        outState.putInt(REQUEST_PLAYER_INDEX, playerIndex);
    }

    private void startCamera() {
        log("Camera starting");

        // The overlay grid gets one column per domain cell, e.g. DomainSize 5 gives 5 columns.
        binding.previewGameGrid.setColumnCount(game.getOptions().DomainSize);

        binding.camera.setMode(Mode.PICTURE);
        binding.camera.setAudio(Audio.OFF);
        binding.camera.setUseDeviceOrientation(false);

        // Both bounds use the grid's width, so the size must cover a square as wide as the grid,
        // e.g. a 1080 px wide grid needs at least 1080x1080.
        SizeSelector minSize = SizeSelectors.and(SizeSelectors.minWidth(binding.previewGameGrid.getWidth()), SizeSelectors.minHeight(binding.previewGameGrid.getWidth()));
        SizeSelector ratio1_1 = SizeSelectors.aspectRatio(AspectRatio.of(1, 1), 0);
        SizeSelector ratio3_4 = SizeSelectors.aspectRatio(AspectRatio.of(3, 4), 0);

        // or() uses the first selector that yields any size: the biggest exact 1:1 size large
        // enough, else the biggest exact 3:4 size large enough, else simply the biggest size; the
        // delta 0 means only exact ratios match.
        SizeSelector sizeSelector = SizeSelectors.or(
                SizeSelectors.and(ratio1_1, minSize, SizeSelectors.biggest()),
                SizeSelectors.and(ratio3_4, minSize, SizeSelectors.biggest()),
                SizeSelectors.biggest()
        );
        // Preview and picture use the same selector so that both get the same ratio.
        binding.camera.setPreviewStreamSize(sizeSelector);
        binding.camera.setPictureSize(sizeSelector);
        // Binds the camera to this activity's lifecycle so the library opens and closes it with
        // the screen; it is set after the configuration above.
        binding.camera.setLifecycleOwner(this);

        if (game.getOptions().isQueenDomino()){
            Toast.makeText(this, R.string.msg_remove_stuff_from_gameboard_before_taking_picture, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Registered as a field initializer, so it is in place before the activity starts, as the
     * activity result API requires; a cancelled result or one without data is ignored.
     */
    final ActivityResultLauncher<Intent> loadPictureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // There are no request codes
                    Intent data = result.getData();
                    if (data != null) {
                        this.startScoreBoardAnalysis(Uri.parse(data.getDataString()));
                    }
                }
            });

    private void loadPicture() {
        // Opens a chooser limited to image types; its result arrives in loadPictureLauncher.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent = Intent.createChooser(intent, "Select Image");
        loadPictureLauncher.launch(intent);
    }

    private void takePicture(){
        // The result arrives later, in the listener's onPictureTaken.
        binding.camera.takePicture();
    }

    private void processTakenPicture(PictureResult result) {
        // FileHelper supplies the destination file for the captured picture.
        var pictureFile = FileHelper.createPictureFile(this,"Camera");

        // The file is written asynchronously, and analysis starts only in the callback, after the
        // write has finished.
        result.toFile(pictureFile, file -> {
            Uri savedUri = Uri.fromFile(file);
            this.startScoreBoardAnalysis(savedUri);
        });
    }

    private void startScoreBoardAnalysis(Uri pictureFileUri) {
        // The URI is passed as a string, and GameBoardAnalysisActivity parses it back with
        // Uri.parse.
        Intent intent = new Intent(this, GameBoardAnalysisActivity.class);
        intent.putExtra(GameBoardAnalysisActivity.REQUEST_GAME, game);
        intent.putExtra(GameBoardAnalysisActivity.REQUEST_PLAYER_INDEX, playerIndex);
        intent.putExtra(GameBoardAnalysisActivity.REQUEST_PICTURE_URI, pictureFileUri.toString());
        startActivity(intent);
    }

    private void bindModelToView() {
        // In quick-score mode no name is shown; otherwise the name is taken from PlayerNames at
        // playerIndex.
        if (!game.getOptions().IsQuickScore) {
            binding.txtPlayerName.setText(game.getOptions().PlayerNames[this.playerIndex]);
        }

        var settingsRepository = new SettingsRepository(this);
        // The load-picture button is made visible only when the debug setting is on.
        if (settingsRepository.isDebugActive()){
            binding.btnLoadPicture.show();
        }
    }

    /**
     * All messages go to the shared LOG_TAG at debug level.
     */
    private void log(String text) {
        Log.d(Constants.LOG_TAG, text);
    }
}

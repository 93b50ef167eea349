/*
 * Splits a photo of a square player board into one crop per tile, labels each crop with an
 * on-device AutoML model through ML Kit, and writes the outcome back onto the Tile objects.
 * analyze builds the labeler, straightens the photo by its EXIF orientation, cuts a centered grid,
 * saves each crop and notifies the listener, then queues the crop for labeling. Each tile's
 * outcome, whether labeled, failed or unreadable, goes through setAnalysisResult, which decrements
 * the shared remaining count, closes the labeler at zero and reports the tile. Subclasses supply
 * how labels map onto a tile and back to a label name.
 */
package com.quanetro.kingdominoscore.services.analysis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.label.ImageLabel;
import com.google.mlkit.vision.label.ImageLabeler;
import com.google.mlkit.vision.label.ImageLabeling;
import com.google.mlkit.vision.label.automl.AutoMLImageLabelerLocalModel;
import com.google.mlkit.vision.label.automl.AutoMLImageLabelerOptions;
import com.quanetro.kingdominoscore.models.Constants;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.LaCourTokenTypes;
import com.quanetro.kingdominoscore.models.PlayerGameBoard;
import com.quanetro.kingdominoscore.models.Tile;
import com.quanetro.kingdominoscore.models.TileTypes;
import com.quanetro.kingdominoscore.services.FileHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

public abstract class GameBoardPictureAnalyzerBase implements IGameboardPictureAnalyzer {

    /**
     * ML Kit drops labels scoring below this, so a crop with no label at or above 0.25 arrives as
     * an empty list and its tile is marked unknown.
     */
    private static final float MIN_LAND_CONFIDENCE = 0.25F;

    private IGameBoardPictureAnalyzerListener listener = null;
    /**
     * Tiles not yet reported for the current analysis; set to the tile count before any result can
     * arrive, then decremented once per result, including from asynchronous labeler callbacks.
     */
    private int remainingTileCount = 0;
    /** The labeler of the running analysis; closed once its last tile is done. */
    private ImageLabeler labeler;

    @Override
    public void setListener(IGameBoardPictureAnalyzerListener listener) {
        this.listener = listener;
    }

    @Override
    public void analyze(Context context, PlayerGameBoard board, Uri imageUri, GameOptions options) {

        // Origins games use a separate model manifest from the app assets; both use the same
        // threshold.
        AutoMLImageLabelerLocalModel localModel =
                new AutoMLImageLabelerLocalModel.Builder()
                        .setAssetFilePath(options.isKingDominoOrigins() ? "kdo_manifest.json" : "manifest.json")
                        .build();

        AutoMLImageLabelerOptions autoMLImageLabelerOptions =
                new AutoMLImageLabelerOptions.Builder(localModel)
                        .setConfidenceThreshold(MIN_LAND_CONFIDENCE)
                        .build();

        labeler = ImageLabeling.getClient(autoMLImageLabelerOptions);
        Tile[] allTiles = board.getAllTiles();

        Bitmap fullBitmap;
        try {
            fullBitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), imageUri);
        } catch (IOException e) {
            e.printStackTrace();
            fullBitmap = null;
        }

        // On a load failure, or a null bitmap, every tile is reported as unknown, so the last-tile
        // signal still arrives.
        if (fullBitmap == null) {
            remainingTileCount = allTiles.length;
            for (Tile tile : allTiles) {
                setAnalysisResult(options, tile, null, null);
            }
            return;
        }

        // rotateBitmap turns the EXIF orientation code into a transform.
        int orientation = getExifOrientation(context, imageUri);
        Bitmap bitmap = rotateBitmap(fullBitmap, orientation);
        // The grid is taken as 95% of the shorter side, centered. Example: a 1000x800 photo gives
        // gridSize 760; with board size 5, tileSize is 152 and the offsets are 120 and 20.
        double gridSize = Math.min(bitmap.getHeight(), bitmap.getWidth()) * 0.95;
        // The cast applies to gridSize before dividing, so this is integer division and a few edge
        // pixels may fall outside every tile.
        int tileSize = (int) gridSize / board.getBoardSize();
        int xStartOffset = (int) (bitmap.getWidth() - gridSize) / 2;
        int yStartOffset = (int) (bitmap.getHeight() - gridSize) / 2;
        remainingTileCount = allTiles.length;
        for (Tile tile : allTiles) {
            // An interrupt means the screen that asked for the analysis is gone.
            if (Thread.currentThread().isInterrupted()) break;
            try {
                Bitmap tileBitmap = Bitmap.createBitmap(bitmap,
                        xStartOffset + (tile.X * tileSize),
                        yStartOffset + (tile.Y * tileSize),
                        tileSize, tileSize);

                // The crop is saved and its path set before labeling, so onTilePictureReady can
                // show it and enrichAnalysisModel can later copy it.
                File tileFile = FileHelper.createTileFile(context);
                FileHelper.saveBitmapToFile(tileBitmap, tileFile);
                tile.PictureUri = tileFile.getAbsolutePath();
                if (listener != null) {
                    listener.onTilePictureReady(tile);
                }
                // Labeling is asynchronous, so analyze returns before results arrive; the crop is
                // already upright, hence rotation 0.
                labeler.process(InputImage.fromBitmap(tileBitmap, 0))
                        .addOnSuccessListener(
                                labels -> setAnalysisResult(options, tile, labels, tileBitmap))
                        .addOnFailureListener(e -> {
                            Log.e(Constants.LOG_TAG, "Failed to analyze tile " + tile.X + "," + tile.Y, e);
                            setAnalysisResult(options, tile, null, tileBitmap);
                        });
            } catch (IOException e) {
                e.printStackTrace();
                setAnalysisResult(options, tile, null, null);
            }
        }
        bitmap.recycle();
    }

    @Override
    public void enrichAnalysisModel(GameOptions options, Tile tile) {
        // Without a saved crop there is nothing to copy; otherwise the crop goes to a public
        // folder named by the subclass label, such as ML/kdo_forest_2, and any failure is only
        // logged.
        if (tile.PictureUri != null && !tile.PictureUri.isEmpty()) {

            String path = FileHelper.FOLDER_NAME + "/ML/" + getLabel(options, tile);
            try {
                File targetFile = FileHelper.createPublicPersistentPictureFile(path);
                FileHelper.copy(new File(tile.PictureUri), targetFile);
            } catch (Exception e) {
                Log.d(Constants.LOG_TAG, "Error while saving file for enriching ML model in " + path, e);
            }
        }
    }

    /**
     * Called only with a non-empty label list, top label first; anything it throws is logged by
     * setAnalysisResult and the tile still counts as done.
     */
    protected abstract void SetTileFromLabel(GameOptions options,
                                             Tile tile, List<ImageLabel> labels, Bitmap bitmap);
    /**
     * Gives the label name for a tile's current values; enrichAnalysisModel uses it as a folder
     * name.
     */
    protected abstract String getLabel(GameOptions options, Tile tile);

    private int getExifOrientation(Context context, Uri imageUri) {
        // Reads EXIF from the stream the Uri opens, a file or a content Uri. On an IOException it
        // returns 0, which rotateBitmap's default branch leaves unrotated.
        try (InputStream input = Objects.requireNonNull(context.getContentResolver().openInputStream(imageUri))) {
            ExifInterface exif = new ExifInterface(input);
            // A missing tag yields ORIENTATION_UNDEFINED, which rotateBitmap also leaves
            // unrotated.
            return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns the input itself for normal or unrecognized codes; otherwise draws a filtered
     * transformed copy and recycles the input, so callers must use only the returned bitmap. If
     * memory runs out, the input comes back unrotated and still usable.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {

        Matrix matrix = new Matrix();
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                return bitmap;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                matrix.setScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                matrix.setRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                matrix.setRotate(180);
                break;
            // Flips and transposes are built as a turn followed by a horizontal mirror.
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                matrix.setRotate(180);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSPOSE:
                matrix.setRotate(90);
                matrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                matrix.setRotate(-90);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                matrix.setRotate(-90);
                matrix.postScale(-1, 1);
                break;
            default:
                return bitmap;
        }
        try {
            Bitmap bmRotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            bitmap.recycle();
            return bmRotated;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return bitmap;
        }
    }

    /**
     * Non-empty labels go to the subclass; null or empty labels reset the tile to unknown with no
     * token, crowns or confidence. The count drops either way, so a tile whose mapping throws
     * still counts as finished.
     */
    private void setAnalysisResult(GameOptions options,
                                   Tile tile, List<ImageLabel> labels, Bitmap bitmap) {

        if (labels != null && !labels.isEmpty()) {
            try {
                SetTileFromLabel(options, tile, labels, bitmap);
            } catch (Exception e) {
                Log.e(Constants.LOG_TAG, "Error setting result of analysis for tile " + tile.toString() + ": "
                        + labels.get(0).getText(), e);
            }
        } else {
            tile.TileType = TileTypes.unknown;
            tile.LaCourToken = LaCourTokenTypes.None;
            tile.CouronneCount = 0;
            tile.Confidence = 0;
        }
        remainingTileCount--;
        // The labeler is closed before the listener hears of the last tile.
        if (remainingTileCount <= 0) {
            labeler.close();
        }
        if (listener != null) {
            listener.onFinishedTileAnalysis(tile, remainingTileCount <= 0);
        }
    }
}

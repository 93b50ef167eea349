/*
 * Drives the board photo to score path through real screens. Each test reaches the camera screen
 * from Home or from a built intent, then feeds it a generated board photo, either through
 * HostCamera's next picture or through the picker result of debug mode's load button. It waits for
 * the analysis, edits tiles and reads back the board or the score. photo() draws each picture from
 * a letter legend in the nearest-colour models' colours, so a test knows what every tile should
 * read. await() waits on background work by pumping the main looper until a condition holds, and
 * the test hands each screen's started Intent to the next screen itself.
 */
package com.quanetro.kingdominoscore.activities;

import static com.quanetro.kingdominoscore.activities.UserSteps.click;
import static com.quanetro.kingdominoscore.activities.UserSteps.follow;
import static com.quanetro.kingdominoscore.activities.UserSteps.select;
import static com.quanetro.kingdominoscore.activities.UserSteps.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.size.Size;
import com.quanetro.kingdominoscore.Host;
import com.quanetro.kingdominoscore.HostCamera;
import com.quanetro.kingdominoscore.HostMediaStore;
import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.models.Game;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.LaCourTokenTypes;
import com.quanetro.kingdominoscore.models.PlayerGameBoard;
import com.quanetro.kingdominoscore.models.Tile;
import com.quanetro.kingdominoscore.models.TileTypeAnalysisResult;
import com.quanetro.kingdominoscore.models.TileTypes;
import com.quanetro.kingdominoscore.services.SettingsRepository;
import com.quanetro.kingdominoscore.services.analysis.TileColorAnalyzer;
import com.quanetro.kingdominoscore.tools.NearestColourModel;
import com.quanetro.kingdominoscore.viewModels.TileEditionViewModel;
import com.quanetro.kingdominoscore.views.GameGrid;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

/**
 * Board photo to score, from Home: camera screen, analysis of a photo made here in the models'
 * label colours, tile editing, score board. The host's camera (HostCamera) takes the photos; debug
 * mode's "load picture" brings them in too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {HostMediaStore.class, HostCamera.class})
public class BoardPhotoFlowTest {

    /** Photo legends: one letter per tile, rows split by '/', letters in the models' label order. */
    private static final String STANDARD_CODES = "WFAPSGQTBERC";
    // Same use as STANDARD_CODES for the Origins model; photo() picks this set whenever a legend
    // contains 'V'.
    private static final String ORIGINS_CODES = "WFAPSVBERK";
    /** Tile types as the tests read them back, by TileTypes ordinal. */
    private static final String TYPE_CODES = "?TWFAPGSBE";
    // Five rows of five tiles, the board the King scoring test and the Origins test both expect to
    // read back.
    private static final String KING = "WWFFA/WPPFA/SSBAA/SGPPA/SSPPP";
    /** Crowns the player sets in the editor, as tile index and count pairs. */
    private static final int[] KING_CROWNS = {0, 1, 2, 1, 14, 2, 18, 1, 20, 2};

    // home keeps the Home controller from the latest fromHome call, so a test can later finish and
    // destroy it; photoCount numbers the photo files so none overwrite another.
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> home;
    private int photoCount = 0;

    // Order matters: the providers start before any screen, debug mode is on before the camera
    // screen reads settings, and CAMERA is granted so the camera opens without asking (the first
    // test revokes it later).
    @Before
    public void setUp() throws Exception {
        Host.startProviders();
        new SettingsRepository(app).saveDebugActive(true);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // the host's camera: one back camera, turned as phones mount it, with its video profile
        Camera.CameraInfo back = new Camera.CameraInfo();
        // A back camera whose orientation is 90 makes the app's chosen picture size come out
        // upright, as the first test's 600x800 check expects.
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        // Registers a QUALITY_LOW camcorder profile for camera id 0, the id the CameraInfo above
        // uses.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile.createProfile(
                30, CamcorderProfile.QUALITY_LOW, 2, 2, 1_000_000, 30, 640, 480, 3, 96_000, 44_100, 1));
    }

    @Test
    public void cameraPreviewsOnTheHostsCamera_aTakenPictureIsSavedAndAnalysed_refusalClosesTheScreen() throws Exception {
        // One player with the big-domain box ticked; the returned intent is the one the options
        // screen's Next starts.
        Intent intent = fromHome(1, R.id.cbIsBigDomain);
        CameraActivity2 a = previewing(intent);
        CameraView camera = a.findViewById(R.id.camera);
        // Ticking big domain gives a 7-wide preview grid instead of 5.
        assertEquals(7, ((GameGrid) a.findViewById(R.id.previewGameGrid)).getColumnCount());
        assertEquals("Player 1", text(a, R.id.txtPlayerName));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btnLoadPicture).getVisibility());
        // the app's size choice on this camera's sizes: no square one, so the biggest 3:4 one, upright
        assertEquals(new Size(600, 800), camera.getPictureSize());
        // Seven rows of seven, matching the big-domain grid, so the analysis must read all 49
        // tiles.
        String board = "WWFFAAA/WPPFAAA/SSBPAAA/SGPPAAA/SSPPPAA/SSPPPAA/SSPPPAA";
        // false means the shutter button takes the picture, not a tap on the preview.
        ActivityController<GameBoardAnalysisActivity> analysis = photographed(a, photo(board, false), false);
        await(() -> analysed(analysis.get()));
        assertEquals(board, types(board(analysis)));

        // no permission yet: the screen asks; refused, it says why and closes; granted, it opens
        Shadows.shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // Each pass starts a new camera screen from the same intent: first the refusal, then the
        // grant.
        for (boolean grant : new boolean[]{false, true}) {
            CameraActivity2 asking = follow(intent, CameraActivity2.class).get();
            ShadowActivity.PermissionsRequest request = Shadows.shadowOf(asking).getLastRequestedPermission();
            assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
            if (grant) {
                // The host's permission state is updated before the answer arrives, so it agrees
                // with the GRANTED result given to the screen.
                Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            }
            // The test plays the system's side of the dialog by calling the callback with the
            // request's own code and permission list.
            asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
            ShadowLooper.idleMainLooper();
            if (grant) {
                // The camera opens on its own thread, so the check is polled rather than asserted
                // once.
                await(((CameraView) asking.findViewById(R.id.camera))::isOpened);
            } else {
                assertEquals(app.getString(R.string.msg_error_missing_permission), ShadowToast.getTextOfLatestToast());
                assertTrue(asking.isFinishing());
            }
        }
    }

    @Test
    public void analysisLabelsEachTile_uncertainOnesAndTwoBasesHoldNext_saveTilesFilesTheCropsByLabel() throws Exception {
        // analysing returns the intent the camera screen starts for the analysis after the picker
        // answers.
        Intent intent = analysing(laCourPhoto());
        // the device turns as the analysis starts: the new screen analyses the photo again
        Bundle state = new Bundle();
        // Creating, saving state and destroying before any setup lets the analysis start and then
        // drops it, as a rotation would.
        Robolectric.buildActivity(GameBoardAnalysisActivity.class, intent).create().saveInstanceState(state).destroy();
        // setup(state) restores from the saved bundle; the analysis must run again on the new
        // screen for the await below to end.
        ActivityController<GameBoardAnalysisActivity> c =
                Robolectric.buildActivity(GameBoardAnalysisActivity.class, intent).setup(state);
        await(() -> analysed(c.get()));
        GameBoardAnalysisActivity a = c.get();
        PlayerGameBoard board = board(c);
        // the town colour has no King label and stays unknown; tokens take their terrain
        assertEquals("WWFFA/WAWFA/SSBAA/SGPBA/S?PPP", types(board));
        assertEquals(LaCourTokenTypes.OnePointPerCrown, board.getTileAt(6).LaCourToken);
        assertEquals(LaCourTokenTypes.WheatResource, board.getTileAt(7).LaCourToken);
        assertEquals(1, board.getTileAt(16).CouronneCount);
        // A confidence of exactly 0 marks the tiles the analysis leaves uncertain, here 12 and 18,
        // while a clear tile such as 0 scores above 0.9.
        assertEquals(0f, board.getTileAt(12).Confidence, 0f);
        assertEquals(0f, board.getTileAt(18).Confidence, 0f);
        assertTrue(board.getTileAt(0).Confidence > 0.9f);
        // the grid shows each result
        assertEquals(View.VISIBLE, tile(a, 12).findViewById(R.id.imgUnknown).getVisibility());
        assertEquals(View.INVISIBLE, tile(a, 0).findViewById(R.id.imgUnknown).getVisibility());
        // Next stays disabled, and pressing it anyway only repeats the toast and starts no screen.
        assertFalse(a.findViewById(R.id.btnNext).isEnabled());
        assertEquals(app.getString(R.string.msg_tiles_with_uncertainty), ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        a.findViewById(R.id.btnNext).performClick();
        assertEquals(app.getString(R.string.msg_tiles_with_uncertainty), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());

        // Save Tiles files one crop per tile into a folder per label under DCIM/Kingdomino/ML.
        a.findViewById(R.id.btnSaveTiles).performClick();
        File ml = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Kingdomino/ML");
        // A TreeMap sorts the folder names so the toString below has a fixed order; the counts sum
        // to 25, one crop for each tile of the 5x5 board.
        Map<String, Integer> saved = new TreeMap<>();
        for (File folder : ml.listFiles()) {
            saved.put(folder.getName(), folder.list().length);
        }
        assertEquals("{base=2, forest_0=3, kdgold_1=1, lcOnePointPerCrown_0=1, lcWheatResource_0=1, prairie_0=4, "
                + "swamp_0=4, unknown=1, water_0=5, wheat_0=3}", saved.toString());

        // a pale crop keeps no colour point for a character token's terrain: unknown, not a crash
        Bitmap pale = Bitmap.createBitmap(140, 140, Bitmap.Config.ARGB_8888);
        pale.eraseColor(0xfff5f5f5);
        TileTypeAnalysisResult none = new TileColorAnalyzer().getTileTypeFromBitmap(new GameOptions(), pale);
        assertEquals(TileTypes.unknown, none.TileType);
        assertEquals(0f, none.Confidence, 0f);
    }

    @Test
    public void tappingAnAnalysedTileOpensTheEditor_validatingConfirmsIt_nextOnceNoneIsUncertain() throws Exception {
        // Same La Cour photo as the analysis test, so tiles 12 and 18 start uncertain and tile 21
        // (the town cell) starts unknown.
        ActivityController<GameBoardAnalysisActivity> c = follow(analysing(laCourPhoto()), GameBoardAnalysisActivity.class);
        await(() -> analysed(c.get()));
        // the device turns once the analysis is done: the tiles stay editable
        c.recreate();
        GameBoardAnalysisActivity a = c.get();

        // Tile 18 becomes prairie (row 3 of the legend turns from SGPBA to SGPPA); tile 12 keeps
        // its type and is only confirmed.
        editTile(a, 18, TileTypes.prairie, 0);
        editTile(a, 12, null, 0);
        // Tile 21 is still unknown, so Next must stay disabled until it gets a type.
        assertFalse(a.findViewById(R.id.btnNext).isEnabled());
        editTile(a, 21, TileTypes.swamp, 1);
        PlayerGameBoard board = board(c);
        assertEquals("WWFFA/WAWFA/SSBAA/SGPPA/SSPPP", types(board));
        assertEquals(1, board.getTileAt(21).CouronneCount);
        // Any tile validated in the editor gets a confidence of 1, whether or not its type
        // changed.
        for (int index : new int[]{12, 18, 21}) {
            assertEquals(1f, board.getTileAt(index).Confidence, 0f);
        }
        assertTrue(a.findViewById(R.id.btnNext).isEnabled());
    }

    @Test
    public void kingGameOfTwo_photosTakenByButtonAndTap_withAndWithoutExifRotation_scoresByTheRules() throws Exception {
        // Two players: fromHome clicks the more-player button once.
        Intent first = fromHome(2);
        // Player 1's photo is upright and taken with the button; KING_CROWNS sets five crowned
        // tiles before Next.
        ScoreBoardActivity one = scoreBoard(first, photo(KING, false), false, KING_CROWNS);
        // areas 3 + 3 + 10 + 0 + 5 + 10 + 1, centred castle 10, full domain 5
        assertEquals("Player 1 : 47", one.getTitle().toString());

        // Next on the first score board starts the camera for the next player, index 1.
        Intent second = click(one, R.id.btnNext);
        assertEquals(1, second.getIntExtra(CameraActivity2.REQUEST_PLAYER_INDEX, 0));
        String board = "FFAAA/FWWAS/PWBSS/PPGSS/EPPWW";
        // Player 2's photo is stored turned with EXIF rotation and taken by a tap, so both capture
        // ways and both orientations reach the same analysis.
        ScoreBoardActivity two = scoreBoard(second, photo(board, true), true, 0, 1, 4, 1, 14, 2, 24, 1);
        // areas 3 + 4 + 0 + 10 + 0 + 1 + 2, centred castle 10, no full domain: one tile is empty
        assertEquals("Player 2 : 30", two.getTitle().toString());
        // The game passed along the intents carries both players' analysed boards, each matching
        // its own legend.
        Game game = (Game) two.getIntent().getSerializableExtra(GameBoardAnalysisActivity.REQUEST_GAME);
        assertEquals(KING, types(game.getPlayer(0).GameBoard));
        assertEquals(board, types(game.getPlayer(1).GameBoard));

        // the tile crops go once Home is left for good
        assertEquals(50, tileFiles());
        // finish() comes before the lifecycle calls, so Home is finishing when it is destroyed.
        home.get().finish();
        home.pause().stop().destroy();
        assertEquals(0, tileFiles());
    }

    @Test
    public void queendominoPhotoReadsItsTownsAndMines() throws Exception {
        // the game as the Queendomino extras hand it to the camera
        GameOptions options = new GameOptions();
        options.GameType = GameOptions.GAMETYPE_QUEENDOMINO;
        // The intent is built directly with a Queendomino game, so Home and the options screens
        // are skipped.
        Intent intent = new Intent(app, CameraActivity2.class).putExtra(CameraActivity2.REQUEST_GAME, new Game(options));
        ActivityController<GameBoardAnalysisActivity> c = photographed(previewing(intent), photo("TTWWA/TFFWA/SSBAA/SQPPT/SSPPT", false), false);
        // For this game type, the camera screen shows the advice to clear the board before the
        // picture.
        assertEquals(app.getString(R.string.msg_remove_stuff_from_gameboard_before_taking_picture),
                ShadowToast.getTextOfLatestToast());
        await(() -> analysed(c.get()));
        PlayerGameBoard board = board(c);
        // The photo's Q cell reads back as type code G, and that tile (16) carries one crown.
        assertEquals("TTWWA/TFFWA/SSBAA/SGPPT/SSPPT", types(board));
        assertEquals(1, board.getTileAt(16).CouronneCount);
    }

    @Test
    public void originsPhotoIsReadByTheOriginsModel() throws Exception {
        // Choosing the Origins game type on the options screen sends the analysis to the Origins
        // model.
        Intent intent = fromHome(1, R.id.rbGameTypeKdo);
        // The 'V' makes photo() draw in the Origins colours; the 'R' cells read back as prairie
        // with a PrairieResource token.
        String photo = "WWFFA/WRRFA/SSBAA/SVPPA/SSPPP";
        ScoreBoardActivity score = scoreBoard(intent, photo(photo, false), false, 0, 1, 14, 2, 18, 1);
        Game game = (Game) score.getIntent().getSerializableExtra(GameBoardAnalysisActivity.REQUEST_GAME);
        assertEquals(KING, types(game.getPlayer(0).GameBoard));
        assertEquals(LaCourTokenTypes.PrairieResource, game.getPlayer(0).GameBoard.getTileAt(7).LaCourToken);
        // areas 3 + 10 + 5, centred castle and full domain
        assertEquals("Player 1 : 33", score.getTitle().toString());
    }

    /* --- the user's path --- */

    private Intent fromHome(int players, int... optionClicks) {
        // A new Home for each call, kept in the field so the test can tear it down later.
        home = Robolectric.buildActivity(MainActivity.class).setup();
        GameOptionsPlayers names = follow(click(home.get(), R.id.btnNewGame), GameOptionsPlayers.class).get();
        // The players screen starts with one player, so players - 1 clicks give the count asked
        // for.
        for (int i = 1; i < players; i++) {
            names.findViewById(R.id.btnMorePlayer).performClick();
        }
        GameOptionsActivity options = follow(click(names, R.id.btnNext), GameOptionsActivity.class).get();
        // Each id is a view on the options screen clicked in order, such as a checkbox or a
        // game-type radio button.
        for (int id : optionClicks) {
            options.findViewById(id).performClick();
        }
        return click(options, R.id.btnNext);
    }

    /** The camera screen once the host's display has given the preview its surface. */
    private static CameraActivity2 previewing(Intent intent) throws InterruptedException {
        // The camera must be open before the surface is reported, or the preview would have
        // nothing to attach to.
        CameraActivity2 a = follow(intent, CameraActivity2.class).get();
        CameraView camera = a.findViewById(R.id.camera);
        await(camera::isOpened);
        SurfaceView surface = a.findViewById(R.id.surface_view);
        // The fake holder reports a surface of the view's own size, as a display would; only after
        // this does the library pick a picture size.
        Shadows.shadowOf(surface).getFakeSurfaceHolder()
                .emitSurfaceChanged(PixelFormat.RGBA_8888, surface.getWidth(), surface.getHeight());
        await(() -> camera.getPictureSize() != null);
        return a;
    }

    /**
     * On the previewing camera screen, the player takes the picture with the button or a tap on the
     * preview; the host's camera hands over the photo's bytes, which the app saves in its own file
     * for the analysis.
     */
    private static ActivityController<GameBoardAnalysisActivity> photographed(CameraActivity2 a, File photo, boolean tap)
            throws Exception {
        // Set before the shutter fires, because HostCamera passes this static array to the jpeg
        // callback of the next takePicture.
        HostCamera.nextPicture = Files.readAllBytes(photo.toPath());
        if (tap) {
            View screen = a.getWindow().getDecorView();
            long now = SystemClock.uptimeMillis();
            // The window is 360dp x 640dp at xhdpi (2x), so 720x1280 px; (360, 640) is its centre,
            // on the preview.
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 360, 640, 0));
            // The up event 50 ms after the down event completes a short tap.
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 360, 640, 0));
        } else {
            a.findViewById(R.id.btnTakePicture).performClick();
        }
        // The picture is saved off the main thread, so the test polls for the analysis start
        // instead of checking once.
        await(() -> Shadows.shadowOf(a).peekNextStartedActivity() != null);
        Intent analysis = Shadows.shadowOf(a).getNextStartedActivity();
        // The picture's location travels as a Uri string in an extra; its path names the file the
        // app wrote.
        File saved = new File(Uri.parse(analysis.getStringExtra(GameBoardAnalysisActivity.REQUEST_PICTURE_URI)).getPath());
        // The app must have written its own copy, not pointed at the test's file, with the same
        // bytes.
        assertNotEquals(photo, saved);
        assertArrayEquals(HostCamera.nextPicture, Files.readAllBytes(saved.toPath()));
        return follow(analysis, GameBoardAnalysisActivity.class);
    }

    /**
     * A La Cour game's camera screen, debug mode's "load picture": the picker answers with a
     * content Uri, and the screen asks for the analysis.
     */
    private Intent analysing(File photo) {
        // La Cour is ticked so the analysis loads the token labels.
        CameraActivity2 camera = follow(fromHome(1, R.id.cbUseLaCour), CameraActivity2.class).get();
        // The button starts a chooser; the real pick request is wrapped in its EXTRA_INTENT.
        Intent chooser = click(camera, R.id.btnLoadPicture);
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Answers the chooser with a FileProvider content Uri for the photo, as a gallery app
        // would, rather than a file path.
        Shadows.shadowOf(camera).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(
                FileProvider.getUriForFile(app, "com.quanetro.kingdominoscore.provider", photo)));
        // Runs the screen's result handling so it has started the analysis before the intent is
        // read.
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(camera).getNextStartedActivity();
    }

    /** A King / La Cour board with two bases, tokens and a Queendomino town tile, stored turned. */
    private File laCourPhoto() throws IOException {
        return photo("WWFFA/WCRFA/SSBAA/SGPBA/STPPP", true);
    }

    /** One player's turn: photo taken (by tap or button) and analysed, crowns set in the editor, Next. */
    private static ScoreBoardActivity scoreBoard(Intent cameraIntent, File photo, boolean tap, int... crowns)
            throws Exception {
        GameBoardAnalysisActivity a = photographed(previewing(cameraIntent), photo, tap).get();
        await(() -> analysed(a));
        // crowns holds pairs of tile index and crown count, so the loop steps by 2; an odd length
        // would read past the end.
        for (int i = 0; i < crowns.length; i += 2) {
            editTile(a, crowns[i], null, crowns[i + 1]);
        }
        return follow(click(a, R.id.btnNext), ScoreBoardActivity.class).get();
    }

    private static void editTile(GameBoardAnalysisActivity a, int index, TileTypes type, int crowns) {
        // A tap on a tile starts the editor; idling lets the click handler run before the started
        // intent is read.
        tile(a, index).performClick();
        ShadowLooper.idleMainLooper();
        Intent request = Shadows.shadowOf(a).getNextStartedActivity();
        // The editor's data must name the tapped tile, so a result is applied to the right one.
        assertEquals(index, ((TileEditionViewModel) request.getSerializableExtra(TileEditionActivity.REQUEST_DATA_KEY)).Id);
        TileEditionActivity editor = follow(request, TileEditionActivity.class).get();
        if (type != null) {
            // A null type leaves the spinner as the editor opened it, so only the crowns change.
            select(editor, R.id.spinnerEditTileType, type);
        }
        select(editor, R.id.spinnerEditCrown, crowns);
        editor.findViewById(R.id.btnValidate).performClick();
        ShadowActivity result = Shadows.shadowOf(editor);
        // Robolectric does not route the editor's result back to the analysis screen, so the test
        // delivers its code and intent there by hand.
        Shadows.shadowOf(a).receiveResult(request, result.getResultCode(), result.getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /* --- helpers --- */

    /**
     * A board photo as a player takes it: 1200x1600 JPEG, the board filling the centred square of
     * the camera's grid, tiles in their label colours on a table. Rotated, the picture is stored a
     * quarter turn left with EXIF "rotate 90", so that it shows upright.
     */
    private File photo(String legend, boolean rotated) throws IOException {
        // Rows split on '/'; cell size comes from the row count alone, so a legend should be
        // square (5x5 or 7x7).
        String[] rows = legend.split("/");
        boolean origins = legend.contains("V");
        // The colour list follows the model map's value order, and a letter's position in the code
        // string is its index in that list.
        List<Integer> colours = new ArrayList<>(
                (origins ? NearestColourModel.ORIGINS : NearestColourModel.STANDARD).values());
        String codes = origins ? ORIGINS_CODES : STANDARD_CODES;
        Bitmap upright = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(upright);
        // Fills the whole picture with the table before the board is drawn on it.
        canvas.drawColor(0xff4e342e);
        // The board side is 1140 px; with five rows each cell is 228 px, top is 230 and left is
        // 30, so the board sits centred.
        float side = 1200 * 0.95f;
        float cell = side / rows.length;
        float top = (1600 - side) / 2;
        float left = (1200 - side) / 2;
        Paint paint = new Paint();
        for (int y = 0; y < rows.length; y++) {
            for (int x = 0; x < rows[y].length(); x++) {
                // The alpha is forced to full so the model's colour is drawn opaque; a letter
                // missing from the code set gives indexOf -1 and get throws.
                paint.setColor(0xff000000 | colours.get(codes.indexOf(rows[y].charAt(x))));
                canvas.drawRect(left + x * cell, top + y * cell, left + (x + 1) * cell, top + (y + 1) * cell, paint);
            }
        }
        Bitmap stored = upright;
        if (rotated) {
            Matrix quarterLeft = new Matrix();
            quarterLeft.setRotate(-90);
            // A -90 degree turn gives a 1600x1200 bitmap, the board lying on its left side.
            stored = Bitmap.createBitmap(upright, 0, 0, 1200, 1600, quarterLeft, true);
        }
        // Pre-increment names the first photo board1.jpg; files go to the app's files dir, which
        // FileProvider can share in analysing.
        File file = new File(app.getFilesDir(), "board" + ++photoCount + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90, as a camera would store it, so the analysis works on lossy
            // colours.
            assertTrue(stored.compress(Bitmap.CompressFormat.JPEG, 90, out));
        }
        if (rotated) {
            // The orientation tag is written into the finished JPEG; ROTATE_90 tells a reader to
            // turn it a quarter clockwise, undoing the -90 above.
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
            exif.saveAttributes();
        }
        return file;
    }

    /** The analysed board, as the screen saves it. */
    private static PlayerGameBoard board(ActivityController<GameBoardAnalysisActivity> c) {
        // Saving the state makes the screen put its Game in the bundle, which is read here without
        // touching the screen's fields.
        Bundle state = new Bundle();
        c.saveInstanceState(state);
        return ((Game) state.getSerializable(GameBoardAnalysisActivity.REQUEST_GAME)).getPlayer(0).GameBoard;
    }

    private static String types(PlayerGameBoard board) {
        StringBuilder types = new StringBuilder();
        for (Tile tile : board.getAllTiles()) {
            // A '/' goes before each row start except the first, so the output matches the legend
            // format.
            if (tile.X == 0 && tile.Y > 0) {
                types.append('/');
            }
            // Each TileTypes ordinal indexes TYPE_CODES, so ordinal 0 prints as '?'.
            types.append(TYPE_CODES.charAt(tile.TileType.ordinal()));
        }
        return types.toString();
    }

    private static boolean analysed(GameBoardAnalysisActivity a) {
        ProgressBar bar = a.findViewById(R.id.progressBar);
        // The progress bar reaching its max is the only sign read here that every tile has been
        // analysed.
        return bar.getProgress() == bar.getMax();
    }

    private int tileFiles() {
        // File.list returns null when the cache dir does not exist, which counts as no crops.
        String[] files = app.getCacheDir().list((dir, name) -> name.startsWith("kd_tile_"));
        return files == null ? 0 : files.length;
    }

    /** Runs the main looper until the condition holds; camera and analysis work on their own threads. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // A 30-second deadline, so a stuck camera or analysis fails the test instead of hanging
        // it.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each round runs the main-thread messages, then sleeps 10 ms so the background
            // threads can move on.
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // One more idle runs messages posted while the condition turned true, such as UI updates
        // after the last tile.
        ShadowLooper.idleMainLooper();
    }

    private static View tile(GameBoardAnalysisActivity a, int index) {
        RecyclerView grid = a.findViewById(R.id.recyclerAnalyzedTiles);
        // findViewHolderForAdapterPosition returns null for a position not laid out, so the index
        // must be on screen in the grid.
        return grid.findViewHolderForAdapterPosition(index).itemView;
    }
}

/*
 * Tests the tile editor screen by putting a TileEditionViewModel into the launch intent and
 * reading the activity's result intent after validate, after enrich or after up navigation. setUp
 * writes a 64x64 PNG into the cache dir, and tile() points every view model at that path, so the
 * image view has a picture to show. The options inside the view model decide what the screen
 * offers: the crown or fire label, the terrain list, the construction spinner and the La Cour
 * token spinner. validate() requires a finishing activity with RESULT_OK, so the refusal cases
 * click the button themselves and check that the screen stays open.
 */
package com.quanetro.kingdominoscore.activities;

import static com.quanetro.kingdominoscore.activities.UserSteps.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.quanetro.kingdominoscore.Host;
import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.models.ConstructionTypes;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.LaCourTokenTypes;
import com.quanetro.kingdominoscore.models.TileTypes;
import com.quanetro.kingdominoscore.viewModels.TileEditionViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The tile editor as the analysis grid opens it: a TileEditionViewModel under "RequestViewModel",
 * the edited one back under "ResponseViewModel".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TileEditionActivityTest {

    /**
     * Absolute path of the crop written in setUp; every view model built by tile() shares it.
     */
    private String picture;

    /**
     * Runs before each test, so the file is written again each time under the same name.
     */
    @Before
    public void setUp() throws Exception {
        Host.startProviders();
        // a tile crop as the analysis writes it: a file path
        Bitmap crop = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        crop.eraseColor(Color.rgb(150, 120, 90));
        // Named after tile id 12, the same id that tile() gives every view model.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tile_12.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes the PNG at quality 100; try-with-resources closes the stream before the path
            // is handed out.
            crop.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        picture = file.getAbsolutePath();
    }

    /**
     * Builds the request with a fixed id of 12, a confidence of 0.42 and a two-way comment; the
     * debug test reads these exact values back.
     */
    private TileEditionViewModel tile(GameOptions options, TileTypes type, int crowns) {
        TileEditionViewModel viewModel = new TileEditionViewModel(options);
        viewModel.Id = 12;
        viewModel.TileType = type;
        viewModel.CouronneCount = crowns;
        viewModel.PictureUri = picture;
        viewModel.Confidence = 0.42f;
        viewModel.ConfidenceComment = "wheat 0.42 / town 0.40";
        return viewModel;
    }

    /**
     * setup() runs create, start and resume, so the views are already filled from the request when
     * the test reads them.
     */
    private static ActivityController<TileEditionActivity> open(TileEditionViewModel viewModel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TileEditionActivity.class);
        intent.putExtra("RequestViewModel", viewModel);
        return Robolectric.buildActivity(TileEditionActivity.class, intent).setup();
    }

    /**
     * Fails unless the click finished the screen with RESULT_OK; the edited model comes back as a
     * Serializable extra under "ResponseViewModel".
     */
    private static TileEditionViewModel validate(Activity a) {
        a.findViewById(R.id.btnValidate).performClick();
        ShadowActivity shadow = Shadows.shadowOf(a);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        return (TileEditionViewModel) shadow.getResultIntent().getSerializableExtra("ResponseViewModel");
    }

    @Test
    public void queendominoTownGetsAConstruction_validateReturnsTheEditedTile() throws Exception {
        // Queendomino with La Cour: towns are allowed, and the token spinner is expected to show.
        GameOptions options = new GameOptions();
        options.GameType = GameOptions.GAMETYPE_QUEENDOMINO;
        options.UseLaCour = true;
        TileEditionActivity a = open(tile(options, TileTypes.wheat, 1)).get();
        assertNotNull(((ImageView) a.findViewById(R.id.imageView)).getDrawable());
        // Outside Origins the count is labelled Crowns; the Origins test below expects Fires.
        assertEquals("Crowns", ((TextView) a.findViewById(R.id.txtEditCrown)).getText().toString());
        // The construction spinner stays hidden while the terrain is wheat and only appears once
        // town is chosen.
        assertEquals(View.GONE, a.findViewById(R.id.spinnerEditConstructionType).getVisibility());
        assertEquals(TileTypes.wheat, ((Spinner) a.findViewById(R.id.spinnerEditTileType)).getSelectedItem());
        assertEquals(1, ((Spinner) a.findViewById(R.id.spinnerEditCrown)).getSelectedItem());
        // not in debug mode
        assertEquals(View.INVISIBLE, a.findViewById(R.id.txtConfidenceValue).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_enrich_ml_model).getVisibility());

        select(a, R.id.spinnerEditTileType, TileTypes.town);
        assertEquals(View.VISIBLE, a.findViewById(R.id.spinnerEditConstructionType).getVisibility());
        // select throws an AssertionError if the item is not offered, so this step also proves the
        // construction is in the list.
        select(a, R.id.spinnerEditConstructionType, ConstructionTypes.TwoPointsPerForest);
        // Sets crowns to 0, so the town carries a construction and no crowns.
        select(a, R.id.spinnerEditCrown, 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.spinnerEditLaCourToken).getVisibility());

        TileEditionViewModel result = validate(a);
        assertEquals(12, result.Id);
        assertEquals(TileTypes.town, result.TileType);
        assertEquals(ConstructionTypes.TwoPointsPerForest, result.ConstructionType);
        assertEquals(0, result.CouronneCount);
        // No token was picked, so the result keeps None.
        assertEquals(LaCourTokenTypes.None, result.Token);
        // Validating leaves ForceModelEnriching false; in the next test the enrich button sets it.
        assertFalse(result.ForceModelEnriching);
    }

    @Test
    public void originsCountsFiresAndTokens_debugShowsConfidenceAndEnriches() throws Exception {
        GameOptions options = new GameOptions();
        options.GameType = GameOptions.GAMETYPE_KDORIGINS;
        options.KdoMode = GameOptions.MODE_3_TRIBE;
        TileEditionViewModel viewModel = tile(options, TileTypes.forest, 2);
        // Debug mode is what shows the confidence value and the enrich button.
        viewModel.DebugMode = true;
        ActivityController<TileEditionActivity> c = open(viewModel);
        TileEditionActivity a = c.get();
        assertEquals("Fires", ((TextView) a.findViewById(R.id.txtEditCrown)).getText().toString());
        // Origins has no towns: every other terrain is offered
        Spinner types = a.findViewById(R.id.spinnerEditTileType);
        // One fewer than all terrains; the loop below shows that the missing one is town.
        assertEquals(TileTypes.values().length - 1, types.getCount());
        for (int i = 0; i < types.getCount(); i++) {
            assertNotEquals(TileTypes.town, types.getItemAtPosition(i));
        }
        // The 0.42f confidence from tile() is shown with two decimals.
        assertEquals("0.42", ((TextView) a.findViewById(R.id.txtConfidenceValue)).getText().toString());
        a.findViewById(R.id.txtConfidenceValue).performClick();
        // Clicking the confidence shows the full comment given in tile() as a toast.
        assertEquals("wheat 0.42 / town 0.40", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_enrich_ml_model).getVisibility());
        // Zero fires and a forest resource token, a pair the editor must offer or select throws.
        select(a, R.id.spinnerEditCrown, 0);
        select(a, R.id.spinnerEditLaCourToken, LaCourTokenTypes.ForestResource);

        // the edits survive a rotation
        c.recreate();
        // recreate destroys and rebuilds the activity, so the new instance has to restore the
        // chosen token itself.
        a = c.get();
        assertEquals(LaCourTokenTypes.ForestResource,
                ((Spinner) a.findViewById(R.id.spinnerEditLaCourToken)).getSelectedItem());

        // Enriching finishes the screen with a result without going through the validate button.
        a.findViewById(R.id.btn_enrich_ml_model).performClick();
        TileEditionViewModel result = (TileEditionViewModel)
                Shadows.shadowOf(a).getResultIntent().getSerializableExtra("ResponseViewModel");
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(a).getResultCode());
        // The flag is set while the terrain and the token chosen before the rotation are kept.
        assertTrue(result.ForceModelEnriching);
        assertEquals(TileTypes.forest, result.TileType);
        assertEquals(LaCourTokenTypes.ForestResource, result.Token);
    }

    @Test
    public void upCancelsWithoutATile() {
        // Default options have no La Cour, so the token spinner is hidden.
        TileEditionActivity a = open(tile(new GameOptions(), TileTypes.water, 0)).get();
        assertEquals(View.GONE, a.findViewById(R.id.spinnerEditLaCourToken).getVisibility());
        a.onSupportNavigateUp();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(a).getResultCode());
        // The result intent exists here; only the view model extra is missing.
        assertNull(Shadows.shadowOf(a).getResultIntent().getSerializableExtra("ResponseViewModel"));
    }

    @Test
    public void anInvalidTileIsRefusedWithAToastAndTheEditorStaysOpen() {
        GameOptions king = new GameOptions();
        king.UseLaCour = true;
        GameOptions origins = new GameOptions();
        origins.GameType = GameOptions.GAMETYPE_KDORIGINS;
        origins.KdoMode = GameOptions.MODE_3_TRIBE;
        // The refused rows are three crowns on wheat, a crown on the castle, a knight token on a
        // crowned forest, a water resource on forest and a crown on Origins gold.
        Object[][] cases = {
                // tile, crowns, token
                {tile(king, TileTypes.wheat, 0), 3, LaCourTokenTypes.None},
                {tile(king, TileTypes.base, 0), 1, LaCourTokenTypes.None},
                {tile(king, TileTypes.forest, 0), 1, LaCourTokenTypes.ThreePointsKnight},
                {tile(king, TileTypes.forest, 0), 0, LaCourTokenTypes.WaterResource},
                {tile(origins, TileTypes.gold, 0), 1, LaCourTokenTypes.None},
        };
        // Read from the resources, so the check does not depend on how the message is worded.
        String refused = RuntimeEnvironment.getApplication().getString(R.string.msg_invalid_tile);
        for (Object[] tileCase : cases) {
            // Reset so that each case sees only its own toast and not the one from the case
            // before.
            ShadowToast.reset();
            TileEditionActivity a = open((TileEditionViewModel) tileCase[0]).get();
            // Each value has to be offered, otherwise select throws before validation is even
            // tried.
            select(a, R.id.spinnerEditCrown, tileCase[1]);
            select(a, R.id.spinnerEditLaCourToken, tileCase[2]);
            a.findViewById(R.id.btnValidate).performClick();
            // A refusal keeps the activity from finishing.
            assertFalse(a.isFinishing());
            assertEquals(refused, ShadowToast.getTextOfLatestToast());
        }
        // within the limits it passes: three crowns on gold
        TileEditionActivity a = open(tile(king, TileTypes.gold, 0)).get();
        select(a, R.id.spinnerEditCrown, 3);
        assertEquals(3, validate(a).CouronneCount);
    }
}

/*
 * Lets the user correct one recognised tile: crown count, tile type, Queendomino construction type
 * and La Cour token. A TileEditionViewModel arrives in the launching intent, or in saved state
 * after recreation. setupView builds adapters from the game options, onStart copies the model into
 * the spinners, and getViewModel copies the spinners back into the same object. sendResult returns
 * that object under RESPONSE_DATA_KEY with RESULT_OK only if it is valid; Up navigation returns
 * RESULT_CANCELED. setupView must run before setViewModel, because selecting a value needs the
 * adapters in place.
 */
package com.quanetro.kingdominoscore.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.databinding.ActivityTileEditionBinding;
import com.quanetro.kingdominoscore.models.ConstructionTypes;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.LaCourTokenTypes;
import com.quanetro.kingdominoscore.models.TileTypes;
import com.quanetro.kingdominoscore.services.TileHelper;
import com.quanetro.kingdominoscore.services.TokenTypesHelper;
import com.quanetro.kingdominoscore.viewModels.TileEditionViewModel;
import com.quanetro.kingdominoscore.views.ConstructionTypeAdapter;
import com.quanetro.kingdominoscore.views.CrownCountAdapter;
import com.quanetro.kingdominoscore.views.SpinnerHelpers;
import com.quanetro.kingdominoscore.views.TileTypeAdapter;
import com.quanetro.kingdominoscore.views.TokenTypeAdapter;

public class TileEditionActivity extends BaseActivity {
    /**
     * The caller puts the model under this key, and the same key is reused for the saved instance
     * state.
     */
    public static final String REQUEST_DATA_KEY = "RequestViewModel";
    /**
     * Key under which the edited model is returned in the result intent.
     */
    public static final String RESPONSE_DATA_KEY = "ResponseViewModel";

    private ActivityTileEditionBinding binding;
    /**
     * Changed in place by getViewModel and by the tile-type listener.
     */
    private TileEditionViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTileEditionBinding.inflate(getLayoutInflater());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        setContentView(binding.getRoot());

        binding.btnValidate.setOnClickListener(v -> sendResult(true));

        // The flag is set before validation. If the tile is invalid, sendResult clears it again.
        binding.btnEnrichMlModel.setOnClickListener(v -> {
            viewModel.ForceModelEnriching = true;
            sendResult(true);
        });
        // After recreation the saved bundle wins over the intent, so edits made before a rotation
        // are kept.
        if (savedInstanceState == null)
            viewModel = (TileEditionViewModel)getIntent().getSerializableExtra(REQUEST_DATA_KEY);
        else
            viewModel = (TileEditionViewModel)savedInstanceState.getSerializable(REQUEST_DATA_KEY);
        // Without a model, setupView is skipped and setViewModel does nothing.
        if (viewModel != null)
            setupView(viewModel.GameOptions);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // getViewModel first copies the current spinner values into the model, so the saved copy
        // holds the user's edits.
        outState.putSerializable(REQUEST_DATA_KEY, getViewModel());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the activity becomes visible and reapplies the model to the spinners.
        setViewModel(this.viewModel);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The result intent has no extras, so the caller gets no edited tile on cancel.
        sendResult(false);
        return true;
    }

    private void sendResult(boolean isAccepted) {
        Intent data = new Intent();
        if (isAccepted) {
            TileEditionViewModel responseViewModel = getViewModel();
            // On invalid input the activity stays open so the user can correct the tile.
            if (responseViewModel.isValid()) {
                data.putExtra(RESPONSE_DATA_KEY, responseViewModel);
                setResult(Activity.RESULT_OK, data);
                finish();
            } else {
                viewModel.ForceModelEnriching = false;
                Toast.makeText(getBaseContext(), R.string.msg_invalid_tile, Toast.LENGTH_LONG).show();
            }
        } else {
            setResult(Activity.RESULT_CANCELED, data);
            finish();
        }
    }

    /**
     * Does nothing outside Queendomino; there the construction controls stay as setViewModel left
     * them. For a town tile it shows the controls and selects the given construction type; for any
     * other tile it hides them.
     */
    private void refreshConstructionTypes(TileTypes tileType, ConstructionTypes defaultConstructionType) {
        // Construction types only exist in Queendomino
        if (viewModel.GameOptions.GameType == GameOptions.GAMETYPE_QUEENDOMINO) {
            if (tileType == TileTypes.town) {
                binding.spinnerEditConstructionType.setVisibility(View.VISIBLE);
                binding.txtEditConstructionType.setVisibility(View.VISIBLE);
                SpinnerHelpers.setSelectedValue(binding.spinnerEditConstructionType, defaultConstructionType);
            } else {
                binding.spinnerEditConstructionType.setVisibility(View.GONE);
                binding.txtEditConstructionType.setVisibility(View.GONE);
            }
        }
    }

    private void setupView(GameOptions gameOptions) {
        CrownCountAdapter crownCountAdapter = new CrownCountAdapter(viewModel.GameOptions,
                this, R.layout.support_simple_spinner_dropdown_item,
                TileHelper.getCrownCountList());
        binding.spinnerEditCrown.setAdapter(crownCountAdapter);

        TileTypeAdapter tileTypeAdapter =  new TileTypeAdapter(gameOptions,
                this, R.layout.support_simple_spinner_dropdown_item,
                TileHelper.getAvailableTileTypes(gameOptions.GameType));
        binding.spinnerEditTileType.setAdapter(tileTypeAdapter);
        binding.spinnerEditTileType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    TileTypes tileType = (TileTypes) adapterView.getSelectedItem();
                    // When setViewModel selects the model's own type, the listener finds it equal
                    // and skips the reset. That keeps the stored construction type, and only a
                    // real change by the user resets it to None.
                    if (viewModel.TileType != tileType) {
                        refreshConstructionTypes(tileType, ConstructionTypes.None);
                        viewModel.TileType = tileType;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    // unknown is never town, so in Queendomino the construction controls are
                    // hidden.
                    refreshConstructionTypes(TileTypes.unknown, ConstructionTypes.None);
                }
            }
        );
        // The construction adapter is only set for Queendomino. For other types the spinner stays
        // hidden.
        if (gameOptions.GameType == GameOptions.GAMETYPE_QUEENDOMINO) {
            ConstructionTypeAdapter constructionTypeAdapter = new ConstructionTypeAdapter(gameOptions,
                    this, R.layout.support_simple_spinner_dropdown_item,
                    ConstructionTypes.values());
            binding.spinnerEditConstructionType.setAdapter(constructionTypeAdapter);
        }
        // The token spinner gets an adapter only when tokens are used; otherwise it and its label
        // are hidden.
        if (gameOptions.useTokens()) {
            LaCourTokenTypes[] tokens = TokenTypesHelper.getTokens(gameOptions);
            TokenTypeAdapter laCourTokenTypeAdapter = new TokenTypeAdapter(this,
                    R.layout.support_simple_spinner_dropdown_item, gameOptions, tokens, false);
            binding.spinnerEditLaCourToken.setAdapter(laCourTokenTypeAdapter);
        } else {
            binding.spinnerEditLaCourToken.setVisibility(View.GONE);
            binding.txtEditLaCourToken.setVisibility(View.GONE);
        }
        // Kdo tiles count fires rather than crowns, so the label changes to match.
        binding.txtEditCrown.setText(gameOptions.isKingDominoOrigins() ?
                R.string.label_fires : R.string.label_crowns);
    }

    private void setViewModel(TileEditionViewModel viewModel) {
        if (viewModel != null) {
            SpinnerHelpers.setSelectedValue(binding.spinnerEditCrown, viewModel.CouronneCount);
            SpinnerHelpers.setSelectedValue(binding.spinnerEditTileType, viewModel.TileType);
            // Tokens are selected only when the spinner has an adapter.
            if (viewModel.GameOptions.useTokens())
                SpinnerHelpers.setSelectedValue(binding.spinnerEditLaCourToken, viewModel.Token);
            if (viewModel.GameOptions.GameType == GameOptions.GAMETYPE_QUEENDOMINO)
                refreshConstructionTypes(viewModel.TileType, viewModel.ConstructionType);
            else {
                binding.spinnerEditConstructionType.setVisibility(View.GONE);
                binding.txtEditConstructionType.setVisibility(View.GONE);
            }

            binding.imageView.setImageURI(Uri.parse(viewModel.PictureUri));
            // In debug mode the confidence is shown, tapping it shows the comment in a toast, and
            // the enrichment button appears. Otherwise INVISIBLE hides the confidence views but
            // keeps their space in the layout.
            if (viewModel.DebugMode) {
                // The ML model confidence will be displayed only in debug mode
                binding.txtConfidenceValue.setText(String.valueOf(viewModel.Confidence));
                binding.txtConfidenceValue.setOnClickListener((v) -> displayUncertaintyComment(viewModel.ConfidenceComment));
                binding.btnEnrichMlModel.setVisibility(View.VISIBLE);
            } else {
                binding.txtConfidenceLabel.setVisibility(View.INVISIBLE);
                binding.txtConfidenceValue.setVisibility(View.INVISIBLE);
            }
        }
    }

    private TileEditionViewModel getViewModel() {
        // The cast holds because the crown spinner's items come from TileHelper.getCrownCountList.
        viewModel.CouronneCount = (Integer)(binding.spinnerEditCrown.getSelectedItem());
        viewModel.TileType = SpinnerHelpers.getSelectedValue(binding.spinnerEditTileType);
        // Values from hidden spinners are dropped: the construction type is kept only for
        // Queendomino town tiles, and the token only when tokens are used; otherwise both are set
        // to None.
        if (viewModel.GameOptions.isQueenDomino() && viewModel.TileType == TileTypes.town)
            viewModel.ConstructionType = SpinnerHelpers.getSelectedValue(binding.spinnerEditConstructionType);
         else
            viewModel.ConstructionType = ConstructionTypes.None;
        if (viewModel.GameOptions.useTokens())
            viewModel.Token = SpinnerHelpers.getSelectedValue(binding.spinnerEditLaCourToken);
        else
            viewModel.Token = LaCourTokenTypes.None;
        // Returns the activity's own model object after filling it in, not a separate copy.
        return viewModel;
    }

    private void displayUncertaintyComment(String comment) {
        Toast.makeText(getBaseContext(), comment, Toast.LENGTH_LONG).show();
    }
}

/*
 * Edits the rule options of a GameOptions object (game type, domain size, bonuses, expansions and
 * quests), then starts the first player screen with a new Game built from those options. The
 * GameOptions comes from the intent on first launch, or from saved state after recreation. The
 * model and the controls are synced both ways: onStart pushes the model into the controls, and
 * bindViewToModel copies them back before state is saved, on pause and on Next. Two visibility
 * handlers hide options that do not apply, and bindViewToModel mirrors them by clearing hidden
 * values. On pause, when options are present, they are stored through SettingsRepository.
 */
package com.quanetro.kingdominoscore.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.databinding.ActivityGameOptionsBinding;
import com.quanetro.kingdominoscore.models.Game;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.GameQuests;
import com.quanetro.kingdominoscore.services.SettingsRepository;
import com.quanetro.kingdominoscore.views.GameQuestAdapter;
import com.quanetro.kingdominoscore.views.SpinnerHelpers;

public class GameOptionsActivity extends BaseActivity {

    /**
     * Extra key under which the caller hands over the GameOptions to edit; GameOptionsPlayers
     * sends its options under this key.
     */
    public static final String REQUEST_OPTIONS = "REQUEST_OPTIONS";
    private static final String STATE_OPTIONS = "KD_OPTIONS";

    ActivityGameOptionsBinding binding;
    GameOptions gameOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityGameOptionsBinding.inflate(getLayoutInflater());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(binding.getRoot());

        // On recreation the saved copy is used instead of the intent extra, because it holds the
        // edits made before the activity was destroyed.
        if (savedInstanceState == null) {
            gameOptions = (GameOptions) getIntent().getSerializableExtra(REQUEST_OPTIONS);
        } else {
            gameOptions = (GameOptions) savedInstanceState.getSerializable(STATE_OPTIONS);
        }

        // Only listeners and adapters are set here. The controls are filled later by onStart,
        // which needs the quest adapters already in place to select spinner values.
        setupView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The controls are copied in first, so the bundle holds the on-screen choices rather than
        // the values the screen started with.
        bindViewToModel();
        outState.putSerializable(STATE_OPTIONS, gameOptions);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Persisted on every pause, with the controls copied in first, so the next setup starts
        // from the last choices, also when the screen is left without Next.
        if (gameOptions != null) {
            bindViewToModel();
            SettingsRepository repo = new SettingsRepository(this);
            repo.saveOptions(gameOptions);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // This runs on each start, including coming back to this screen, so the controls are set
        // from the model again.
        bindModelToView();
    }

    private void onNext() {

        bindViewToModel();

        // Only Age of Giants games can fail this check. The message shown is about the mandatory
        // quests.
        if (!isValid(gameOptions)) {
            Toast.makeText(getBaseContext(), R.string.msg_quests_are_mandatory_for_aog, Toast.LENGTH_LONG).show();
            return;
        }

        Game game = new Game(gameOptions);

        // The next activity is picked by ActivityNavigator from the options, and the new game
        // starts at player index 0.
        Intent intent = new Intent(this, ActivityNavigator.getPlayerFirstActivity(gameOptions));
        intent.putExtra("REQUEST_GAME", game);
        intent.putExtra("REQUEST_PLAYER_INDEX", 0);
        startActivity(intent);
    }

    private void setupView() {

        binding.btnNext.setOnClickListener(v -> onNext());

        // The new type is read from the radio buttons through getGameType; the checked id passed
        // to the listener is ignored.
        binding.rgGameType.setOnCheckedChangeListener((radioGroup, i) -> onGameTypeChanged(getGameType()));
        binding.cbUseAgeOfGiant.setOnCheckedChangeListener((compoundButton, checked) -> onUseAgeOfGiantsChanged(checked));

        GameQuestAdapter adapterQuest1 = new GameQuestAdapter(this, R.layout.support_simple_spinner_dropdown_item, GameQuests.getAllQuests(getResources()));
        binding.spinnerQuest1.setAdapter(adapterQuest1);
        // The quest labels copy the bonus checkbox's text color.
        binding.txtQuest1.setTextColor(binding.cbBonusCenteredCastle.getCurrentTextColor());

        GameQuestAdapter adapterQuest2 = new GameQuestAdapter(this, R.layout.support_simple_spinner_dropdown_item, GameQuests.getAllQuests(getResources()));
        binding.spinnerQuest2.setAdapter(adapterQuest2);
        binding.txtQuest2.setTextColor(binding.cbBonusCenteredCastle.getCurrentTextColor());
    }

    /**
     * The options are valid without Age of Giants, whatever the quests hold. With it, both quests
     * must be set and must differ: Quest1 == Quest2 fails even when neither is NONE.
     */
    private boolean isValid(GameOptions options) {

        if (!options.UseAgeOfGiants) {
            return true;
        }

        if (options.Quest1 == GameQuests.NONE) {
            return false;
        }

        if (options.Quest2 == GameQuests.NONE) {
            return false;
        }

        return options.Quest1 != options.Quest2;
    }

    private void bindModelToView() {

        binding.cbBonusCenteredCastle.setChecked(gameOptions.WithCenteredCastleBonus);
        binding.cbBonusFullDomain.setChecked(gameOptions.WithFullDomainBonus);
        // The box is checked for any size above SMALL_DOMAIN_SIZE. bindViewToModel writes back
        // only BIG_DOMAIN_SIZE or SMALL_DOMAIN_SIZE.
        binding.cbIsBigDomain.setChecked(gameOptions.DomainSize > GameOptions.SMALL_DOMAIN_SIZE);

        // Any type that is neither Queen nor King selects the Origins button.
        if (gameOptions.isQueenDomino()) {
            binding.rgGameType.check(binding.rbGameTypeQueen.getId());
        } else if (gameOptions.isKingDomino()) {
            binding.rgGameType.check(binding.rbGameTypeKing.getId());
        } else {
            binding.rgGameType.check(binding.rbGameTypeKdo.getId());
        }
        // Called directly because check() on the already-checked button fires no change event, so
        // the visibility would otherwise stay stale.
        onGameTypeChanged(gameOptions.GameType);

        binding.cbUseAgeOfGiant.setChecked(gameOptions.UseAgeOfGiants);
        // Quests are matched by their number as text, the same form that bindViewToModel parses
        // back with Integer.parseInt.
        SpinnerHelpers.setSelectedValue(binding.spinnerQuest1, String.valueOf(gameOptions.Quest1));
        SpinnerHelpers.setSelectedValue(binding.spinnerQuest2, String.valueOf(gameOptions.Quest2));
        // Called directly for the same reason as the game type: setChecked with an unchanged value
        // does not notify the listener.
        onUseAgeOfGiantsChanged(gameOptions.UseAgeOfGiants);

        binding.cbUseLaCour.setChecked(gameOptions.UseLaCour);
        binding.cbUseTotems.setChecked(gameOptions.useTotems());
    }

    /**
     * Origins shows the totems option and hides La Cour and Age of Giants; the other two types do
     * the opposite.
     */
    private void onGameTypeChanged(short gameType) {

        boolean isKdoChecked = gameType == GameOptions.GAMETYPE_KDORIGINS;
        binding.cbUseTotems.setVisibility(isKdoChecked ? View.VISIBLE : View.GONE);
        binding.imgKdoUseTotems.setVisibility(isKdoChecked ? View.VISIBLE : View.GONE);

        binding.cbUseLaCour.setVisibility(isKdoChecked ? View.GONE : View.VISIBLE);
        binding.imgLaCour.setVisibility(isKdoChecked ? View.GONE : View.VISIBLE);

        binding.cbUseAgeOfGiant.setVisibility(isKdoChecked ? View.GONE : View.VISIBLE);
        binding.imgAgeOfGiant.setVisibility(isKdoChecked ? View.GONE : View.VISIBLE);
    }

    /**
     * Age of Giants swaps the two bonus checkboxes for the two quest labels and pickers.
     */
    private void onUseAgeOfGiantsChanged(boolean use) {

        binding.cbBonusCenteredCastle.setVisibility(use ? View.GONE : View.VISIBLE);
        binding.imgBonusCenteredCastle.setVisibility(use ? View.GONE : View.VISIBLE);

        binding.cbBonusFullDomain.setVisibility(use ? View.GONE : View.VISIBLE);
        binding.imgBonusFullDomain.setVisibility(use ? View.GONE : View.VISIBLE);

        binding.txtQuest1.setVisibility(use ? View.VISIBLE : View.GONE);
        binding.txtQuest2.setVisibility(use ? View.VISIBLE : View.GONE);

        binding.spinnerQuest1.setVisibility(use ? View.VISIBLE : View.GONE);
        binding.spinnerQuest2.setVisibility(use ? View.VISIBLE : View.GONE);
    }

    private void bindViewToModel() {

        // Values for options that the current type or expansion hides are forced off or reset
        // here, so the model never carries choices the screen was not showing.
        gameOptions.DomainSize = binding.cbIsBigDomain.isChecked() ? GameOptions.BIG_DOMAIN_SIZE : GameOptions.SMALL_DOMAIN_SIZE;

        gameOptions.GameType = getGameType();
        // A checkbox hidden for Origins may still be checked, so the type test keeps La Cour and
        // Age of Giants false there.
        gameOptions.UseLaCour = !gameOptions.isKingDominoOrigins() && binding.cbUseLaCour.isChecked();
        gameOptions.UseAgeOfGiants = !gameOptions.isKingDominoOrigins() && binding.cbUseAgeOfGiant.isChecked();

        // With Age of Giants, the quests come from the spinners and both bonuses are cleared.
        // Without it, the quests become NONE and the bonuses follow their checkboxes.
        if (gameOptions.UseAgeOfGiants) {
            gameOptions.Quest1 = Integer.parseInt(SpinnerHelpers.getSelectedValue(binding.spinnerQuest1));
            gameOptions.Quest2 = Integer.parseInt(SpinnerHelpers.getSelectedValue(binding.spinnerQuest2));
            gameOptions.WithFullDomainBonus = false;
            gameOptions.WithCenteredCastleBonus = false;
        } else {
            gameOptions.Quest1 = GameQuests.NONE;
            gameOptions.Quest2 = GameQuests.NONE;
            gameOptions.WithCenteredCastleBonus = binding.cbBonusCenteredCastle.isChecked();
            gameOptions.WithFullDomainBonus = binding.cbBonusFullDomain.isChecked();
        }

        // Origins with totems checked gives MODE_2_TOTEM, and Origins without gives MODE_3_TRIBE.
        // King and Queen get MODE_NOT_DEFINED.
        gameOptions.KdoMode = gameOptions.isKingDominoOrigins()
                ? (binding.cbUseTotems.isChecked() ? GameOptions.MODE_2_TOTEM : GameOptions.MODE_3_TRIBE)
                : GameOptions.MODE_NOT_DEFINED;
    }

    /**
     * King is the default.
     */
    private short getGameType() {
        if (binding.rbGameTypeQueen.isChecked()) {
            return GameOptions.GAMETYPE_QUEENDOMINO;
        } else if (binding.rbGameTypeKdo.isChecked()) {
            return GameOptions.GAMETYPE_KDORIGINS;
        } else {
            return GameOptions.GAMETYPE_KINGDOMINO;
        }
    }
}

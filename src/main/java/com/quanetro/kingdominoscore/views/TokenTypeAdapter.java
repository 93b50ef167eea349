/*
 * Shows La Cour token types in a spinner and fills the shared token layouts. Resource tokens get
 * an image-only row. Other tokens get a row showing fixed and variable points from
 * TokenScoreCalculator, plus an icon. The static bind methods are public, so other views can fill
 * the same layouts. getResourceId supplies the icon for both, and 0 means no icon.
 */
package com.quanetro.kingdominoscore.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.databinding.TokenResourceBinding;
import com.quanetro.kingdominoscore.databinding.TokenTypeBinding;
import com.quanetro.kingdominoscore.databinding.TokenTypeDropdownItemBinding;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.LaCourTokenTypes;
import com.quanetro.kingdominoscore.services.TokenScoreCalculator;
import com.quanetro.kingdominoscore.services.TokenTypesHelper;

public class TokenTypeAdapter extends ArrayAdapter<LaCourTokenTypes> {
    /**
     * Set only in the constructor and passed to every bind and getResourceId call.
     */
    private GameOptions gameOptions;
    private final LaCourTokenTypes[] tokenTypes;
    /**
     * When true, a token with both fixed and variable points shows only the variable part.
     */
    private final boolean smallSize;

    public TokenTypeAdapter(Context mContext, int LayoutResourceId, GameOptions gameOptions, LaCourTokenTypes[] tokenTypes, boolean smallSize) {
        super(mContext, LayoutResourceId, tokenTypes);
        this.gameOptions = gameOptions;
        this.tokenTypes = tokenTypes;
        this.smallSize = smallSize;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, cnvtView, prnt);
    }

    /**
     * TokenTypesHelper.isResource decides which of the two layouts a position uses.
     */
    private View getCustomView(int position, View cnvtView, ViewGroup prnt) {
        LaCourTokenTypes tokenType = tokenTypes[position];
        if (TokenTypesHelper.isResource(tokenType)) {
            TokenResourceBinding binding = TokenResourceBinding.inflate(LayoutInflater.from(prnt.getContext()), prnt, false);
            bind(gameOptions, binding, tokenType);
            return binding.getRoot();
        }
        TokenTypeDropdownItemBinding binding =
                TokenTypeDropdownItemBinding.inflate(LayoutInflater.from(prnt.getContext()), prnt, false);
        bind(gameOptions, binding.tokenType, tokenType, smallSize);
        return binding.getRoot();
    }

    /**
     * Fixed-point views become INVISIBLE when the points are zero, so they keep their space.
     * Variable-point views become GONE instead.
     */
    public static void bind(GameOptions gameOptions, TokenTypeBinding binding, LaCourTokenTypes tokenType, boolean smallSize) {
        int fixPoints = TokenScoreCalculator.getFixPoints(gameOptions, tokenType);
        if (fixPoints == 0) {
            binding.imgFixPointsBadge.setVisibility(View.INVISIBLE);
            binding.txtFixPoints.setVisibility(View.INVISIBLE);
        }
        else {
            binding.imgFixPointsBadge.setVisibility(View.VISIBLE);
            binding.txtFixPoints.setVisibility(View.VISIBLE);
            binding.txtFixPoints.setText(String.valueOf(fixPoints));
        }

        int variablePoints = TokenScoreCalculator.getVariablePoints(gameOptions, tokenType);
        if (variablePoints == 0) {
            binding.txtVariablePoints.setVisibility(View.GONE);
            binding.imgVariablePointsBadge.setVisibility(View.GONE);
        }
        else {
            binding.txtVariablePoints.setText(String.valueOf(variablePoints));
            binding.txtVariablePoints.setVisibility(View.VISIBLE);
            binding.imgVariable.setVisibility(View.VISIBLE);
            binding.imgVariablePointsBadge.setVisibility(View.VISIBLE);
            // Extra padding, in pixels, used only for the knight icon.
            if (tokenType == LaCourTokenTypes.ThreePointsPerKnight) {
                binding.imgVariable.setPadding(6, 6, 6, 6);
            }
        }

        // This step sets imgVariable's final visibility, replacing the VISIBLE set above: the icon
        // shows only when a drawable exists.
        int id = getResourceId(gameOptions, tokenType);
        if (id != 0) {
            binding.imgVariable.setImageResource(id);
            binding.imgVariable.setVisibility(View.VISIBLE);
        }
        else {
            binding.imgVariable.setVisibility(View.GONE);
        }

        // The separator needs both an icon and positive variable points, so negative variable
        // points never show it.
        binding.txtSep.setVisibility(id != 0 && variablePoints > 0 ? View.VISIBLE : View.GONE);
        // The plus sign shows only between two nonzero parts in full size. For example, fix 2 and
        // variable 3 show "2 + 3" when not small.
        binding.txtPlus.setVisibility(variablePoints == 0 || fixPoints == 0 || smallSize ? View.GONE : View.VISIBLE);
        // In small size with both parts present, the fixed points are dropped entirely. For
        // example, fix 2 and variable 3 show only the 3 badge and the icon.
        if (variablePoints != 0 && fixPoints != 0 && smallSize) {
            binding.imgFixPointsBadge.setVisibility(View.GONE);
            binding.txtFixPoints.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the drawable as the image view's background, not its image source.
     */
    public static void bind(GameOptions gameOptions, TokenResourceBinding binding, LaCourTokenTypes tokenType) {
        int id = getResourceId(gameOptions, tokenType);
        if (id != 0) {
            binding.imgVariable.setBackgroundResource(id);
            binding.imgVariable.setVisibility(View.VISIBLE);
        }
        else {
            binding.imgVariable.setVisibility(View.GONE);
        }
    }

    /**
     * Each group of cases shares one icon. Wheat, swamp, knight and meeple use the same drawable
     * in both modes. Any token type not listed returns 0, which both bind methods treat as no
     * icon.
     */
    private static int getResourceId(GameOptions gameOptions, LaCourTokenTypes tokenType) {
        boolean isKingDominoOrigins = gameOptions.isKingDominoOrigins();
        switch (tokenType) {
            case OnePointPerCrown: return isKingDominoOrigins ? R.drawable.ic_fire : R.drawable.ic_crown;
            case ThreePointsPerKnight: return R.drawable.ic_swords;
            case TwoPointsPerMeeple: return R.drawable.ic_character;
            case TwoPointsPerResource: return isKingDominoOrigins ? R.drawable.resource_kdo : R.drawable.resource_lacour;
            case FourPointsPerForest:
            case ThreePointsPerForest:
            case ForestResource: return isKingDominoOrigins ? R.drawable.resource_kdo_jungle : R.drawable.resource_forest;
            case ThreePointsPerPrairie:
            case PrairieResource: return isKingDominoOrigins ? R.drawable.resource_kdo_grassland : R.drawable.resource_prairie;
            case ThreePointsPerWater:
            case WaterResource: return isKingDominoOrigins ? R.drawable.resource_kdo_lake : R.drawable.resource_water;
            case ThreePointsPerWheat:
            case WheatResource: return R.drawable.resource_wheat;
            case FivePointsPerSwamp:
            case SwampResource: return R.drawable.resource_quarry;
        }
        return 0;
    }
}

/*
 * A RecyclerView holder for one board cell. bind turns a TileViewModel into the cell's picture,
 * territory colour, three icon slots, unknown and base markers, area score, construction badge and
 * La Cour token. Holders are reused across positions, so bind sets the visibility, image and
 * padding of each slot on every call for a tile with a type. Clicks on the root view go to the
 * GameBoardItemClickListener with the adapter position.
 */
package com.quanetro.kingdominoscore.views;

import android.net.Uri;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.databinding.TileV2Binding;
import com.quanetro.kingdominoscore.models.ConstructionTypes;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.LaCourTokenTypes;
import com.quanetro.kingdominoscore.models.Tile;
import com.quanetro.kingdominoscore.models.TileTypes;
import com.quanetro.kingdominoscore.services.TokenTypesHelper;
import com.quanetro.kingdominoscore.viewModels.TileViewModel;

public class GameBoardTileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private GameBoardItemClickListener clickListener;
    private final TileV2Binding binding;
    /**
     * Set by the adapter for big boards. It shrinks the area score text and moves the token
     * guideline.
     */
    private final boolean smallSize;
    private final GameOptions gameOptions;

    public GameBoardTileViewHolder(GameOptions gameOptions, TileV2Binding binding, boolean smallSize) {
        super(binding.getRoot());
        this.gameOptions = gameOptions;
        this.smallSize = smallSize;

        // The click handler is attached once here. The listener it forwards to can still be
        // replaced later through setClickListener.
        binding.getRoot().setOnClickListener(this);
        this.binding = binding;
    }

    public void bind(TileViewModel tileViewModel) {
        boolean isKingDominoOrigins = gameOptions.isKingDominoOrigins();
        Tile tile = tileViewModel.Tile;
        // Picture
        if (tile.PictureUri != null) {
            this.binding.imageView.setImageURI(Uri.parse(tile.PictureUri));
            this.binding.imageView.setVisibility(View.VISIBLE);
        } else {
            this.binding.imageView.setVisibility(View.GONE);
        }

        if (tile.TileType != null) {
            // Color
            binding.txtTerritoryColor.setBackgroundResource(ResourceHelpers.getColorFromLabel(gameOptions, tile.TileType));
            binding.txtTerritoryColor.setVisibility(View.VISIBLE);

            // Crown(s)
            int crownMargin = binding.imageViewCour2.getPaddingTop();
            // A character token takes slot 1 whatever the crown count is.
            if (TokenTypesHelper.isCharacter(tile.LaCourToken)) {
                binding.imageViewCour1.setImageResource(R.drawable.ic_character);
                binding.imageViewCour1.setVisibility(View.VISIBLE);
                final int characterPadding = binding.getRoot().getResources().getDimensionPixelSize(R.dimen.tile_character_padding);
                binding.imageViewCour1.setPadding(characterPadding, characterPadding, characterPadding, characterPadding);
            } else {
                binding.imageViewCour1.setImageResource(isKingDominoOrigins ? R.drawable.ic_fire : R.drawable.ic_crown);
                binding.imageViewCour1.setVisibility(tile.CouronneCount > 0 ? View.VISIBLE : View.INVISIBLE);
                binding.imageViewCour1.setPadding(crownMargin, crownMargin, crownMargin, crownMargin);
            }

            binding.imageViewCour2.setImageResource(isKingDominoOrigins ? R.drawable.ic_fire : R.drawable.ic_crown);
            binding.imageViewCour2.setVisibility(tile.CouronneCount > 1 ? View.VISIBLE : View.INVISIBLE);
            // A knight token takes slot 3. For example, a tile with 2 crowns and a knight shows
            // crown, crown, swords. A tile with 3 crowns and a knight also shows only two crowns
            // plus swords.
            if (TokenTypesHelper.isKnight(tile.LaCourToken)) {
                binding.imageViewCour3.setImageResource(R.drawable.ic_swords);
                binding.imageViewCour3.setVisibility(View.VISIBLE);
                final int knightPadding = binding.getRoot().getResources().getDimensionPixelSize(R.dimen.tile_knight_padding);
                binding.imageViewCour3.setPadding(knightPadding, knightPadding, knightPadding, knightPadding);
            } else {
                binding.imageViewCour3.setImageResource(isKingDominoOrigins ? R.drawable.ic_fire : R.drawable.ic_crown);
                binding.imageViewCour3.setVisibility(tile.CouronneCount > 2 ? View.VISIBLE : View.INVISIBLE);
                binding.imageViewCour3.setPadding(crownMargin, crownMargin, crownMargin, crownMargin);
            }

            // Unknown and uncertainty
            binding.imgUnknown.setVisibility((tile.isUnknown() || tile.hasUncertainty()) ? View.VISIBLE : View.INVISIBLE);

            // Base
            binding.imgBase.setVisibility(tile.isBase() ? View.VISIBLE : View.INVISIBLE);
            binding.imgBase.setImageResource(gameOptions.isKingDominoOrigins() ? R.drawable.ic_home : R.drawable.ic_castle);

            // Area score
            if (tileViewModel.AreaScore != null) {
                // The area score text is 12sp on small cells and 14sp otherwise.
                this.binding.txtAreaScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.smallSize ? 12 : 14);
                this.binding.txtAreaScore.setText(String.valueOf(tileViewModel.AreaScore));
                // The text colour is looked up from the tile type so the score stands out against
                // that territory colour.
                this.binding.txtAreaScore.setTextColor(this.binding.getRoot().getResources().getColor(ResourceHelpers.getTextColorFromLabel(tile.TileType)));
                this.binding.txtAreaScore.setVisibility(View.VISIBLE);
            } else {
                // The text is cleared as well as hidden, so a reused holder never shows an old
                // score.
                this.binding.txtAreaScore.setText("");
                this.binding.txtAreaScore.setVisibility(View.INVISIBLE);
            }

            // Frame
            binding.tileFrame.setVisibility(tile.TileType == TileTypes.empty ? View.INVISIBLE : View.VISIBLE);

            // Construction
            if (tile.TileType == TileTypes.town && tile.ConstructionType != ConstructionTypes.None) {
                binding.contructionScore.parentLayer.setVisibility(View.VISIBLE);
                ConstructionTypeAdapter.bind(gameOptions, binding.contructionScore, tile.ConstructionType);
            } else {
                binding.contructionScore.parentLayer.setVisibility(View.GONE);
            }

            // La Cour token
            if (tile.LaCourToken != LaCourTokenTypes.None) {
                // The guideline moves to 0.55 on small cells and 0.66 otherwise, making room for
                // the token.
                binding.horGuideline2.setGuidelinePercent(this.smallSize ? 0.55f : 0.66f);
                binding.laCourToken.parentLayer.setVisibility(View.VISIBLE);
                TokenTypeAdapter.bind(gameOptions, binding.laCourToken, tile.LaCourToken, this.smallSize);
            } else {
                binding.laCourToken.parentLayer.setVisibility(View.GONE);
            }

        } else {
            // For a tile with no type, only the colour and area score are hidden. The other views
            // keep whatever an earlier bind set.
            binding.txtTerritoryColor.setVisibility(View.INVISIBLE);
            binding.txtAreaScore.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition is passed through as-is, which can be RecyclerView.NO_POSITION while
        // the layout is changing.
        if (this.clickListener != null) this.clickListener.onItemClick(view, getAdapterPosition());
    }

    public void setClickListener(GameBoardItemClickListener tileClickListener) {
        this.clickListener = tileClickListener;
    }

    public interface GameBoardItemClickListener {
        void onItemClick(View view, int position);
    }
}

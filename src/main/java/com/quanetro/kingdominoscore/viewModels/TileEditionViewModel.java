/*
 * Holds mutable, serializable form state for editing one tile. isValid checks the combination of
 * tile type, construction, La Cour token and crown count against the rules of the selected game
 * variant.
 */
package com.quanetro.kingdominoscore.viewModels;

import com.quanetro.kingdominoscore.models.ConstructionTypes;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.LaCourTokenTypes;
import com.quanetro.kingdominoscore.models.TileTypes;
import com.quanetro.kingdominoscore.services.TileHelper;
import com.quanetro.kingdominoscore.services.TokenTypesHelper;

import java.io.Serializable;

public class TileEditionViewModel implements Serializable {

    public GameOptions GameOptions;
    public int Id;
    public TileTypes TileType;
    public ConstructionTypes ConstructionType = ConstructionTypes.None;
    public LaCourTokenTypes Token = LaCourTokenTypes.None;
    public int CouronneCount;
    public boolean ForceModelEnriching = false;
    public boolean DebugMode = false;
    public String PictureUri;
    public float Confidence;
    public String ConfidenceComment;

    public TileEditionViewModel(GameOptions gameOptions) {
        GameOptions = gameOptions;
    }

    /**
     * The Origins branch returns early, so none of the Queendomino or La Cour checks below apply
     * to it.
     */
    public boolean isValid() {
        if (GameOptions.isKingDominoOrigins())
            return isValidForKdo();

        if (!GameOptions.isQueenDomino() && TileType == TileTypes.town)
            return false;

        // Only a town may carry a construction; a null construction counts as none.
        if (TileType != TileTypes.town && ConstructionType != null && ConstructionType != ConstructionTypes.None)
            return false;

        // A town that has a construction cannot also have crowns.
        if (TileType == TileTypes.town && ConstructionType != null && ConstructionType != ConstructionTypes.None && CouronneCount != 0)
            return false;

        // Checked in order: tokens need UseLaCour, a resource token must match the tile type
        // TileHelper links it to, and any token rules out crowns.
        if (!GameOptions.UseLaCour && Token != LaCourTokenTypes.None)
            return false;
        else if (TokenTypesHelper.isResource(Token) && TileHelper.getRelatedTileTypes(Token) != TileType)
            return false;
        else if (Token != LaCourTokenTypes.None && CouronneCount > 0)
            return false;

        // Crown limits: none on empty or base, up to 2 on town and the other listed terrains, up
        // to 3 on gold; any other type passes.
        switch (TileType) {
            case empty:
            case base:
                return CouronneCount == 0;
            case town:
            case forest:
            case wheat:
            case water:
            case prairie:
            case swamp:
                return CouronneCount <= 2;
            case gold:
                return CouronneCount <= 3;
            default:
                return true;
        }
    }

    private boolean isValidForKdo() {
        if (TileType == TileTypes.town)
            return false;
        else if (TokenTypesHelper.isResource(Token) && TileHelper.getRelatedTileTypes(Token) != TileType)
            return false;
        else if (Token != LaCourTokenTypes.None && CouronneCount > 0)
            return false;

        // In Origins the listed terrains allow up to 3 crowns, and every other type, gold
        // included, allows none.
        switch (TileType) {
            case forest:
            case wheat:
            case water:
            case prairie:
            case swamp:
                return CouronneCount <= 3;
            default:
                return CouronneCount == 0;
        }
    }
}

/*
 * Maps the top acceptable label of the Kingdomino or Queendomino model onto a tile and back. A
 * label reads name_crowns; names starting with town are Queendomino buildings, names starting with
 * lc are La Cour tokens, and kdgold or qdgold is gold. getBestLabel filters by game type and the
 * UseLaCour option, then the name yields type, construction and token separately, with the color
 * analyzer deciding terrain for tokens that imply none. getLabel builds the reverse name for
 * enrichAnalysisModel.
 */
package com.quanetro.kingdominoscore.services.analysis;

import android.graphics.Bitmap;

import com.google.mlkit.vision.label.ImageLabel;
import com.quanetro.kingdominoscore.models.ConstructionTypes;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.LaCourTokenTypes;
import com.quanetro.kingdominoscore.models.Tile;
import com.quanetro.kingdominoscore.models.TileTypeAnalysisResult;
import com.quanetro.kingdominoscore.models.TileTypes;

import java.util.List;

public class StandardGameboardPictureAnalyzer extends GameBoardPictureAnalyzerBase {

    private static final String LABEL_PREFIX_TOWN = "town";
    private static final String LABEL_PREFIX_LACOUR = "lc";

    private final TileColorAnalyzer colorAnalyzer = new TileColorAnalyzer();


    @Override
    protected void SetTileFromLabel(GameOptions options, Tile tile, List<ImageLabel> labels, Bitmap bitmap) {

        ImageLabel bestLabel = getBestLabel(options, labels);
        // With no acceptable label the tile keeps its previous values, yet the base class still
        // counts it as finished.
        if (bestLabel == null) return;

        // Example: townTwoPointsBar_0 gives name townTwoPointsBar, so type town, construction
        // TwoPoints, no token and 0 crowns.
        String[] splittedText = bestLabel.getText().split("_");
        String tileName = splittedText[0];

        TileTypeAnalysisResult result = getTileType(options, tileName, bitmap);
        tile.TileType = result.TileType;
        tile.ConstructionType = getConstructionType(tileName);
        tile.LaCourToken = getLaCourToken(tileName);
        // The lower of the label's confidence and the type result's is kept.
        tile.Confidence = Math.min(bestLabel.getConfidence(), result.Confidence);
        tile.ConfidenceComment = result.Comment;
        if (splittedText.length > 1) {
            tile.CouronneCount = Integer.parseInt(splittedText[1]);
        } else {
            tile.CouronneCount = 0;
        }
    }

    @Override
    protected String getLabel(GameOptions options, Tile tile) {
        String tileTypeLabel = tile.TileType.toString();
        // La Cour tokens take precedence when the option is on; knights map to their Big label, so
        // both knight sizes are filed under one name.
        if (options.UseLaCour && tile.LaCourToken != LaCourTokenTypes.None) {
            switch (tile.LaCourToken) {
                case FourPointsKnight:
                    return "lcFourPointsKnightBig_0";
                case ThreePointsKnight:
                    return "lcThreePointsKnightBig_0";
                default:
                    return LABEL_PREFIX_LACOUR + tile.LaCourToken.toString() + "_0";
            }
        } else if (tile.TileType == TileTypes.gold && tile.CouronneCount == 1) {
            return options.GameType == GameOptions.GAMETYPE_KINGDOMINO ? "kdgold_1" : "qdgold_1";
        } else if (tile.TileType == TileTypes.town && tile.ConstructionType != ConstructionTypes.None && tile.CouronneCount == 0) {
            return tileTypeLabel + tile.ConstructionType.toString() + "_0";
        } else {
            // Land tiles carry their crown count; others are filed under the bare type name.
            return tile.isLand()
                    ? tileTypeLabel + "_" + tile.CouronneCount
                    : tileTypeLabel;
        }
    }

    private ImageLabel getBestLabel(GameOptions options, List<ImageLabel> labels) {
        // Takes the first acceptable label in list order. Returns null when every label is
        // excluded, including for game types other than Kingdomino or Queendomino.
        for (ImageLabel label : labels) {
            // Kingdomino rejects town labels and qdgold_1, Queendomino rejects kdgold_1, and lc
            // labels pass only with UseLaCour.
            if (((options.GameType == GameOptions.GAMETYPE_KINGDOMINO && !isOnlyForQueenDomino(label))
                    || (options.GameType == GameOptions.GAMETYPE_QUEENDOMINO && !isOnlyForKingDomino(label)))
                    && (options.UseLaCour || !isOnlyForLaCour(label))) {
                return label;
            }
        }
        return null;
    }

    private TileTypeAnalysisResult getTileType(GameOptions options, String label, Bitmap bitmap) {
        // The four resource tokens fix the terrain; other La Cour tokens such as knights leave it
        // to the crop's colors.
        if (isOnlyForLaCour(label)) {
            LaCourTokenTypes token = getLaCourToken(label);
            switch (token) {
                case ForestResource:
                    return new TileTypeAnalysisResult(TileTypes.forest);

                case WaterResource:
                    return new TileTypeAnalysisResult(TileTypes.water);

                case WheatResource:
                    return new TileTypeAnalysisResult(TileTypes.wheat);

                case PrairieResource:
                    return new TileTypeAnalysisResult(TileTypes.prairie);

                default:
                    return colorAnalyzer.getTileTypeFromBitmap(options, bitmap);
            }
        }
        if (isTown(label)) {
            return new TileTypeAnalysisResult(TileTypes.town);
        }
        switch (label) {
            case "kdgold":
            case "qdgold":
                return new TileTypeAnalysisResult(TileTypes.gold);

            // Any other name must match a TileTypes constant, or valueOf throws and the base class
            // logs it.
            default:
                return new TileTypeAnalysisResult(TileTypes.valueOf(label));
        }
    }

    private ConstructionTypes getConstructionType(String label) {
        if (!isTown(label)) return ConstructionTypes.None;
        // Bar and Castle variants score the same, so they collapse to one construction type; other
        // town names drop the four-letter town prefix and must name a ConstructionTypes constant.
        switch (label) {
            case "town":
                return ConstructionTypes.None;

            case "townTwoPointsBar":
            case "townTwoPointsCastle":
                return ConstructionTypes.TwoPoints;

            case "townThreePointsBar":
            case "townThreePointsCastle":
                return ConstructionTypes.ThreePoints;

            default:
                return ConstructionTypes.valueOf(label.substring(4));
        }
    }

    private LaCourTokenTypes getLaCourToken(String label) {
        // Drops the two-letter lc prefix; Big and Small knight labels merge into one token each,
        // e.g. lcThreePointsKnightSmall gives ThreePointsKnight.
        if (label.startsWith(LABEL_PREFIX_LACOUR)) {
            String token = label.substring(2);
            switch (token) {
                case "FourPointsKnightBig":
                case "FourPointsKnightSmall":
                    return LaCourTokenTypes.FourPointsKnight;

                case "ThreePointsKnightBig":
                case "ThreePointsKnightSmall":
                    return LaCourTokenTypes.ThreePointsKnight;

                default:
                    return LaCourTokenTypes.valueOf(token);
            }
        }
        return LaCourTokenTypes.None;
    }

    private boolean isOnlyForQueenDomino(ImageLabel label) {
        // Compared on the full text, crown suffix included.
        return isTown(label.getText()) || label.getText().equals("qdgold_1");
    }

    private boolean isTown(String label) {
        return label.startsWith(LABEL_PREFIX_TOWN);
    }

    private boolean isOnlyForKingDomino(ImageLabel label) {
        return label.getText().equals("kdgold_1");
    }

    private boolean isOnlyForLaCour(ImageLabel label) {
        return isOnlyForLaCour(label.getText());
    }

    private boolean isOnlyForLaCour(String label) {
        return label.startsWith(LABEL_PREFIX_LACOUR);
    }
}

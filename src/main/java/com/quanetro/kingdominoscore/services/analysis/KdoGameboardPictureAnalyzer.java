/*
 * Maps the top label of the Kingdomino Origins model onto a tile and back. Label text, once the
 * kdo_ and _fire parts are dropped, reads type_crowns, with a third part res for resource tiles.
 * Volcano labels become gold, and token labels take their terrain from the color analyzer.
 */
package com.quanetro.kingdominoscore.services.analysis;

import android.graphics.Bitmap;

import com.google.mlkit.vision.label.ImageLabel;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.LaCourTokenTypes;
import com.quanetro.kingdominoscore.models.Tile;
import com.quanetro.kingdominoscore.models.TileTypeAnalysisResult;
import com.quanetro.kingdominoscore.models.TileTypes;
import com.quanetro.kingdominoscore.services.TokenTypesHelper;

import java.util.List;

public class KdoGameboardPictureAnalyzer extends GameBoardPictureAnalyzerBase {

    private final TileColorAnalyzer colorAnalyzer = new TileColorAnalyzer();

    @Override
    protected void SetTileFromLabel(GameOptions options, Tile tile, List<ImageLabel> labels, Bitmap bitmap) {
        ImageLabel label = labels.get(0);
        String text = label.getText()
                .replace("kdo_", "")
                .replace("_fire", "");

        // For example kdo_forest_2 splits into forest, 2, and kdo_wheat_0_res into wheat, 0, res.
        String[] splittedText = text.split("_");
        tile.Confidence = label.getConfidence();
        if (splittedText.length > 2 && splittedText[2].equals("res")) {
            tile.TileType = TileTypes.valueOf(splittedText[0]);
            tile.LaCourToken = TokenTypesHelper.GetResource(TileTypes.valueOf(splittedText[0]));
        } else {
            if (splittedText[0].startsWith("volcan")) {
                tile.TileType = TileTypes.gold;
                tile.LaCourToken = LaCourTokenTypes.None;
                // The second label's confidence is added when it is also a volcano, so the sum can
                // exceed 1.
                if (labels.size() > 1) {
                    String secondLabel = labels.get(1).getText();
                    if (secondLabel.startsWith("kdo_volcano")) {
                        tile.Confidence += labels.get(1).getConfidence();
                    }
                }
            } else {
                LaCourTokenTypes token = TokenTypesHelper.parseToken(splittedText[0]);
                if (token != LaCourTokenTypes.None) {
                    // Terrain comes from pixel colors, and the lower of the two confidences is
                    // kept.
                    TileTypeAnalysisResult result = colorAnalyzer.getTileTypeFromBitmap(options, bitmap);
                    tile.TileType = result.TileType;
                    tile.LaCourToken = token;
                    tile.Confidence = Math.min(tile.Confidence, result.Confidence);
                    tile.ConfidenceComment = result.Comment;
                } else {
                    // A name outside TileTypes makes valueOf throw; the base class logs it and
                    // still counts the tile.
                    tile.TileType = TileTypes.valueOf(splittedText[0]);
                    tile.LaCourToken = LaCourTokenTypes.None;
                }
            }
        }
        tile.ConstructionType = null;
        // Gold always gets 0 crowns whatever the label says; a non-numeric second part makes
        // parseInt throw, handled as above.
        if (splittedText.length > 1 && tile.TileType != TileTypes.gold) {
            tile.CouronneCount = Integer.parseInt(splittedText[1]);
        } else {
            tile.CouronneCount = 0;
        }
    }

    @Override
    protected String getLabel(GameOptions options, Tile tile) {
        // Inverse of SetTileFromLabel, checked in this order so fixed types win over tokens.
        // Example: a forest with 2 crowns and no token gives kdo_forest_2; a resource token gives
        // kdo_<type>_0_res.
        if (tile.TileType == TileTypes.gold) {
            return "kdo_volcano_1";
        } else if (tile.TileType == TileTypes.base) {
            return "kdo_base";
        } else if (tile.TileType == TileTypes.empty) {
            return "kdo_empty";
        } else if (tile.TileType == TileTypes.unknown) {
            return "unknown";
        } else if (TokenTypesHelper.isResource(tile.LaCourToken)) {
            return "kdo_" + tile.TileType + "_0_res";
        } else if (tile.LaCourToken != LaCourTokenTypes.None) {
            return "kdo_" + tile.LaCourToken + "_0";
        }
        return "kdo_" + tile.TileType + "_" + tile.CouronneCount;
    }
}

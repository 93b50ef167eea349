/*
 * Chooses the first per-player screen from the game options. When isQueenDomino() is true it wins
 * over useTotems(), and the camera screen comes first only when both are false.
 */
package com.quanetro.kingdominoscore.activities;

import com.quanetro.kingdominoscore.models.GameOptions;

public class ActivityNavigator {
    public static Class<?> getPlayerFirstActivity(GameOptions gameOptions){
        if (gameOptions.isQueenDomino()){
            return QdPlayerGameBoardActivity.class;
        } else if (gameOptions.useTotems()) {
            return KdoPlayerGameBoardActivity.class;
        } else {
            return CameraActivity2.class;
        }
    }
}

/*
 * Per-player totem flags for origins games, created by PlayerGameBoard for that type, all starting
 * false.
 */
package com.quanetro.kingdominoscore.models;

import java.io.Serializable;

public class KdoPlayerGameBoard implements Serializable{
    public boolean HasQuarryTotem;
    public boolean HasPrairieTotem;
    public boolean HasWaterTotem;
    public boolean HasJungleTotem;
}

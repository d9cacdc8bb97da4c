/*
 * Holds static level progress: a rank-levels string and the highest sub-level reached.
 */
package com.evrario.gnz.data;

public class LevelData
{
    public static String rankLevels = "";

    public static int highestSubLevel = 0;

}

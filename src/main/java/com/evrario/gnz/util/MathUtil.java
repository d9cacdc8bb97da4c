package com.evrario.gnz.util;

import java.util.Random;

public class MathUtil
{
    /**
     * 返回 x < max, x >= 0 内的随机整数
     */
    public static int getRandom(int max)
    {
        Random rand = new Random();
        return Math.abs(rand.nextInt()) % max;
    }
}

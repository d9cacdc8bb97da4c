/*
 * Static helpers for the game's 2D scenes: they build texture arrays from name patterns by looking
 * each name up in WXResourcesManager, and build digit-font TextSprites from fixed glyph lists.
 * They also test rectangles, segments and points for overlap, wrap frame lists into
 * FrameSequence2D and AnimitedSprite2D objects, and wire touch listeners onto sprites. The rest
 * aligns child nodes inside parents and formats millisecond counts as clock strings. The
 * name-based builders chain: getNamesArray produces "prefix_n" names,
 * getTextureRegionArray(String[]) resolves them, and the sequence and animation factories sit on
 * top of that pair. The only mutable shared state is two static scratch lines that
 * isLineCollisionWithRect overwrites on every call.
 */
package com.evrario.gnz.util;

import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.handler.lis.FDownListener;
import com.solbelor.glengine3d.engine.handler.lis.FUpListener;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.solbelor.glengine3d.engine.world3d.node.text.TextSprite;
import com.solbelor.glengine3d.math.geom.Line;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.glengine3d.utils.EngineUtils;
import com.evrario.gnz.data.GameData;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

/**
 * Every member is static and the class keeps no per-instance data, so callers use it only through
 * the class name.
 */
public class Utils
{
    /**
     * Scratch segments reused by isLineCollisionWithRect instead of allocating new Line objects
     * per call: _tempLine1 holds the tested segment and _tempLine2 is reset to each rectangle edge
     * in turn, so both hold the last call's values afterwards.
     */
    private static Line _tempLine1 = new Line();
    private static Line _tempLine2 = new Line();

    /**
     * Tag value that removeBuffSaleTag hands to removeChildren on a button sprite.
     */
    private static final int BUFF_SALE_TAG = 0xEE;

    /**
     * e.g. getTextureRegionArray(1, 5, "freeze") will get
     * 
     * freeze_1
     * freeze_2
     * freeze_3
     * freeze_4
     * freeze_5
     * 
     * @param from
     * @param to
     * @param textureName
     * @return
     */
    public static TextureRegion[] getTextureRegionArray(final int from, final int to,
            final String textureName)
    {
        // Size is the inclusive count to - from + 1, so from = 1 and to = 5 gives 5 slots; to ==
        // from - 1 gives an empty array, and a smaller to makes the size negative and the
        // allocation throws.
        TextureRegion[] textureArray = new TextureRegion[to - from + 1];

        // The array index starts at 0 while i starts at from, so slot 0 always holds the name
        // built with from.
        int index = 0;

        for (int i = from; i <= to; i++)
        {
            // Each slot gets whatever WXResourcesManager.get returns for a name such as
            // "freeze_3"; no check is made on the result here.
            textureArray[index] = WXResourcesManager.get(textureName + "_" + i);
            index++;
        }

        return textureArray;
    }

    /**
     * e.g. getTextureNameArray(1, 5, "freeze") will get
     * 
     * freeze_1
     * freeze_2
     * freeze_3
     * freeze_4
     * freeze_5
     * 
     * @param from
     * @param to
     * @param textureName
     * @return
     */
    public static String[] getTextureNameArray(final int from, final int to,
            final String textureName)
    {
        // Same inclusive sizing as getTextureRegionArray, but only the name strings are built and
        // no resource lookup happens.
        String[] nameArray = new String[to - from + 1];

        int index = 0;

        for (int i = from; i <= to; i++)
        {
            nameArray[index] = textureName + "_" + i;
            index++;
        }

        return nameArray;
    }

    /**
     * Produces the same array as getTextureRegionArray(from, to, textureName): one
     * WXResourcesManager lookup per "name_i" for i from from to to inclusive.
     */
    public static TextureRegion[] getWXTextureRegionArray(final int from, final int to,
            final String textureName)
    {
        TextureRegion[] textureArray = new TextureRegion[to - from + 1];
        int index = 0;

        for (int i = from; i <= to; i++)
        {
            textureArray[index] = WXResourcesManager.get(textureName + "_" + i);
            index++;
        }

        return textureArray;

    }

    /**
     * Looks up "name_i" for each entry in the order given, so {3, 1} with "boom" yields boom_3
     * then boom_1; repeated indexes look the same name up again, and an empty index array gives an
     * empty result.
     */
    public static TextureRegion[] getTextureRegionArray(final int[] indexes,
            final String textureName)
    {
        TextureRegion[] textures = new TextureRegion[indexes.length];

        for (int i = 0; i < indexes.length; i++)
        {
            textures[i] = WXResourcesManager.get(textureName + "_" + indexes[i]);
        }

        return textures;
    }

    /**
     * One lookup per name with positions preserved, so textures[i] always belongs to resNames[i];
     * this is the lookup step the name-based helpers end in.
     */
    public static TextureRegion[] getTextureRegionArray(final String[] resNames)
    {
        TextureRegion[] textures = new TextureRegion[resNames.length];

        for (int i = 0; i < resNames.length; i++)
        {
            textures[i] = WXResourcesManager.get(resNames[i]);
        }

        return textures;
    }

    /**
     * if input is "enemy" and range from 1 to 3,
     * return should be:
     * 
     * "enemy_1"
     * "enemy_2"
     * "enemy_3"
     * 
     * @param from
     * @param to
     * @param frameName
     */
    public static String[] getNamesArray(final int from, final int to, final String frameName)
    {
        // Inclusive count again: from = 1, to = 3 gives three names, "enemy_1" to "enemy_3"; the
        // loop writes index 0 upward while i walks from..to.
        String[] names = new String[to - from + 1];

        int index = 0;

        for (int i = from; i <= to; i++)
        {
            names[index] = frameName + "_" + i;
            index++;
        }

        return names;
    }

    /**
     * Two passes: build the "prefix_n" names, then resolve them, giving the same textures as the
     * range overload of getTextureRegionArray.
     */
    public static TextureRegion[] getTextureRegionArrayByNames(final int from, final int to,
            final String framePrefix)
    {
        return Utils.getTextureRegionArray(Utils.getNamesArray(from, to, framePrefix));
    }

    public static boolean isCollision(final BaseNode2D node1, final BaseNode2D node2)
    {
        // Reads each node's four edges and passes them to the float overload in left, bottom,
        // right, top order per node.
        final float l1 = node1.left();
        final float b1 = node1.bottom();
        final float r1 = node1.right();
        final float t1 = node1.top();

        final float l2 = node2.left();
        final float b2 = node2.bottom();
        final float r2 = node2.right();
        final float t2 = node2.top();

        return Utils.isCollision(l1, b1, r1, t1, l2, b2, r2, t2);
    }

    public static boolean isCollision(final float l1, final float b1, final float r1,
            final float t1, final float l2, final float b2, final float r2, final float t2)
    {
        // The rectangles overlap unless one lies wholly to one side of the other. Because the
        // comparisons are strict, shared edges count as a hit: r1 = 10 and l2 = 10 makes r1 < l2
        // false, so the result is true. The t1 < b2 and b1 > t2 tests assume y grows upward, so
        // top is larger than bottom.
        final boolean isCollision =
                !((l1 > r2) || (t1 < b2) || (r1 < l2) || (b1 > t2));

        return isCollision;
    }

    public static boolean isCollision(final float[] rect1, final float[] rect2)
    {
        // Array layout is left, top, right, bottom, which differs from the float overload's left,
        // bottom, right, top argument order. Values are truncated toward zero before comparing, so
        // r1 = 9.4 and l2 = 9.8 both become 9 and count as touching, although the float version
        // would report no overlap.
        final int l1 = (int) rect1[0];
        final int t1 = (int) rect1[1];
        final int r1 = (int) rect1[2];
        final int b1 = (int) rect1[3];

        final int l2 = (int) rect2[0];
        final int t2 = (int) rect2[1];
        final int r2 = (int) rect2[2];
        final int b2 = (int) rect2[3];

        // Same separating test as the float overload, run on the truncated int edges.
        final boolean isCollision =
                !((l1 > r2) || (t1 < b2) || (r1 < l2) || (b1 > t2));

        return isCollision;
    }

    /**
     * 创建微信系统蓝字
     * 
     * @return
     */
    public static TextSprite createWXBlueNumSprite()
    {
        // Eleven textures paired position by position with the eleven characters of the string
        // below: ten digits, then the glyph for '+'.
        TextureRegion[] textures = new TextureRegion[]
        {
                WXResourcesManager.get("wx_num_blue_0"),
                WXResourcesManager.get("wx_num_blue_1"),
                WXResourcesManager.get("wx_num_blue_2"),
                WXResourcesManager.get("wx_num_blue_3"),
                WXResourcesManager.get("wx_num_blue_4"),
                WXResourcesManager.get("wx_num_blue_5"),
                WXResourcesManager.get("wx_num_blue_6"),
                WXResourcesManager.get("wx_num_blue_7"),
                WXResourcesManager.get("wx_num_blue_8"),
                WXResourcesManager.get("wx_num_blue_9"),
                WXResourcesManager.get("wx_num_blue_add"),
        };

        TextSprite ret = new TextSprite(textures, "0123456789+");

        return ret;
    }
    
    /**
     * 创建微信新系统蓝字
     * 
     * @return
     */
    public static TextSprite createWXNewBlueNumSprite()
    {
        // The last texture, "wx_new_blue_lv", sits at the position of the 'l' character in the
        // string below, after the ten digits.
        TextureRegion[] textures = new TextureRegion[]
        {
                WXResourcesManager.get("wx_newnum_blue_0"),
                WXResourcesManager.get("wx_newnum_blue_1"),
                WXResourcesManager.get("wx_newnum_blue_2"),
                WXResourcesManager.get("wx_newnum_blue_3"),
                WXResourcesManager.get("wx_newnum_blue_4"),
                WXResourcesManager.get("wx_newnum_blue_5"),
                WXResourcesManager.get("wx_newnum_blue_6"),
                WXResourcesManager.get("wx_newnum_blue_7"),
                WXResourcesManager.get("wx_newnum_blue_8"),
                WXResourcesManager.get("wx_newnum_blue_9"),
                WXResourcesManager.get("wx_new_blue_lv"),
        };

        TextSprite ret = new TextSprite(textures, "0123456789l");

        return ret;
    }

    /**
     * 创建微信白色的计分板
     * 
     * @return
     */
    public static TextSprite createWXWhiteScoreNumSprite()
    {
        // Digits only: ten textures matching the ten characters "0123456789".
        TextureRegion[] textures = new TextureRegion[]
        {
                WXResourcesManager.get("wx_num_white_0"),
                WXResourcesManager.get("wx_num_white_1"),
                WXResourcesManager.get("wx_num_white_2"),
                WXResourcesManager.get("wx_num_white_3"),
                WXResourcesManager.get("wx_num_white_4"),
                WXResourcesManager.get("wx_num_white_5"),
                WXResourcesManager.get("wx_num_white_6"),
                WXResourcesManager.get("wx_num_white_7"),
                WXResourcesManager.get("wx_num_white_8"),
                WXResourcesManager.get("wx_num_white_9")
        };

        TextSprite ret = new TextSprite(textures, "0123456789");

        return ret;
    }

    public static TextSprite createWXFriendNumSprite()
    {
        // Digits only; these resource names have no underscore before the digit, unlike most other
        // sets here.
        TextureRegion[] textures = new TextureRegion[]
        {
                WXResourcesManager.get("wx_friend_num0"),
                WXResourcesManager.get("wx_friend_num1"),
                WXResourcesManager.get("wx_friend_num2"),
                WXResourcesManager.get("wx_friend_num3"),
                WXResourcesManager.get("wx_friend_num4"),
                WXResourcesManager.get("wx_friend_num5"),
                WXResourcesManager.get("wx_friend_num6"),
                WXResourcesManager.get("wx_friend_num7"),
                WXResourcesManager.get("wx_friend_num8"),
                WXResourcesManager.get("wx_friend_num9")
        };

        TextSprite ret = new TextSprite(textures, "0123456789");

        return ret;
    }

    /**
     * 微信关卡数显示
     * 
     * @return
     */

    public static TextSprite createWXLevelNumSprite()
    {
        // Digit set built from the large gold glyphs, ten textures for "0123456789".
        TextureRegion[] textures = new TextureRegion[]
        {
                WXResourcesManager.get("wx_num_gold_big_0"),
                WXResourcesManager.get("wx_num_gold_big_1"),
                WXResourcesManager.get("wx_num_gold_big_2"),
                WXResourcesManager.get("wx_num_gold_big_3"),
                WXResourcesManager.get("wx_num_gold_big_4"),
                WXResourcesManager.get("wx_num_gold_big_5"),
                WXResourcesManager.get("wx_num_gold_big_6"),
                WXResourcesManager.get("wx_num_gold_big_7"),
                WXResourcesManager.get("wx_num_gold_big_8"),
                WXResourcesManager.get("wx_num_gold_big_9")
        };

        TextSprite ret = new TextSprite(textures, "0123456789");

        return ret;
    }

    /**
     * 关卡数创建
     * 
     * @return
     */

    public static TextSprite cteateBattelEndNumSprite()
    {
        // Ten digit textures; the blank line inside the initializer does not change the array
        // length.
        TextureRegion[] textures = new TextureRegion[]
        {
                WXResourcesManager.get("wx_battelnum_0"),
                WXResourcesManager.get("wx_battelnum_1"),
                WXResourcesManager.get("wx_battelnum_2"),
                WXResourcesManager.get("wx_battelnum_3"),
                WXResourcesManager.get("wx_battelnum_4"),
                WXResourcesManager.get("wx_battelnum_5"),
                WXResourcesManager.get("wx_battelnum_6"),
                WXResourcesManager.get("wx_battelnum_7"),
                WXResourcesManager.get("wx_battelnum_8"),
                WXResourcesManager.get("wx_battelnum_9")

        };

        TextSprite ret = new TextSprite(textures, "0123456789");

        return ret;

    }

    /*
     * 钻石数显示
     */
    public static TextSprite createWXDiamondNumSprite()
    {
        // Ten digit textures matching "0123456789".
        TextureRegion[] textures = new TextureRegion[]
        {
                WXResourcesManager.get("wx_bank_num_0"),
                WXResourcesManager.get("wx_bank_num_1"),
                WXResourcesManager.get("wx_bank_num_2"),
                WXResourcesManager.get("wx_bank_num_3"),
                WXResourcesManager.get("wx_bank_num_4"),
                WXResourcesManager.get("wx_bank_num_5"),
                WXResourcesManager.get("wx_bank_num_6"),
                WXResourcesManager.get("wx_bank_num_7"),
                WXResourcesManager.get("wx_bank_num_8"),
                WXResourcesManager.get("wx_bank_num_9")

        };

        TextSprite ret = new TextSprite(textures, "0123456789");

        return ret;

    }

    /*
     * 创建微信系统里面用到的金币数量
     */
    public static TextSprite createWXGoldNumSprite()
    {
        // Twelve textures: ten digits, then the "add" glyph at the '+' position and the "sub"
        // glyph at the '-' position of the string below.
        TextureRegion[] textures = new TextureRegion[]
        {
                WXResourcesManager.get("wx_num_gold_0"),
                WXResourcesManager.get("wx_num_gold_1"),
                WXResourcesManager.get("wx_num_gold_2"),
                WXResourcesManager.get("wx_num_gold_3"),
                WXResourcesManager.get("wx_num_gold_4"),
                WXResourcesManager.get("wx_num_gold_5"),
                WXResourcesManager.get("wx_num_gold_6"),
                WXResourcesManager.get("wx_num_gold_7"),
                WXResourcesManager.get("wx_num_gold_8"),
                WXResourcesManager.get("wx_num_gold_9"),
                WXResourcesManager.get("wx_num_gold_add"),
                WXResourcesManager.get("wx_num_gold_sub")
        };

        TextSprite ret = new TextSprite(textures, "0123456789+-");

        return ret;
    }

    /**
     * 微信创建HP显示
     * 
     * @return
     */

    public static TextSprite createWXHpNumSprite()
    {
        // Twelve textures: the "add" glyph pairs with '+', and the texture "wx_life_100" sits at
        // the position of '/'.
        TextureRegion[] textures = new TextureRegion[]
        {
                WXResourcesManager.get("wx_number_yellow2_0"),
                WXResourcesManager.get("wx_number_yellow2_1"),
                WXResourcesManager.get("wx_number_yellow2_2"),
                WXResourcesManager.get("wx_number_yellow2_3"),
                WXResourcesManager.get("wx_number_yellow2_4"),
                WXResourcesManager.get("wx_number_yellow2_5"),
                WXResourcesManager.get("wx_number_yellow2_6"),
                WXResourcesManager.get("wx_number_yellow2_7"),
                WXResourcesManager.get("wx_number_yellow2_8"),
                WXResourcesManager.get("wx_number_yellow2_9"),
                WXResourcesManager.get("wx_number_yellow2_add"),
                WXResourcesManager.get("wx_life_100")
        };

        TextSprite ret = new TextSprite(textures, "0123456789+/");

        return ret;
    }
    
    /**
     * 微信创建新的HP显示
     * 
     * @return
     */

    public static TextSprite createWXNewHpNumSprite()
    {
        // Eleven textures; the "line" glyph sits at the position of the '/' character in the
        // string below.
        TextureRegion[] textures = new TextureRegion[]
        {
                WXResourcesManager.get("wx_newnum_yellow_0"),
                WXResourcesManager.get("wx_newnum_yellow_1"),
                WXResourcesManager.get("wx_newnum_yellow_2"),
                WXResourcesManager.get("wx_newnum_yellow_3"),
                WXResourcesManager.get("wx_newnum_yellow_4"),
                WXResourcesManager.get("wx_newnum_yellow_5"),
                WXResourcesManager.get("wx_newnum_yellow_6"),
                WXResourcesManager.get("wx_newnum_yellow_7"),
                WXResourcesManager.get("wx_newnum_yellow_8"),
                WXResourcesManager.get("wx_newnum_yellow_9"),
                WXResourcesManager.get("wx_newnum_yellow_line"),
        };

        TextSprite ret = new TextSprite(textures, "0123456789/");

        return ret;
    }


    /**
     * 微信创建时间显示
     * 
     * @return
     */

    public static TextSprite createWXTimeNumSprite()
    {
        // Thirteen textures paired with "0123456789+s:": '+' takes the add glyph, 's' the second
        // glyph and ':' the colon glyph, in that order.
        TextureRegion[] textures = new TextureRegion[]
        {
                WXResourcesManager.get("wx_white_big_num_0"),
                WXResourcesManager.get("wx_white_big_num_1"),
                WXResourcesManager.get("wx_white_big_num_2"),
                WXResourcesManager.get("wx_white_big_num_3"),
                WXResourcesManager.get("wx_white_big_num_4"),
                WXResourcesManager.get("wx_white_big_num_5"),
                WXResourcesManager.get("wx_white_big_num_6"),
                WXResourcesManager.get("wx_white_big_num_7"),
                WXResourcesManager.get("wx_white_big_num_8"),
                WXResourcesManager.get("wx_white_big_num_9"),
                WXResourcesManager.get("wx_white_big_num_add"),
                WXResourcesManager.get("wx_white_big_num_second"),
                WXResourcesManager.get("wx_white_big_num_colon")
        };

        TextSprite ret = new TextSprite(textures, "0123456789+s:");

        return ret;

    }
    /*
     * 微信复活倒数时间显示
     */
    public static TextSprite createWXReviveNumSprite(){
        // Eleven textures: ten digits and the add glyph at the position of '+'.
        TextureRegion[] textures = new TextureRegion[]
                {
                        WXResourcesManager.get("wx_revive_0"),
                        WXResourcesManager.get("wx_revive_1"),
                        WXResourcesManager.get("wx_revive_2"),
                        WXResourcesManager.get("wx_revive_3"),
                        WXResourcesManager.get("wx_revive_4"),
                        WXResourcesManager.get("wx_revive_5"),
                        WXResourcesManager.get("wx_revive_6"),
                        WXResourcesManager.get("wx_revive_7"),
                        WXResourcesManager.get("wx_revive_8"),
                        WXResourcesManager.get("wx_revive_9"),
                        WXResourcesManager.get("wx_revive_add")
                };

                TextSprite ret = new TextSprite(textures, "0123456789+");

                return ret;
    }

    /*
     * 微信挑战结束创建好友得分
     */
    public static TextSprite createWXEndPassFriendNumSprite()
    {
        // Ten digit textures; the blank first line inside the initializer adds no element.
        TextureRegion[] textures = new TextureRegion[]
        {

                WXResourcesManager.get("wx_friendRank_num_0"),
                WXResourcesManager.get("wx_friendRank_num_1"),
                WXResourcesManager.get("wx_friendRank_num_2"),
                WXResourcesManager.get("wx_friendRank_num_3"),
                WXResourcesManager.get("wx_friendRank_num_4"),
                WXResourcesManager.get("wx_friendRank_num_5"),
                WXResourcesManager.get("wx_friendRank_num_6"),
                WXResourcesManager.get("wx_friendRank_num_7"),
                WXResourcesManager.get("wx_friendRank_num_8"),
                WXResourcesManager.get("wx_friendRank_num_9")
        };
        TextSprite ret = new TextSprite(textures, "0123456789");
        return ret;
    }

    /**
     * 微信白色数字
     * 
     * @return
     */

    public static TextSprite createWXWhiteNumSprite()
    {
        // These resource names have no "wx_" prefix, unlike the other sets; ten textures for the
        // ten digits.
        TextureRegion[] textures = new TextureRegion[]
        {
                WXResourcesManager.get("number_white_0"),
                WXResourcesManager.get("number_white_1"),
                WXResourcesManager.get("number_white_2"),
                WXResourcesManager.get("number_white_3"),
                WXResourcesManager.get("number_white_4"),
                WXResourcesManager.get("number_white_5"),
                WXResourcesManager.get("number_white_6"),
                WXResourcesManager.get("number_white_7"),
                WXResourcesManager.get("number_white_8"),
                WXResourcesManager.get("number_white_9")

        };

        TextSprite ret = new TextSprite(textures, "0123456789");

        return ret;
    }

    /**
     * 创建微信的combo显示
     * 
     * @return
     */
    public static TextSprite createWXComboSprite()
    {
        // Ten digit textures matching "0123456789".
        TextureRegion[] textures = new TextureRegion[]
        {
                WXResourcesManager.get("wx_combo_0"),
                WXResourcesManager.get("wx_combo_1"),
                WXResourcesManager.get("wx_combo_2"),
                WXResourcesManager.get("wx_combo_3"),
                WXResourcesManager.get("wx_combo_4"),
                WXResourcesManager.get("wx_combo_5"),
                WXResourcesManager.get("wx_combo_6"),
                WXResourcesManager.get("wx_combo_7"),
                WXResourcesManager.get("wx_combo_8"),
                WXResourcesManager.get("wx_combo_9")
        };

        TextSprite ret = new TextSprite(textures, "0123456789");

        return ret;
    }

    /**
     * 创建微信系统波数显示
     * 
     * @return
     */
    public static TextSprite createWxWaveSprite()
    {
        // Ten digit textures under the bare "wave_" prefix.
        TextureRegion[] textures = new TextureRegion[]
        {
                WXResourcesManager.get("wave_0"),
                WXResourcesManager.get("wave_1"),
                WXResourcesManager.get("wave_2"),
                WXResourcesManager.get("wave_3"),
                WXResourcesManager.get("wave_4"),
                WXResourcesManager.get("wave_5"),
                WXResourcesManager.get("wave_6"),
                WXResourcesManager.get("wave_7"),
                WXResourcesManager.get("wave_8"),
                WXResourcesManager.get("wave_9")
        };

        TextSprite ret = new TextSprite(textures, "0123456789");

        return ret;
    }

    /**
     * 创建微信科技数字显示
     * 
     * @return
     */
    public static TextSprite createWXTechNumberSprite()
    {
        // Ten digit textures matching "0123456789".
        TextureRegion[] textures = new TextureRegion[]
        {
                WXResourcesManager.get("wx_number_tech_0"),
                WXResourcesManager.get("wx_number_tech_1"),
                WXResourcesManager.get("wx_number_tech_2"),
                WXResourcesManager.get("wx_number_tech_3"),
                WXResourcesManager.get("wx_number_tech_4"),
                WXResourcesManager.get("wx_number_tech_5"),
                WXResourcesManager.get("wx_number_tech_6"),
                WXResourcesManager.get("wx_number_tech_7"),
                WXResourcesManager.get("wx_number_tech_8"),
                WXResourcesManager.get("wx_number_tech_9")
        };

        TextSprite ret = new TextSprite(textures, "0123456789");

        return ret;
    }

    public static TextSprite createItemDetialNumberSrpite()
    {
        // Eleven textures: the "sign" glyph is last and pairs with the '-' character of the string
        // below.
        TextureRegion[] textures = new TextureRegion[]
            {
                    WXResourcesManager.get("wx_itemdetails_num_0"),
                    WXResourcesManager.get("wx_itemdetails_num_1"),
                    WXResourcesManager.get("wx_itemdetails_num_2"),
                    WXResourcesManager.get("wx_itemdetails_num_3"),
                    WXResourcesManager.get("wx_itemdetails_num_4"),
                    WXResourcesManager.get("wx_itemdetails_num_5"),
                    WXResourcesManager.get("wx_itemdetails_num_6"),
                    WXResourcesManager.get("wx_itemdetails_num_7"),
                    WXResourcesManager.get("wx_itemdetails_num_8"),
                    WXResourcesManager.get("wx_itemdetails_num_9"),
                    WXResourcesManager.get("wx_itemdetails_sign")
            };

            TextSprite ret = new TextSprite(textures, "0123456789-");

            return ret;

    }

    /**
     * Checks the segment against the bottom, left, right and top edges of the rect in turn.
     */
    public static boolean isLineCollisionWithRect(final float x1, final float y1, final float x2,
            final float y2, final float left, final float bottom, final float right,
            final float top)
    {
        // The segment is set once; only _tempLine2 changes between the four edge tests.
        _tempLine1.set(x1, y1, x2, y2);
        // Bottom edge first, from (left, bottom) to (right, bottom).
        _tempLine2.set(left, bottom, right, bottom);

        boolean isCollision = false;

        // Only the boolean result of EngineUtils.cross is used; null is passed as its third
        // argument. The else chain stops at the first edge reported as crossed.
        if (EngineUtils.cross(_tempLine1, _tempLine2, null))
        {
            isCollision = true;
        }

        else
        {
            // Left edge, from (left, bottom) up to (left, top).
            _tempLine2.set(left, bottom, left, top);

            if (EngineUtils.cross(_tempLine1, _tempLine2, null))
            {
                isCollision = true;
            }
            else
            {
                // Right edge, from (right, bottom) up to (right, top).
                _tempLine2.set(right, bottom, right, top);

                if (EngineUtils.cross(_tempLine1, _tempLine2, null))
                {
                    isCollision = true;
                }
                else
                {
                    // Top edge, tested last.
                    _tempLine2.set(left, top, right, top);

                    if (EngineUtils.cross(_tempLine1, _tempLine2, null))
                    {
                        isCollision = true;
                    }
                }
            }
        }

        // Only the four edges are tested, so the result is whatever EngineUtils.cross reports for
        // them; no separate check of the rectangle's interior is made.
        return isCollision;
    }

    public static float getDistance(final float x1, final float y1, final float x2, final float y2)
    {
        // Euclidean distance: (0, 0) to (3, 4) gives sqrt(9 + 16) = 5.
        final float v1 = Math.abs(x1 - x2);
        final float v2 = Math.abs(y1 - y2);

        final float distance = (float) Math.sqrt(v1 * v1 + v2 * v2);

        return distance;
    }

    public static boolean isInCircle(final float x, final float y, final float cX,
            final float cY, final float radius)
    {
        final float distance = Utils.getDistance(x, y, cX, cY);
        // The boundary counts as inside: with radius 5, the point (3, 4) around centre (0, 0) is
        // at distance exactly 5 and returns true.
        final boolean isIn = (distance <= radius);

        return isIn;
    }

    public static AnimitedSprite2D createSimpleAnimited(final int from, final int to,
            final String frameName)
    {
        // Fixes the action to GameData.SIMPLE_ACTION before delegating.
        return createSimpleAnimited(from, to, frameName, GameData.SIMPLE_ACTION);
    }

    private static AnimitedSprite2D createSimpleAnimited(final int from, final int to,
            final String frameName, final Action action)
    {
        // Resolves "frameName_from" through "frameName_to" into textures, in order.
        TextureRegion[] regions = getTextureRegionArrayByNames(from, to, frameName);

        // The sequence is keyed to GameData.SIMPLE_ACTION.
        FrameSequence2D sequence = new FrameSequence2D(regions, GameData.SIMPLE_ACTION);

        // The sprite gets a one-element sequence array, so it has exactly one frame sequence to
        // play.
        AnimitedSprite2D sprite = new AnimitedSprite2D(new FrameSequence2D[] {sequence});

        return sprite;
    }

    public static AnimitedSprite2D createOnceAnimited(final int from, final int to,
            final String frameName, final Action action)
    {
        // Same frame lookup and single-sequence setup as createSimpleAnimited.
        TextureRegion[] regions = getTextureRegionArrayByNames(from, to, frameName);

        FrameSequence2D sequence = new FrameSequence2D(regions, GameData.SIMPLE_ACTION);

        // Declared final so the anonymous end listener below can capture it.
        final AnimitedSprite2D sprite = new AnimitedSprite2D(new FrameSequence2D[] {sequence});

        // When the sequence reaches its end, the listener resets the sprite to
        // GameData.SIMPLE_ACTION and hides it. The sprite is not removed from its parent, so a
        // caller that replays it must make it visible again.
        sequence.setFrameSequenceEndLis(new FrameSequenceListener()
        {
            @Override
            public void notifySequenceEnd()
            {
                sprite.setAction(GameData.SIMPLE_ACTION);
                sprite.setVisible(false);
            }
        });

        return sprite;
    }

    public static AnimitedSprite2D createOnceAnimited(final int from, final int to,
            final String frameName)
    {
        // Delegates with GameData.SIMPLE_ACTION as the action.
        return createOnceAnimited(from, to, frameName, GameData.SIMPLE_ACTION);
    }

    public static FrameSequence2D[] createSimpleSequence(final String resName)
    {
        // Wraps one texture into a single-frame sequence under GameData.SIMPLE_ACTION and returns
        // it in a one-element array, the form the AnimitedSprite2D constructor takes.
        FrameSequence2D sequence =
                new FrameSequence2D(new TextureRegion[] {WXResourcesManager.get(resName)},
                        GameData.SIMPLE_ACTION);

        return new FrameSequence2D[] {sequence};
    }

    public static FrameSequence2D createSingleSequence(final String resourceName,
            final Action action)
    {
        // Unlike createSimpleSequence, the caller chooses the action and gets the bare sequence
        // back, ready to be combined with others into one array.
        FrameSequence2D sequence =
                new FrameSequence2D(new TextureRegion[] {WXResourcesManager.get(resourceName)},
                        action);
        return sequence;
    }

    public static FrameSequence2D[] createSequence(final int from, final int to,
            final String framePrefix)
    {
        // Multi-frame version of createSimpleSequence: frames come from "framePrefix_from" through
        // "framePrefix_to".
        FrameSequence2D sequence =
                new FrameSequence2D(getTextureRegionArrayByNames(from, to, framePrefix),
                        GameData.SIMPLE_ACTION);

        return new FrameSequence2D[] {sequence};
    }

    public static void setAsCompleteButton(final Sprite2D btn, final FDownListener downListener,
            final FUpListener upListener, final FClickListener listener)
    {
        // Registers the three caller-supplied listeners as they are; unlike setAsButton, no
        // texture is swapped on press.
        btn.registeDownListener(downListener);
        btn.registeUpListener(upListener);
        btn.registeClickListener(listener);
    }

    public static void setAsButton(final Sprite2D btn, final TextureRegion texture,
            final TextureRegion texturePressed, final FClickListener listener)
    {
        // Sets the normal texture first so the button shows it before any touch.
        btn.setTextureRegion(texture);
        // On press the sprite shows texturePressed; the up listener below restores texture. Both
        // listeners capture the same final parameters.
        btn.registeDownListener(new FDownListener()
        {
            @Override
            public void onDown(float x, float y)
            {
                btn.setTextureRegion(texturePressed);
            }
        });

        btn.registeUpListener(new FUpListener()
        {
            @Override
            public void onUp(float x, float y)
            {
                btn.setTextureRegion(texture);
            }
        });

        // The caller's click listener is registered after the press and release handlers.
        btn.registeClickListener(listener);

    }

    public static void moveChildBLToParentBL(final BaseNode2D parent, final BaseNode2D child,
            final float offsetX, final float offsetY)
    {
        final float cW = child.width();
        final float cH = child.height();

        final float pW = parent.width();
        final float pH = parent.height();

        // Centres the child on the parent first, then shifts it so the bottom-left corners line
        // up.
        child.moveCenterTo(parent.centerX(), parent.centerY());
        // For a child 20 wide in a parent 100 wide, (20 - 100) / 2 = -40, so after centring at x =
        // 50 the child's centre moves to 10 and its left edge to 0, the parent's left edge.
        // Positive offsets then push the child right and up.
        child.move((cW - pW) / 2f + offsetX, (cH - pH) / 2f + offsetY);
    }

    public static void moveChildTRToParentTR(final BaseNode2D parent, final BaseNode2D child,
            final float offsetX, final float offsetY)
    {
        final float cW = child.width();
        final float cH = child.height();

        final float pW = parent.width();
        final float pH = parent.height();

        // Unlike moveChildBLToParentBL, the starting placement uses moveTo with the parent's
        // centre, not moveCenterTo.
        child.moveTo(parent.centerX(), parent.centerY());
        // The shift (pW - cW) / 2 is positive when the child is smaller (100 and 20 give 40),
        // moving it toward the top-right. The offsets are subtracted, so positive values move the
        // child back left and down, inward from that corner.
        child.move((pW - cW) / 2f - offsetX, (pH - cH) / 2f - offsetY);
    }

    public static String createHMSString(long ms)
    {
        // A negative duration is formatted as its absolute value.
        ms = Math.abs(ms);

        // 1000 * 60 * 60 = 3,600,000 fits in int and is widened to long for the division. Hours do
        // not wrap at 24 and may print with more than two digits. Example: 3,723,000 ms gives 1 h,
        // then 123,000 ms gives 2 min, then 3,000 ms gives 3 s, so the result is "01:02:03".
        final long hourCount = ms / (1000 * 60 * 60);
        final long minuCount = (ms % (1000 * 60 * 60)) / (1000 * 60);
        final long secCount = ((ms % (1000 * 60 * 60)) % (1000 * 60)) / 1000;

        final String ret =
                fillToTwoDigits(hourCount) + ":" + fillToTwoDigits(minuCount) + ":"
                        + fillToTwoDigits(secCount);

        return ret;
    }

    public static String createMSString(long ms)
    {
        ms = Math.abs(ms);

        // Minutes do not wrap at 60: 3,723,000 ms gives 62 minutes and 3 seconds, formatted as
        // "62:03".
        final long minuCount = ms / (1000 * 60);
        final long secCount = (ms % (1000 * 60)) / 1000;

        final String ret = fillToTwoDigits(minuCount) + ":" + fillToTwoDigits(secCount);

        return ret;
    }

    public static String createSString(long ms)
    {
        // No absolute value here, and the division truncates toward zero: 1999 gives "1" and -1500
        // gives "-1".
        final long secCount = ms / 1000;

        final String ret = "" + secCount;

        return ret;
    }

    /**
     * if number's length is 1, append a 0 in front of the number
     * 
     * @param number
     * @return
     */
    private static String fillToTwoDigits(final long number)
    {
        // Values from 0 to 9 get a leading zero (7 becomes "07"); larger values print as they are,
        // so 12 stays "12" and 125 stays "125". The callers pass counts taken from Math.abs.
        if (number <= 9)
        {
            return "0" + number;
        }

        else
        {
            return number + "";
        }
    }

    public static void removeBuffSaleTag(Sprite2D doBtn)
    {
        // Passes BUFF_SALE_TAG to removeChildren on the given button sprite.
        doBtn.removeChildren(BUFF_SALE_TAG);
    }

    public static String convertSpecialCharacter(String str)
    {

        // Only "&amp;" is turned back into "&", and other entities such as "&lt;" are left as they
        // are. A null str throws here.
        str = str.replace("&amp;", "&");

        // Returns the new string, since String.replace does not change the original.
        return str;
    }
}

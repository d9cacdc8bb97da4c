package com.evrario.gnz.wechat.collision;

/**
 * The numbers must stay distinct. Their order also decides which side of a pair is src in the
 * collision listener, so renumbering a layer can break the listener's branches.
 */
public class WXCollisionLayers {
    public static final int LayerFatZombieExplosion = 1;		// fat zombie explosion wave
    public static final int LayerWall = 2;						// map wall
    public static final int LayerHeroBullet = 3;               // hero bullet
    public static final int LayerBaseUnit = 4;                 // units
    public static final int LayerExplosion = 5;				   // explosion
    public static final int LayerSkillBullet = 6;			   // skill bullet
    public static final int LayerSkillIce = 7;				   // freeze skill
    public static final int LayerObstacle = 8;				   // map obstacle
    public static final int LayerBonusProp = 9;				   // bonus props
    public static final int LayerBoss = 10;						// boss
    public static final int LayerBossBullet = 11;				// boss bullet
    public static final int LayerSkillIceHurt = 12;				// freeze damage area
    public static final int LayerSnowball = 13;					// snowball
}

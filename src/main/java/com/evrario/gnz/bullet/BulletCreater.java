/*
 * Builds bullet display objects. The boss bullet is a single static sprite. A hero bullet is one
 * HeroBullet holding a frame sequence for every weapon and impact effect. Each sequence pairs its
 * texture regions with one of HeroBullet's action constants. Each call allocates new sequence
 * objects, so separate bullets do not share sequence state.
 */
package com.evrario.gnz.bullet;

import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class BulletCreater {
	
	/**
	 * Every call looks up the same texture key and wraps it in a new sprite.
	 */
	final static public Sprite2D createBossBullet(){
		 Sprite2D bullet = new Sprite2D(
 				    WXResourcesManager.get("boss0_bullet"));
		 return bullet;
	}
	
	final static public HeroBullet createHeroBullet(){
		// Static bullets wrap one looked-up region in a one-element array. Animated ones get their
		// frames from Utils.getTextureRegionArray with the index arguments shown.
		FrameSequence2D ump = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("bullet_ump") },
				HeroBullet.ACTION_COMMON_UMP);
		
		FrameSequence2D uzi = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("bullet_uzi") },
				HeroBullet.ACTION_COMMON_UZI);
		FrameSequence2D mp5 = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("bullet_mp5") },
				HeroBullet.ACTION_COMMON_MP5);
		FrameSequence2D g95m = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("bullet_95m") },
				HeroBullet.ACTION_COMMON_95M);
		FrameSequence2D de = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("bullet_de") },
				HeroBullet.ACTION_COMMON_DE);
		FrameSequence2D ak47 = new FrameSequence2D(new TextureRegion[] { WXResourcesManager.get("bullet_ak") }, HeroBullet.ACTION_COMMON_AK);
		FrameSequence2D m4 = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("bullet_m4") },
				HeroBullet.ACTION_COMMON_M4);
		FrameSequence2D m249 = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("bullet_m249") },
				HeroBullet.ACTION_COMMON_M249);

		// The missile types (rpg, m202a1, m32) take their frames from the helper, not from a
		// single region.
		FrameSequence2D rpg = new FrameSequence2D(
				Utils.getTextureRegionArray(0, 1, "missile_rpg"), HeroBullet.ACTION_COMMON_RPG);
		FrameSequence2D m82a1 = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("bullet_m82a1") },
				HeroBullet.ACTION_COMMON_M82A1);
		FrameSequence2D gatling = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("bullet_gatling") },
				HeroBullet.ACTION_COMMON_GATLING);
		FrameSequence2D m202a1 = new FrameSequence2D(
				Utils.getTextureRegionArray(0, 1, "missile_m202a1"), HeroBullet.ACTION_COMMON_M202A1);
		FrameSequence2D m32 = new FrameSequence2D(
				Utils.getTextureRegionArray(0, 1, "missile_m32"), HeroBullet.ACTION_COMMON_M32);
		
		// These four golden and electric variants all draw from the "new_bullet_101" key, which
		// gun101 also uses. Changing that asset changes every one of them.
		FrameSequence2D goldenAk = new FrameSequence2D(new TextureRegion[] { WXResourcesManager.get("new_bullet_101") }, HeroBullet.ACTION_COMMON_GOLDEN_AK);
		FrameSequence2D electricGun = new FrameSequence2D(Utils.getTextureRegionArray(0, 4, "new_bullet_101"), HeroBullet.ACTION_COMMON_ELECTRIC_GUN);
		FrameSequence2D goldenBazooka = new FrameSequence2D(Utils.getTextureRegionArray(0, 1, "new_bullet_101"), HeroBullet.ACTION_COMMON_GOLDENBAZOOKA);
		FrameSequence2D goldenGatling = new FrameSequence2D(new TextureRegion[] { WXResourcesManager.get("new_bullet_101") }, HeroBullet.ACTION_COMMON_GOLDENGATLING);
		
		// The impact effects are registered in the same HeroBullet as the flight sprites, each
		// under its own action.
		FrameSequence2D missleExplosion = new FrameSequence2D(
				Utils.getTextureRegionArray(0, 5, "rpg_smoke"), HeroBullet.ACTION_MISSLE_EXPLOSION);
		FrameSequence2D bulletExplosion = new FrameSequence2D(
				Utils.getTextureRegionArray(0, 3, "new_bullet_explosion"), HeroBullet.ACTION_BULLET_EXPLOSION);
		// The electric impact takes its frames from the "bullet_golden_ak" key, not from an
		// electric-named one.
		FrameSequence2D electricExplosion = new FrameSequence2D(
				Utils.getTextureRegionArray(0, 4, "bullet_golden_ak"), HeroBullet.ACTION_ELECTRIC_EXPLOSION);
		
		FrameSequence2D gun101 = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("new_bullet_101") },
				HeroBullet.ACTION_COMMON_101);
		FrameSequence2D gun102 = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("new_bullet_102") },
				HeroBullet.ACTION_COMMON_102);
		FrameSequence2D gun103 = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("new_bullet_103") },
				HeroBullet.ACTION_COMMON_103);
		FrameSequence2D gun104 = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("new_bullet_104") },
				HeroBullet.ACTION_COMMON_104);
		FrameSequence2D gun105 = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("new_bullet_105") },
				HeroBullet.ACTION_COMMON_105);
		
		FrameSequence2D gun301 = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("new_bullet_301") },
				HeroBullet.ACTION_COMMON_301);
		FrameSequence2D gun302 = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("new_bullet_302") },
				HeroBullet.ACTION_COMMON_302);
		FrameSequence2D gun303 = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("new_bullet_303") },
				HeroBullet.ACTION_COMMON_303);
		FrameSequence2D gun304 = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("new_bullet_304") },
				HeroBullet.ACTION_COMMON_304);
		FrameSequence2D gun305 = new FrameSequence2D(
				Utils.getTextureRegionArray(0, 2, "new_bullet_305"), HeroBullet.ACTION_COMMON_305);
		
		FrameSequence2D gun401 = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("new_bullet_401") },
				HeroBullet.ACTION_COMMON_401);
		FrameSequence2D gun402 = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("new_bullet_402") },
				HeroBullet.ACTION_COMMON_402);
		FrameSequence2D gun403 = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("new_bullet_403") },
				HeroBullet.ACTION_COMMON_403);
		// The 403, 404 and 405 weapons each add a second "light" sequence under its own action,
		// next to the plain bullet.
		FrameSequence2D rpgLight_403 = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("new_bullet_light_403") },
				HeroBullet.ACTION_COMMON_LIGHT_403);
		FrameSequence2D gun404 = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("new_bullet_404") },
				HeroBullet.ACTION_COMMON_404);
		FrameSequence2D rpgLight_404 = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("new_bullet_light_404") },
				HeroBullet.ACTION_COMMON_LIGHT_404);
		FrameSequence2D gun405 = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("new_bullet_405") },
				HeroBullet.ACTION_COMMON_405);
		FrameSequence2D rpgLight_405 = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("new_bullet_light_405") },
				HeroBullet.ACTION_COMMON_LIGHT_405);
		
		FrameSequence2D gun501 = new FrameSequence2D(
				new TextureRegion[] { WXResourcesManager.get("new_bullet_501") },
				HeroBullet.ACTION_COMMON_501);
		
		// The 39 sequences reach HeroBullet in this order. To add a weapon, create its sequence
		// with a new action constant and add it to this array, or that action has no frames.
		return new HeroBullet(new FrameSequence2D[] {ump, uzi, mp5, g95m, de, ak47,
				m4, m249, rpg, m82a1, gatling, m202a1, m32, goldenAk, electricGun, goldenBazooka, goldenGatling, 
				missleExplosion, bulletExplosion, electricExplosion, 
				gun101, gun102, gun103, gun104, gun105, 
				gun301, gun302, gun303, gun304, gun305, 
				gun401, gun402, gun403, rpgLight_403, gun404, rpgLight_404, gun405, rpgLight_405, 
				gun501});
		
	}
	
}

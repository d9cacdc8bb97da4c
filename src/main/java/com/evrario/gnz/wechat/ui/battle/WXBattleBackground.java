/*
 * Builds a level's backdrop from a map setting: one background sprite, mask sprites gathered on a
 * separate layer, and a pulsing light for each fixed spot that has one. The map setting is kept so
 * its obstacles' collision shapes can be added to and removed from the shared collision manager
 * singleton. show places the background and registers those collisions, while hideAndRemoveSelf
 * and destroy detach it and unregister them, so each show should be paired with one of them.
 */
package com.evrario.gnz.wechat.ui.battle;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.map.MapObstacle;
import com.evrario.gnz.wechat.collision.WXCollisionManager;
import com.evrario.gnz.wechat.data.map.MapSetting;
import com.evrario.gnz.wechat.data.map.WXFixedSpotSetting;
import com.evrario.gnz.wechat.data.map.WXMapMaskSetting;
import com.evrario.gnz.wechat.data.map.WXSpotSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

/**
 * 关卡背景
 */
public class WXBattleBackground {
	private Sprite2D        _background;
	private GameNode2D _maskLayer = new GameNode2D();
	private MapSetting _mapSetting;
	
	public WXBattleBackground(MapSetting stageSetting) {		
		// The background has to exist first, because createSpotLight attaches lights to it and
		// reads its translation.
		createBackground(stageSetting.getBackgroundImageName());
		for(int i = 0; i < stageSetting.getMaskCount(); i++)
		{
			WXMapMaskSetting maskSetting =stageSetting.getMask(i);
			this.createMask(maskSetting.getImageName(), maskSetting.getPositionX(), maskSetting.getPositionY());
		}
		
		for(int i = 0; i < stageSetting.getSpotsCount(); i++)
		{
			WXSpotSetting spotSetting = stageSetting.getSpot(i);
			// Spots of any other type never get a light.
			if(spotSetting instanceof WXFixedSpotSetting)
			{
				WXFixedSpotSetting fixedSpot = (WXFixedSpotSetting)spotSetting;
				if(fixedSpot.hasLight())
				{
					this.createSpotLight(fixedSpot.getLightLeft(), fixedSpot.getLightBottom());
				}
			}
		}
		// Stored after the loops, and read by enableCollision and disableCollision.
		_mapSetting = stageSetting;
	}
	
	public void enableCollision()
	{
		for(int i = 0; i < _mapSetting.getObstacleCount(); i++)
		{
			MapObstacle obs = _mapSetting.getObstacle(i);
			WXCollisionManager.getInstance().addCollision(obs.getCollision());
		}
		Debug.err("===================="+_mapSetting.getObstacleCount());
	}
	
	public void disableCollision()
	{
		for(int i = 0; i < _mapSetting.getObstacleCount(); i++)
		{
			MapObstacle obs = _mapSetting.getObstacle(i);
			WXCollisionManager.getInstance().removeCollision(obs.getCollision());			
		}
	}
	
	public void show()
	{
		// (427, 240) is the midpoint of an 854 by 480 area, the same extent the battle dash
		// overlay uses for its corners.
		getNode().moveTo(427, 240);
		this.enableCollision();
	}
	
	public void hideAndRemoveSelf()
	{
		getNode().removeSelf();
		this.disableCollision();
	}
	
	public BaseNode2D getNode()
	{
		return _background;
	}
	
	private void createBackground(String imageName) {
	    _background = new Sprite2D();
		_background.setTextureRegion(WXResourcesManager.get(imageName));
	}
	
	private Sprite2D createMask(String imageName, float x, float y)
	{
		Sprite2D mask = new Sprite2D(WXResourcesManager.get(imageName));
		_maskLayer.addChild(mask);
		// Adds half the sprite size to the given point: a 100 by 60 mask given (10, 20) is passed
		// (60, 50).
		mask.move(x + mask.width()/2, y +mask.height()/2);
		return mask;
	}
	

	public GameNode2D getMaskLayer() {
		return _maskLayer;
	}
	
	private Sprite2D createSpotLight(float x, float y)
	{
		final Sprite2D light = new Sprite2D(WXResourcesManager.get("spot_light"));
		this.getNode().addChild(light);
		// Puts the light's bottom-left corner at the spot's offsets plus the background's
		// translation at construction time.
		light.moveBLTo(this.getNode().translateX() + x, this.getNode().translateY() + y);
		// pulse the light's alpha between 0.3 and 1
		light.registeUpdate(new IUpdateHandler() {
			// Each light keeps its own state inside its handler, and alpha starts at 0, so the
			// first rise begins from fully transparent rather than from 0.3.
			boolean isUp = true;
			float alpha = 0;
			@Override
			public void onUpdate() {
				if (isUp) {
					// Steps of 0.005 take roughly 200 updates to climb from 0 to 1, and about 140
					// to fall back to 0.3.
					alpha += 0.005f;
					if (alpha >= 1) {
						isUp = false;
					}
				} else {
					alpha -= 0.005f;
					if (alpha <= 0.3f) {
						isUp = true;
					}
				}
				
				light.setRGBA(1.0f, 1.0f, 1.0f, alpha);
			}
		});
		return light;
	}
	

	// ======================destroy=======================================
	public void destroy() {
		this.hideAndRemoveSelf();
	}
	
}

/*
 * Shows a hidden unlock dialog for a weapon: its image, name and description over a translucent
 * black mask. show() sets the content and stores a pending event. Tapping the mask, or the delayed
 * fade started by diappear(), calls hide(), which runs that event at most once. createBg() must
 * run before createGun(), because the gun image and description attach to _bg.
 */
package com.evrario.gnz.wechat.ui.end;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.handler.lis.FClickListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.primitive.GLRectangle;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.text.NativeTextSprite;
import com.evrario.gnz.game.App;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.UIUtil;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.WXFontCache;

public class WXEndWeaponDialog extends GameNode2D {
    private Sprite2D      _bg;
    private Sprite2D      _bgEffect;
    private Sprite2D      _gunImage;
    private NativeTextSprite _description;
    private Sprite2D      _tag;
    private Sprite2D      _gunName;
    private Runnable      _eventRunnable;
    private GLRectangle          _mask;

    public WXEndWeaponDialog() {
        createBg();
        createBgEffect();
        createGun();

        this.setVisible(false);
    }

    /**
     * Image and name are resource keys for WXResourcesManager, and the description wraps at 250. A
     * new event replaces any earlier one that has not run, and _bg scales up from 0.5 to 1.0.
     */
    public void show(String gunImage,String des, String gunName , Runnable event) {
        Audios.soundUnlock.play();
        _eventRunnable = event;

        this.setVisible(true);

        _gunImage.setTextureRegion(WXResourcesManager.get(gunImage));
        _gunName.setTextureRegion(WXResourcesManager.get(gunName));

        _description.setText(des,250);

        Animation.getInstance().executeScaleByDuration(_bg, new int[] { 10 }, new float[] { 0.5f, 1.0f });
    }

    private void createBg() {


        _mask = UIUtil.createBlackMask();
        addChild(_mask);
        _mask.setRGBA(0.0f, 0.0f, 0.0f, 0.4f);
        // A tap anywhere on the mask closes the dialog and runs the pending event.
        _mask.registeClickListener(new FClickListener() {

            @Override
            public void onClick(float downX, float downY) {
                hide();
            }
        });

        _bg = new Sprite2D();
        addChild(_bg);

        _tag = new Sprite2D();
        _bg.addChild(_tag);
        _tag.move(60, 150);
    }

    private void createGun() {
        _gunImage = new Sprite2D();
        _bg.addChild(_gunImage);
        _gunImage.move(15, 50);

        _gunName = new Sprite2D();
        // Attached to the dialog root rather than _bg, so it does not take part in the _bg
        // scale-up.
        addChild(_gunName);
        _gunName.move(0, -47);

        _description = new NativeTextSprite(WXFontCache.getInstance().getFont("TestFont"));
        _bg.addChild(_description);
        _description.move(0, -110);
        // Default text that show() replaces.
        _description.setText("Gun Description");
        _description.setAlign(NativeTextSprite.Align.Middle);
        _description.setRGBA(1, 1, 1,1);
    }

    private void createBgEffect() {
        _bgEffect = new Sprite2D();
        addChild(_bgEffect);
        _bgEffect.move(0, 50);
        _bgEffect.scaleSelf(1.5f);

        // Rotates the effect by 2 on each update, but only while it is visible.
        registeUpdate(new IUpdateHandler() {

            @Override
            public void onUpdate() {
                if (_bgEffect.isVisible())
                    _bgEffect.rotate(2);
            }

        });

        _bgEffect.setVisible(false);
    }

    /**
     * Runs the pending event before hiding. It is cleared first, so a second hide() does not run
     * it again.
     */
    private void hide() {
        Runnable event = _eventRunnable;
        _eventRunnable = null;
        if (event != null) event.run();
        // Hides the dialog even when there was no event to run.
        this.setVisible(false);
    }

    /**
     * After a delay of 7000 passed to App.TimeRunner, fades the mask alpha from 0.4 to 0 over 400
     * and then calls hide(). If the mask was already tapped, the event has been cleared, so this
     * only hides the dialog again.
     */
    public void diappear() {
		App.run(new App.TimeRunner(7000, new Runnable() {

			@Override
			public void run() {
		        Animation.getInstance().executeColorByDuration(_mask, new int[] { 400 }, new float[][]  { {0.0f, 0.0f, 0.0f, 0.4f}, { 0.0f, 0.0f, 0.0f, 0.0f } });
		        _mask.whenAnimationEnd(new AnimationEndListener() {
					
					@Override
					public void onAnimationEnd() {
						hide();
					}
				});
			}
		}));

    }
}

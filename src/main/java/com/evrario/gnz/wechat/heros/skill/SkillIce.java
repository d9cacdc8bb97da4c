/*
 * Ice skill. At timer start it reports use, plays a sound, and fires two one-frame explosions at
 * the shared center point with range 150: one deals the setting's damage and one carries the
 * freeze duration. Visually, an ice block slides down to the center and then hides, while an ice
 * animation plays and is then replaced by a last picture that fades out.
 */
package com.evrario.gnz.wechat.heros.skill;

import com.solbelor.glengine3d.engine.animition.Animation;
import com.solbelor.glengine3d.engine.animition.AnimationEndListener;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequenceListener;
import com.evrario.gnz.bullet.HeroBullet;
import com.evrario.gnz.resource.Audios;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.collision.WXCollisionController;
import com.evrario.gnz.wechat.data.hero.SkillIceSetting;
import com.evrario.gnz.wechat.data.hero.SkillSetting;
import com.evrario.gnz.wechat.heros.Hero;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;

public class SkillIce extends SkillDuration {
    private float _duration;
    /**
     * The radius shared by both the damage and the freeze explosions.
     */
    private int _range = 150;
    private int _damage;
    private GameNode2D _node;
    private AnimitedSprite2D _iceSkill;
    private Sprite2D _iceBlock;
    private Sprite2D _iceLastPic;
    private Action _iceSkillAction = new Action(1);

    public SkillIce(SkillIceSetting setting) {
        super(setting);
        _duration = setting.getDuration();
        _damage = setting.getHurt();
    }

    /**
     * Must run before innerStart, which starts the _timer created here; the sprites are created
     * once and reused on every cast by toggling visibility.
     */
    public void init(GameNode2D parent) {
        _node = parent;
        _iceBlock = new Sprite2D(WXResourcesManager.get("iceblock"));
        _node.addChild(_iceBlock);
        _iceBlock.setVisible(false);
        _iceLastPic = new Sprite2D(WXResourcesManager.get("ice_3"));
        _node.addChild(_iceLastPic);
        _iceLastPic.setVisible(false);

        FrameSequence2D sequence = new FrameSequence2D(Utils.getTextureRegionArray(0, 3, "ice"), _iceSkillAction);
        sequence.setFrameSequenceEndLis(new FrameSequenceListener() {
            public void notifySequenceEnd() {
                // 动画结束后显示最后一张图并渐变透明
                _iceSkill.removeSelf();
                showIce3Pic();
            }
        });
        _iceSkill = new AnimitedSprite2D(new FrameSequence2D[]{sequence});
        _iceSkill.setFrameFrequent(3);

        _timer = new SkillTimer(new SkillTimerListener() {
            public void start() {
                WXBattleController.useSkill(SkillSetting.SkillType.SKILL_ICE);
                Audios.soundGhostKing.play();
                HeroBullet.ExplosionSetting explosionDamageSetting = new HeroBullet.ExplosionSetting(_damage, _range, false);
                WXCollisionController.addIceHurtExplosionOneFrame(Skill.centerX, Skill.centerY, explosionDamageSetting);
                // 伤害与冰冻控制分两次爆炸处理
                HeroBullet.ExplosionSetting explosionSetting = new HeroBullet.ExplosionSetting(_duration, _range, false);
                WXCollisionController.addIceExplosionOneFrame(Skill.centerX, Skill.centerY, explosionSetting);
                iceSkillStart();
            }

            public void end() {
                WXBattleController.stopKill(SkillSetting.SkillType.SKILL_ICE);
            }
        });
        parent.addChild(_timer);
    }

    void iceSkillStart() {
        // 显示冰块
        _iceBlock.setVisible(true);
        // 从上方移动到中心
        Animation.getInstance().executeMoveByDuration(_iceBlock, new int[]{200}, new float[]{centerX, 550, centerX, centerY});
        // Hides the block once its 200-long move from y 550 finishes; the next cast shows it and
        // moves it from y 550 again.
        _iceBlock.whenAnimationEnd(new AnimationEndListener() {
            public void onAnimationEnd() {
                _iceBlock.setVisible(false);
            }
        });
        _node.addChild(_iceSkill);
        _iceSkill.moveTo(centerX, centerY);
        // Selects the action bound to the frame sequence, whose end listener then calls
        // showIce3Pic.
        _iceSkill.setAction(_iceSkillAction);
    }

    void showIce3Pic() {
        _iceLastPic.setVisible(true);
        _iceLastPic.moveTo(centerX, centerY);
        // The color goes from opaque white to alpha 0 over 400, fading the picture out, and the
        // picture is hidden once the fade ends.
        Animation.getInstance().executeColorByDuration(_iceLastPic, new int[]{400}, new float[][]{{1f, 1f, 1f, 1f},
                {1f, 1f, 1f, 0f}});
        _iceLastPic.whenAnimationEnd(new AnimationEndListener() {
            public void onAnimationEnd() {
                _iceLastPic.setVisible(false);
            }
        });
    }

    protected void innerStart(Hero hero) {
        // The timer length only decides when end reports the stop; the freeze itself is carried by
        // the explosion setting.
        _timer.start((long) (_duration * 1000));
    }
}

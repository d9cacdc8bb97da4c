/*
 * Builds a 2D character node from a RoleSetting: a Leg with one single-frame sequence per leg
 * image, and a Body with idle, fire and one victory animation. Each sequence is tied to an Action
 * whose id equals its array slot. createLeg and createBody fill _legAction and _bodyActions; the
 * setAction calls then index into those arrays, so the arrays must be filled before a starting
 * action is picked. The constructor adds the leg as a child first and the body second, copies the
 * role name and level, keys talents by type, and creates a GunPool.
 */
package com.evrario.gnz.wechat.data.ai;

import android.annotation.SuppressLint;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.gun.Gun;
import com.evrario.gnz.gun.GunPool;
import com.evrario.gnz.util.WXUtils;
import com.evrario.gnz.wechat.data.hero.RoleName;
import com.evrario.gnz.wechat.data.hero.RoleSetting;
import com.evrario.gnz.wechat.data.weapon.TalentSetting;
import com.evrario.gnz.wechat.data.weapon.TalentType;
import com.evrario.gnz.wechat.heros.Body;
import com.evrario.gnz.wechat.heros.Leg;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

import java.util.HashMap;

@SuppressLint("UseSparseArrays")
public class FriendAi extends GameNode2D {
    private Leg _leg;
    private Body _body;
    private RoleName _name;
    private Sprite2D _avatar;
    private HashMap<TalentType, TalentSetting> _talents;
    protected int _level;
    private Action[] _legAction;
    private Action[] _bodyActions;
    private GunPool _gunPool;
    private GameNode2D _skillAnimationWrapper;
    public GameNode2D gunLayer;
    public Gun gun;

    /**
     * The leg and the body are both created, stored and attached as children here.
     */
    public FriendAi(RoleSetting roleSetting) {
        this._leg = this.createLeg(roleSetting);
        this._body = this.createBody(roleSetting);
        this.addChild(this._body);
        this._name = roleSetting.getRoleName();
        this._avatar = this.createAvatar();
        this._talents = new HashMap<TalentType, TalentSetting>();
        // Talents go through addTalent, so a later talent with the same type replaces an earlier
        // one in the map.
        for (int i = 0; i < roleSetting.getTalentSize(); i++) {
            this.addTalent(roleSetting.getTalent(i));
        }
        this._level = roleSetting.getLevel();
        this._gunPool = new GunPool(true);
    }

    private Leg createLeg(RoleSetting roleSetting) {
        // Leg
        _legAction = new Action[roleSetting.getLegImageCount()];
        FrameSequence2D[] sequences = new FrameSequence2D[roleSetting
                .getLegImageCount()];
        for (int i = 0; i < roleSetting.getLegImageCount(); i++) {
            Action action = new Action(i);
            FrameSequence2D standsq = new FrameSequence2D(
                    new TextureRegion[]{WXResourcesManager.get(roleSetting
                            .getLegImage(i))}, action);
            sequences[i] = standsq;
            _legAction[i] = action;
        }
        Leg leg = new Leg(sequences);
        // Starts on the action at index 2, so the role setting needs at least three leg images or
        // this throws ArrayIndexOutOfBoundsException.
        leg.setAction(_legAction[2]);
        this.addChild(leg);
        return leg;
    }

    public Body createBody(RoleSetting roleSetting) {
        int indexCount = 0;
        int idleCnt = roleSetting.getIdleAnimationCount();
        int fireCnt = roleSetting.getFireAnimationCount();
        // Slot layout is idle 0..idleCnt-1, then fire idleCnt..idleCnt+fireCnt-1, then victory
        // last; e.g. idleCnt 2 and fireCnt 3 give 6 slots with victory at index 5.
        _bodyActions = new Action[idleCnt + fireCnt + 1];
        FrameSequence2D[] sequences = new FrameSequence2D[idleCnt + fireCnt + 1];
        for (int i = 0; i < idleCnt; i++) {
            // indexCount runs on across all three blocks, so every Action id matches the slot it
            // is stored in.
            Action action = new Action(indexCount++);
            FrameSequence2D sequence = new FrameSequence2D(
                    WXUtils.getTextureRegions(roleSetting.getIdleAnimation(i)),
                    action);
            _bodyActions[i] = action;
            sequences[i] = sequence;
        }

        for (int i = 0; i < fireCnt; i++) {
            Action action = new Action(indexCount++);
            FrameSequence2D sequence = new FrameSequence2D(
                    WXUtils.getTextureRegions(roleSetting.getFireAnimation(i)),
                    action);
            _bodyActions[i + idleCnt] = action;
            sequences[i + idleCnt] = sequence;
        }

        // victory animation goes in the last slot
        {
            Action action = new Action(indexCount++);
            FrameSequence2D sequence = new FrameSequence2D(
                    WXUtils.getTextureRegions(roleSetting.getVirtoryAnimation()),
                    action);
            _bodyActions[idleCnt + fireCnt] = action;
            sequences[idleCnt + fireCnt] = sequence;
        }

        Body body = new Body(sequences);
        // Index 2 is an idle action only when idleCnt is above 2; with idleCnt 2 and fireCnt 3 it
        // is the first fire animation, and with idleCnt + fireCnt below 2 this index is out of
        // range.
        body.setAction(_bodyActions[2]);
        return body;
    }

    public Sprite2D createAvatar() {
        Sprite2D avatar = new Sprite2D();
        return avatar;
    }

    public void addTalent(TalentSetting talent) {
        // A second talent with an equal type key replaces the first.
        this._talents.put(talent.type, talent);
    }
}

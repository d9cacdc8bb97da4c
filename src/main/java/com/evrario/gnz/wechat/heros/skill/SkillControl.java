/*
 * Static helpers for the battle skill bar: a shared update node, three hidden light sprites, a
 * cooldown sweep over the first three skills, and a circle test for whether a zombie lies inside a
 * damage radius.
 */
package com.evrario.gnz.wechat.heros.skill;

import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.effect.GameTimer;
import com.evrario.gnz.effect.GradientEffect;
import com.evrario.gnz.util.Utils;
import com.evrario.gnz.wechat.data.hero.SkillSetting;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.zombie.Zombie;

import java.util.ArrayList;

public class SkillControl {
    public static final int GUARD_NUCLEAR_HURT = -999;
    private static SkillSetting.SkillType _currentSkillType;
    private static ArrayList<Skill> _skills;
    private static ArrayList<Sprite2D> _skillLights;
    private static GameNode2D _updateNode;
    public static float ATTACK_RADIUS = 80.0f;
    private static GameTimer _currentTimer;

    public static final void init() {
        _updateNode = new GameNode2D();
    }

    private static void initSkillLights(GameNode2D parent) {
        _skillLights = new ArrayList<>();
        // The lights sit 91 apart at x 57, 148 and 239, y 47; each gets a GradientEffect (0.5,
        // 1.0, 0.04) and starts hidden.
        for (int i = 0; i < 3; i++) {
            Sprite2D light = new Sprite2D(WXResourcesManager.get("guard_light"));
            parent.addChild(light);
            light.moveCenterTo(57 + i * 91, 47);
            new GradientEffect(light, 0.5f, 1.0f, 0.04f);
            light.setVisible(false);
        }
    }

    public static final void updateCDs() {
        // 检查CD
        for (int i = 0; i < 3; i++) {
            Skill skill = _skills.get(i);
            long startTime = skill.cdStartTime;
            // Only positive stamps count as a running cooldown; NOT_START (-1) is skipped.
            if (startTime > 0) {
                // 正在CD
                long now = System.currentTimeMillis();
                long cd = skill.cd;
                // For example, started at 1000 with cd 500 and now at 1600: 600 >= 500, so the
                // cooldown ends.
                if (now - startTime >= cd) {
                    skill.endCD();
                }
            }
        }
    }

    public static boolean isAttacked(Zombie zombie, float centerX, float centerY, float damageRadius) {
        // Uses the center of the zombie's root node, so a zombie counts as hit only when that
        // center lies within damageRadius of the point.
        return Utils.isInCircle(zombie.getRoot().centerX(), zombie.getRoot().centerY(), centerX, centerY, damageRadius);
    }
}

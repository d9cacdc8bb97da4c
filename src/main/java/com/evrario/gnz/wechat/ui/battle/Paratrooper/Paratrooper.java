/*
 * Builds a character node from a RoleSetting, with a leg sprite and a body sprite that each play
 * frame-sequence animations chosen by index. The constructor creates the leg, then the body, then
 * the name and avatar, and init attaches and places the two parts last. createLeg and createBody
 * also fill the action arrays, so setLegAction and setBodyAction only work once construction has
 * finished. In the body actions the idle animations come first, then the fire animations, then one
 * victory animation.
 */
package com.evrario.gnz.wechat.ui.battle.Paratrooper;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.util.WXUtils;
import com.evrario.gnz.wechat.data.hero.RoleName;
import com.evrario.gnz.wechat.data.hero.RoleSetting;
import com.evrario.gnz.wechat.heros.Body;
import com.evrario.gnz.wechat.heros.Leg;
import com.evrario.gnz.wechat.resources.WXResourcesManager;

public class Paratrooper extends BaseNode2D
{
  private boolean _isSelf = true;
  private Leg _leg;
  private Body _body;

  private RoleName _name;

  protected int _level;
  private Sprite2D _avatar;

  /**
   * The order matters because the create methods fill _legAction and _bodyActions as side effects,
   * and init places the parts built just before it.
   */
  public Paratrooper(RoleSetting roleSetting, boolean isSelf)
  {
    _isSelf = isSelf;
    _leg = createLeg(roleSetting);
    _body = createBody(roleSetting);
    _name = roleSetting.getRoleName();
    _avatar = createAvatar();
    init();
  }

  private void init()
  {
    addChild(_leg);
    addChild(_body);
    
    // Every role gets the same base offsets, (54, -2) for the leg and (2, 0) for the body, and the
    // branches below add per-hero nudges on top of them.
    _leg.moveBLTo(54, -2);
    _body.moveBLTo(2, 0);

    // HeroLoli's body moves a further (2, 5). The HeroMask branch moves by zero, so that hero
    // keeps the base placement.
    if (_name == RoleName.HeroLoli)
    {
      _body.move(2, 5);
    }
    else if (_name == RoleName.HeroMask)
    {
      _body.move(0, 0);
    }
  }

  public int getLevel()
  {
    return _level;
  }

  public RoleName getName()
  {
    return _name;
  }

  //
  // // avatar setting
  //
  public Sprite2D getAvatar()
  {
    return _avatar;
  }

  //
  // // action setting
  //
  private Action[] _bodyActions;

  private Action getBodyAction(int index)
  {
    return _bodyActions[index];
  }

  public void setBodyAction(int index)
  {
    // When the requested action is already current, setAction is skipped, so repeated calls with
    // the same index leave the running action untouched.
    if (_body.getCurrentAction() != _bodyActions[index])
      _body.setAction(_bodyActions[index]);
  }

  /**
   * The array layout is idle, then fire, then victory, and each Action's id equals its index. For
   * example, idleCnt=3 and fireCnt=2 gives idle 0-2, fire 3-4 and victory 5.
   */
  public Body createBody(RoleSetting roleSetting)
  {
    int idleCnt = roleSetting.getIdleAnimationCount();
    int fireCnt = roleSetting.getFireAnimationCount();

    _bodyActions = new Action[idleCnt + fireCnt + 1];
    FrameSequence2D[] sequences = new FrameSequence2D[idleCnt + fireCnt + 1];
    Action action;
    FrameSequence2D sequence;

    for (int i = 0; i < idleCnt; i++)
    {
      action = new Action(i);
      sequence = new FrameSequence2D(WXUtils.getTextureRegions(roleSetting
          .getIdleAnimation(i)), action);

      _bodyActions[i] = action;
      sequences[i] = sequence;
    }

    for (int i = 0; i < fireCnt; i++)
    {
      action = new Action(i + idleCnt);
      sequence = new FrameSequence2D(WXUtils.getTextureRegions(roleSetting
          .getFireAnimation(i)), action);

      _bodyActions[i + idleCnt] = action;
      sequences[i + idleCnt] = sequence;
    }

    action = new Action(idleCnt + fireCnt);
    sequence = new FrameSequence2D(WXUtils.getTextureRegions(roleSetting
        .getVirtoryAnimation()), action);
    _bodyActions[idleCnt + fireCnt] = action;
    sequences[idleCnt + fireCnt] = sequence;

    Body body = new Body(sequences);
    // The body starts on action index 2, so idleCnt+fireCnt must be at least 2 or this throws
    // ArrayIndexOutOfBoundsException.
    body.setAction(_bodyActions[2]);

    return body;
  }

  private Action[] _legAction;

  public void setLegAction(int index)
  {
    // Unlike setBodyAction, this does not check the current action first, and index must be below
    // getLegImageCount().
    _leg.setAction(_legAction[index]);
  }

  private Leg createLeg(RoleSetting roleSetting)
  {
    _legAction = new Action[roleSetting.getLegImageCount()];

    FrameSequence2D[] sequences = new FrameSequence2D[roleSetting
        .getLegImageCount()];

    FrameSequence2D standsq;

    // Each leg image becomes a sequence with a single frame, so the leg actions switch between
    // still poses.
    for (int i = 0; i < roleSetting.getLegImageCount(); i++)
    {
      Action action = new Action(i);

      standsq = new FrameSequence2D(new TextureRegion[] { WXResourcesManager
          .get(roleSetting.getLegImage(i)) }, action);

      sequences[i] = standsq;

      _legAction[i] = action;
    }

    Leg leg = new Leg(sequences);
    // The leg starts at index 2, which needs at least three leg images.
    leg.setAction(_legAction[2]);
    addChild(leg);

    return leg;
  }

  public Sprite2D createAvatar()
  {
    Sprite2D avatar = new Sprite2D();

    return avatar;
  }
}

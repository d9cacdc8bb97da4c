/*
 * Wraps a 2D scene node that holds a skill effect's sprites and switches its visibility. init
 * attaches the node to a parent, offsets it by (100, 50), registers an empty per-frame handler and
 * starts hidden. show then reveals the node, restarts the appear sprite with a new Action(1),
 * shows the big sprite and hides the bullet icon sprite.
 */
package com.evrario.gnz.wechat.heros.skill.effect;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.handler.IUpdateHandler;
import com.solbelor.glengine3d.engine.world3d.node.GameNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;

public class SuperBulletAnimation implements SkillAnimationInterface
{
	private GameNode2D _node;

	private AnimitedSprite2D _appearAnimation;

	private AnimitedSprite2D _bigAnimation;

	private AnimitedSprite2D _bulletIconAnimation;

	public SuperBulletAnimation()
	{
		_node = new GameNode2D();
	}

	public void show()
	{
		Debug.err("show super=====>");
		_node.setVisible(true);
		_appearAnimation.setAction(new Action(1));
		_appearAnimation.setVisible(true);
		_bigAnimation.setVisible(true);
		_bulletIconAnimation.setVisible(false);
	}

	public void hide()
	{
		Debug.err("hide super=====>");
		_node.setVisible(false);
	}

	public GameNode2D getNode()
	{
		return _node;
	}

	public void init(GameNode2D parent)
	{
		parent.addChild(_node);
		_node.move(100, 50);

		_node.registeUpdate(new IUpdateHandler()
		{

			@Override
			public void onUpdate()
			{
			}
		});

		// Hiding last leaves the node attached to the parent but invisible until show is called.
		hide();
	}
}

/*
 * Groups three skill buttons under one 2D node, built as slots 0, 1 and 2, with the first placed
 * 80 units left of the middle one and the third 80 units right of it; setSkills fills all three
 * slots in order and getSkillByIndex looks them up.
 */
package com.evrario.gnz.wechat.ui.battle;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.evrario.gnz.wechat.heros.skill.Skill;

public class WXBattleSkills extends BaseNode2D
{

	public interface ISkillsListener
	{
		public void onClickSkillOne();

		public void onClickSkillTwo();

		public void onClickSkillThree();

	}

	private ISkillsListener _listener;

	public void setSkillsLintener(ISkillsListener listener)
	{
		_listener = listener;
	}

	private WXBattleSkill _skillOne = new WXBattleSkill(0);
	private WXBattleSkill _skillTwo = new WXBattleSkill(1);
	private WXBattleSkill _skillThree = new WXBattleSkill(2);

	public WXBattleSkill getSkillByIndex(int index)
	{
		// Any index other than 1 or 2 returns the first slot, so -1 or 3 yields _skillOne rather
		// than null.
		return index == 0 ? _skillOne : index == 1 ? _skillTwo : index == 2 ? _skillThree
				: _skillOne;
	}

	public WXBattleSkills()
	{
		this.addChild(_skillOne);
		this.addChild(_skillTwo);
		this.addChild(_skillThree);

		_skillOne.move(-80, 0);
		_skillThree.move(80, 0);

	}

	public void setSkills(Skill skillOne, Skill skillTwo, Skill skillThree)
	{
		_skillOne.setSkill(skillOne);
		_skillTwo.setSkill(skillTwo);
		_skillThree.setSkill(skillThree);

	}

}

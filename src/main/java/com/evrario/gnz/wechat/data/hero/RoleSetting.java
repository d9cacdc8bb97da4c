/*
 * Holds one hero's configuration: base stats with per-level growth, price, maximum level, talents,
 * skills, and image and animation names filled in through setters. The level lives in a
 * SecretInteger, and setLevel passes the same level to every talent and skill. getUpgradePrice
 * gives the unlock price at level 0 and a per-hero multiplier times the level after that.
 * checkIsGoldEnough compares the player's coins or diamonds with that price and shows a shop
 * prompt when short; upgrade then deducts the price and raises the level by one.
 */
package com.evrario.gnz.wechat.data.hero;

import com.evrario.gnz.util.SecretInteger;
import com.evrario.gnz.wechat.data.RewardType;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.tech.WXTechSetting;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.data.weapon.TalentSetting;
import com.evrario.gnz.wechat.data.weapon.TalentType;
import com.evrario.gnz.wechat.ui.dialog.WXCommonDialog;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;

import java.util.ArrayList;
import java.util.List;

public class RoleSetting {
	// 描述
	private String _decription;

	/**
	 * Each stat has a base value and a per-level growth that is added once per level.
	 */
	private float _hp = 0.0f;
	private float _coinsAdditionPercent = 0.0f;
	private float _scoreAdditionPercent = 0.0f;
	private float _hpGrowing = 0.0f;
	private float _coinsAdditionPercentGrowing = 0.0f;
	private float _scoreAdditionPercentGrowing = 0.0f;

	private RoleName _heroName;
	private int _heroPrice = 0;
	private List<TalentSetting> _talents = new ArrayList<TalentSetting>();
	private List<SkillSetting> _skills = new ArrayList<SkillSetting>();
	private int _maxLevel;

	private String[] _imageEyes;
	/**
	 * Level 0 is treated as locked: pricing, the funds check and upgrade all take their unlock
	 * branch there.
	 */
	private SecretInteger _heroLevel = new SecretInteger(0);
	// 头像图标名
	private String _iconName;
	// 肖像图标名
	private String _imageName;
	// 小人小图标名
	private String _imageSmallName;
	
	private String _middleImageName;
	private String _middleImageName1;
	// 人名
	private String _nameTex;
	// 灰色头像图标名
	private String _grayImageIcon;
	// 待机动画
	private String[][] _idleAnimation;
	// 开火动画
	private String[][] _fireAnimation;
	// 腿部动画
	private String[] _legImage;
	
	/**
	 * Stays true with the one-argument constructor, which also leaves _maxLevel at 0, so setLevel
	 * then accepts no level above 0.
	 */
	private boolean _isUnlockByGold = true;
	private String[] _vitoryAnimation;
	/**
	 * Starts as an empty array rather than null.
	 */
	private String[] _tips = new String[0];
	private String getWay;
	
	public RoleSetting(RoleName name) {
		_heroName = name;
	}

	public RoleSetting(RoleName name, int maxLevel, int price) {
		_heroName = name;
		_maxLevel = maxLevel;
		_heroPrice = price;
		this._isUnlockByGold = RoleSetting.isHeroGoldBuy(name);
	}

	/**
	 * Growth uses the level minus one, floored at 0, so levels 0 and 1 both add no growth. For
	 * example, with _hp 100, _hpGrowing 10 and level 3, the hero part is 100 + 10 × 2 = 120. The
	 * value of the hero's TALENT_SOLID talent is then added, plus that of every tech whose talent
	 * is TALENT_SOLID, each computed as per-level increase times level plus base. The total is
	 * truncated to int.
	 */
	public int getBaseLife() {
		int _HeroLevel = 0;
		float baseTalentValue = 0.0f;
		if (_heroLevel.getValue() == 0) {
			_HeroLevel = 0;
		} else {
			_HeroLevel = _heroLevel.getValue() - 1;
		}
		for (int i = 0; i < _talents.size(); i++) {
			TalentSetting talent = _talents.get(i);
			if (talent.type == TalentType.TALENT_SOLID) {
				baseTalentValue = (talent.increaseValuePerLevel * _HeroLevel + talent.getBaseValue());
			}
		}
		List<Integer> techList = WXGameData.techSetting.getTechIDList();
		for(int i = 0; i < techList.size(); ++i){
			WXTechSetting techSetting = WXGameData.techSetting.get(techList.get(i));
			if(techSetting.getTalent() != null && techSetting.getTalent().type == TalentType.TALENT_SOLID){
				TalentSetting talent = techSetting.getTalent();
				// Keeps the tech talent's own level in step with the tech's current level as a
				// side effect of reading life.
				techSetting.getTalent().setLevel(techSetting.getCurrentLevel());
				baseTalentValue += (talent.increaseValuePerLevel * techSetting.getCurrentLevel() + talent.getBaseValue());
			}
		}
		
		return (int) (_hp + _hpGrowing * _HeroLevel + baseTalentValue);
	}

	/**
	 * First argument is the base value, second the growth per level; the two setters below follow
	 * the same pattern.
	 */
	protected void setHPAdditionPercent(float val, float val2) {
		_hp = val;
		_hpGrowing = val2;
	}

	protected void setCoinsAdditionPercent(float val, float val2) {
		_coinsAdditionPercent = val;
		_coinsAdditionPercentGrowing = val2;
	}

	protected void setScoreAdditionPercent(float val, float val2) {
		_scoreAdditionPercent = val;
		_scoreAdditionPercentGrowing = val2;
	}

	/**
	 * Unlike getBaseLife, these use the full level: base 0.1 with growth 0.02 at level 5 gives
	 * 0.2.
	 */
	public float getHPAddition() {
		return _hp + _heroLevel.getValue() * _hpGrowing;
	}

	public float getCoinsAdditionPercent() {
		return _coinsAdditionPercent + _heroLevel.getValue() * _coinsAdditionPercentGrowing;
	}

	public float getScoreAdditionPercent() {
		return _scoreAdditionPercent +  _heroLevel.getValue() * _scoreAdditionPercentGrowing;
	}
	
	public String[] getTips(){
		return _tips;
	}
	
	public void setTips(String[] tips){
		this._tips = tips;
	}

	public int getMaxLevel() {
		return _maxLevel;
	}

	public boolean isUnlockBuyGold() {
		return _isUnlockByGold;
	}

	public String getGetWay() {
		return getWay;
	}

	public void setGetWay(String getWay) {
		this.getWay = getWay;
	}

	public String getGrayImageIcon() {
		return _grayImageIcon;
	}

	public void setGrayImageIcon(String grayImage) {
		_grayImageIcon = grayImage;
	}

	public RoleName getRoleName() {
		return _heroName;
	}

	public String getDescription() {
		return _decription;
	}

	public void setDescription(String des) {
		_decription = des;
	}

	public void addSkill(SkillSetting skill) {
		this._skills.add(skill);
	}

	/**
	 * require needs at least as many entries as there are skills; entry i goes to the i-th skill
	 * added.
	 */
	public void initialSkillUnlockLevel(int[] require) {
		for (int i = 0; i < _skills.size(); ++i) {
			_skills.get(i).setUnlockLevel(require[i]);
		}
	}

	public int getSkillSize() {
		return _skills.size();
	}

	public List<SkillSetting> getAllSkills() {
		return _skills;
	}

	public SkillSetting getSkill(int index) {
		return _skills.get(index);
	}

	public void addTalent(TalentSetting talent) {
		_talents.add(talent);
	}

	public int getTalentSize() {
		return _talents.size();
	}

	public TalentSetting getTalent(int index) {
		return _talents.get(index);
	}

	/**
	 * Returns the first talent of the type, or null if none matches.
	 */
	public TalentSetting getTalent(TalentType type) {
		for (int i = 0; i < getTalentSize(); ++i) {
			TalentSetting tal = getTalent(i);
			if (tal.type == type) {
				return tal;
			}
		}
		return null;
	}

	/**
	 * A level above _maxLevel is ignored without error; there is no lower bound check.
	 */
	public void setLevel(int level) {
		if (level <= this._maxLevel) {
			_heroLevel.setValue(level);
			for (int i = 0; i < getTalentSize(); ++i) {
				getTalent(i).setLevel(level);
			}
			for (int i = 0; i < getSkillSize(); ++i) {
				getSkill(i).setLevel(level);
			}
		}
	}
	
	/**
	 * Clamps a stored level above the maximum down to it and writes the clamped value back.
	 */
	public int getLevel() {
		if (_heroLevel.getValue() > _maxLevel) {
			_heroLevel.setValue(_maxLevel);
			return _maxLevel;
		}
		return _heroLevel.getValue();
	}

	/**
	 * At level 0 this is the unlock price _heroPrice; otherwise it is multiplier × level, e.g.
	 * HeroLoli at level 3 costs 800 × 3 = 2400. Roles not listed keep the multiplier 500.
	 */
	public int getUpgradePrice() {
		int base = 0;
		int mult = 500;
		switch (_heroName) {
		case HeroMask:
			base = 0;
			mult = 500;
			break;
		case HeroLoli:
			base = 0;
			mult = 800;
			break;
		case HeroPolice:
			base = 0;
			mult = 1200;
			break;
		default:
			break;
		}
		return _heroLevel.getValue() == 0 ? _heroPrice : (base + mult
				* _heroLevel.getValue());
	}

	public void setImageName(String imgName) {
		_imageName = imgName;
	}

	public String[] getEyes() {
		return _imageEyes;
	}

	public void setEyeImageName(String[] imgNames) {
		_imageEyes = imgNames;
	}

	public String getImageName() {
		return _imageName;
	}

	public void setSmallImageName(String imgName) {
		_imageSmallName = imgName;
	}

	public String getSmallImageName() {
		return _imageSmallName;
	}

	public String getmiddleImageName() {
		return _middleImageName;
	}

	public void setmiddleImageName(String _middleImageName) {
		this._middleImageName = _middleImageName;
	}

	public String getmiddleImageName1() {
		return _middleImageName1;
	}

	public void setmiddleImageName1(String _middleImageName) {
		this._middleImageName1 = _middleImageName;
	}

	public void setNameTex(String nameTex) {
		_nameTex = nameTex;
	}

	public String getNameTex() {
		return _nameTex;
	}

	public void setIconName(String iconName) {
		_iconName = iconName;
	}

	public String getIconName() {
		return _iconName;
	}

	public void setIdleAnimation(String[][] animationNames) {
		_idleAnimation = animationNames;
	}

	public void setFireAnimation(String[][] animationNames) {
		_fireAnimation = animationNames;
	}
	
	public void setLegImages(String[] legImages) {
		_legImage = legImages;
	}
	
	public void setVictoryAnimation(String[] virtoryAnimation) {
		_vitoryAnimation = virtoryAnimation;
	}

	public String[] getIdleAnimation(int index) {
		return _idleAnimation[index];
	}
	public int getIdleAnimationCount(){
		return _idleAnimation.length;
	}

	public String[] getFireAnimation(int index) {
		return _fireAnimation[index];
	}
	public int getFireAnimationCount(){
		return _fireAnimation.length;
	}
	
	public String getLegImage(int index) {
		return _legImage[index];
	}
	public int getLegImageCount(){
		return _legImage.length;
	}

	public String[] getVirtoryAnimation() {
		return _vitoryAnimation;
	}

	/**
	 * HeroPolice is the only role that returns false here; checkIsGoldEnough and upgrade then
	 * unlock it with diamonds.
	 */
	public static boolean isHeroGoldBuy(RoleName role) {
		boolean b = true;
		switch (role) {
		case HeroPolice:
			b = false;
			break;
		default:
			break;
		}
		return b;
	}

	/**
	 * At level 0 it checks coins or diamonds, depending on _isUnlockByGold; above level 0 it
	 * always checks coins. When funds are short it shows a dialog whose back button opens the bank
	 * on the matching currency, and it returns false. It deducts nothing.
	 */
	public boolean checkIsGoldEnough() {
		if (_heroLevel.getValue() == 0) {
			if (_isUnlockByGold) {
				if (WXGameData.userSetting.getCoins() < getUpgradePrice()) {
					// not enough
					WXDialogControl.getInstance().showTextDialog("提示",
							"金币库存不足，是否要去商店看看呢？", new WXCommonDialog.IDialogListener() {
								@Override
								public void onClickClose() {
									WXDialogControl.getInstance().hideTextDialog();
									
								}

								@Override
								public void onClickBack() {
									WXDialogControl.getInstance().hideTextDialog();
									UserController.showBank(RewardType.Gold);
								}
							});
					return false;
				}
			} else {
				if (WXGameData.userSetting.getDiamonds() < getUpgradePrice()) {
					// not enough
					WXDialogControl.getInstance().showTextDialog("提示",
							"钻石不足，也许我们应该要去商店瞧瞧！", new WXCommonDialog.IDialogListener() {
								@Override
								public void onClickClose() {
									WXDialogControl.getInstance().hideTextDialog();
								}

								@Override
								public void onClickBack() {
									WXDialogControl.getInstance().hideTextDialog();
									UserController.showBank(RewardType.Diamond);
								}
							});
					return false;
				}
			}
			return true;
		}
		if (WXGameData.userSetting.getCoins() < getUpgradePrice()) {
			// not enough
			WXDialogControl.getInstance().showTextDialog("提示",
					"金币库存不足，是否要去商店看看呢？", new WXCommonDialog.IDialogListener() {
						@Override
						public void onClickClose() {
							WXDialogControl.getInstance().hideTextDialog();
						}

						@Override
						public void onClickBack() {
							WXDialogControl.getInstance().hideTextDialog();
							UserController.showBank(RewardType.Gold);
						}
					});
			return false;
		}
		return true;
	}

	/**
	 * Funds are not checked here; checkIsGoldEnough does that check separately. The price is read
	 * before the level rises, so the charge is the current level's price.
	 */
	public void upgrade() {
		if (_heroLevel.getValue() == 0 && !_isUnlockByGold) {
			// A negated price is passed so the add call takes the amount away.
			UserController.addDiamonds(-1 * getUpgradePrice());
		} else {
			UserController.addCoins(-1 * getUpgradePrice());
		}
		setLevel(_heroLevel.getValue() + 1);
	}
}

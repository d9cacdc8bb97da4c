/*
 * Holds shared user-facing Chinese messages, tip lists and font-cache keys as static constants so
 * UI code reuses one copy of each text. The font names are keys passed to WXFontCache.getFont, as
 * WXActivityActiveItem does.
 */
package com.evrario.gnz.wechat.ui;

public class WXConstant {
	/**
	 * WXActivityActiveItem uses this key and also the same literal string directly, so changing
	 * the value here leaves those literal uses on the old font.
	 */
	public static final String FONT_NAME = "TestFont";
	public static final String FONT_BLACK = "FontBlue";
	public static final String FONT_BOLD = "FontBold";
	
	public static final String NETWORK_RETRY_TIP = "网络故障，点击确定重新连接";
	
	/**
	 * Callers pick entries by index, so reordering or removing messages changes which text a given
	 * index shows.
	 */
	public static final String[] SERVER_ERROR = new String[] {
		"对不起，操作失败。请重新登录",
		"对不起，网络异常，请稍后重试",
		"网络未知错误！请重新登录"
	};

	public static final String SESSION_TIMEOUT = "对不起！登录超时，请重新登录";
	public static final String DIAMOND_NOT_ENOUGH = "钻石不足，也许我们应该要去商店瞧瞧！";
	public static final String HEART_NOT_ENOUGH = "体力值不足，也许我们应该要去商店瞧瞧！";
	public static final String GOLD_NOT_ENOUGH = "金币库存不足，是否要去商店看看呢？";
	
	public static final String[] tips = {
		"如果在通关过程中遇到困难，强化武器可以有效提高战力哦",
		"换一件称心如意的武器可以帮助你更有效地进行战斗",
		"在合适的时机选择最正确的武器进行攻击才可以避免弹药的浪费",
		"散弹枪系列虽然攻击距离较近，但是却可以对范围内所有敌人造成伤害",
		"连击数越高则可以获得更多的金币",
		"导弹类武器虽然消耗较大，但是对僵尸将军造成有效的杀伤。",
		"邀请好友不仅可以让你们一同感受游戏的乐趣，还能为你带来金币",
		"更换高等级的武器和提升武器等级是提高战斗力的重要方式",
		"在正确的时机使用技能可以让你所向披靡，这也是自身实力的一部分",
		"冲锋枪是泛用性最高的武器",
		"霰弹枪能对速度快的僵尸小狗造成三倍伤害",
		"狙击枪除了有超强的穿透力以外，还能对僵尸胖子造成三倍伤害",
		"如果资源短缺，请您点击宝箱按钮"
	};
	
	/**
	 * Two separate tip sets for a lost game; the newer set is shorter and each entry starts with a
	 * star.
	 */
	public static final String[] loseTips = {
		"不要灰心，可以先提升武器的等级再来挑战哦",
		"角色等级的提高对战斗帮助非常大哦，千万不要忘记",
		"如果在通关过程中遇到困难，也可以先在前面的关卡中收集金币提高实力",
		"换一件称心如意的武器可以帮助你更有效地进行战斗",
		"在正确的时机使用技能可以让你所向披靡，这也是自身实力的一部分",
		"准备至少一把范围型武器以应对各种突发大规模袭击能让你在战斗中无后顾之忧"
	};
	
	public static final String[] loseTipsNew = {
		"★强化武器和升级科技能大幅提升战斗力",
		"★针对不同僵尸装备合适的武器",
		"★合理使用技能是制胜的关键"
	};
}

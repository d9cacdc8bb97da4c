/*
 * Server command paths, each starting with "/z/", in the form RPCQuery.genHttpGet places between
 * the target URL and "?" plus the query string.
 */
package com.evrario.gnz.rpc;

/**
 * Only the path string reaches the server, and several constant names differ from their paths. For
 * example, GET_CONFIG is "/z/get_config2", LEVEL_BOX is "/z/open_baby_award" and Login is
 * "/z/temp_login".
 */
public class RPCCommands {
	/** 心跳包 */
	public static final String					HEART_BEAT					= "/z/heart_beat";
	
	/** 获取用户配置 */
	public static final String					GET_CONFIG					= "/z/get_config2";

	/** 获取用户信息 */
	public static final String					GET_USER_INFO				= "/z/get_user_info";

	/** 获取用户好友排名信息 */
	public static final String					GET_RANK_LIST				= "/z/get_ranking_list";

	/** 获取邮件列表 */
	public static final String					GET_EMAIL					= "/z/get_mail";

	/** 打开邮件 */
	public static final String					OPEN_MAIL					= "/z/open_mail";

	/** 获取登录奖励 */
	public static final String					LOGIN_REWARD				= "/z/login_award";

	/** 获取等级奖励 */
	public static final String					LEVEL_BOX					= "/z/open_baby_award";

	/** 跨平台登录 */
	public static final String					Login						= "/z/temp_login";

	/** 游戏时间相关命令 */
	public static final String REPORT_RECORD = "/z/event";
	
	/** 跨平台注册 */
	public static final String					REGISTER					= "/z/temp_register";
	/**
	 * The path says "buy_item" although the constant is named BUY_ATTR; trace requests by the
	 * path.
	 */
	public static final String					BUY_ATTR					= "/z/buy_item";

	/** 选择武将 */
	public static final String					CHANGE_HERO					= "/z/change_hero";

	/** 更换武器 */
	public static final String					CHANGE_HERO_WEAPON			= "/z/new_change_weapon";

	/** 进阶武器 */
	public static final String					PROMOTE_WEAPON				= "/z/weapon_advance";
	
	/** 升级武器 */
	public static final String					UPGRADE_WEAPON				= "/z/weapon_upgrade";

	/** 升级科技 */
	public static final String					UPGRADE_TECH				= "/z/skill_upgrade";

	/** 开始战斗 */
	public static final String					START_FIGHT					= "/z/start_fight";

	/** 结束战斗 */
	public static final String					FINISH_FIGHT				= "/z/finish_fight2";
	
	/**
	 * Paired with MINOR_FIGHT_FINISH; the two paths are "copy_start" and "copy_finish".
	 */
	public static final String					MINOR_FIGHT_START			= "/z/copy_start";

	public static final String					MINOR_FIGHT_FINISH			= "/z/copy_finish";
	//关卡扫荡
	public static final String					STAGE_SWEEP					= "/z/fight_clean_start";
	
	public static final String					EXIT						= "/z/user_exit";

	/** 禁止好友 */
	public static final String					BAN_FRIEND					= "/z/ban_friend";

	/** 复活继续战斗 */
	public static final String					REVIVE_FIGHT				= "/z/relive_fight";

	/**
	 * BUY_DIAMOND maps to the "recharge" path.
	 */
	public static final String					BUY_DIAMOND					= "/z/recharge";

	/** 梦幻竞技相关命令 */
	public static final String					LADDER_RESET				= "/z/reset_ladder";
	
	/** 溶洞秘武获取 */
	public static final String					RETRIEVE_HARASS_REWARD		= "/z/get_visit_gold";

	/** QQ支付相关 */
	public static final String					QQPAY						= "/z/get_balance";
	
	/** 进行新手系统引导 */
	public static final String					SET_TUTORIAL_INFO			= "/z/new_course_info";

	/** 完成 开出宝物 */
	public static final String					OPEN_RANDOM_BOX				= "/z/open_rand_baby";

	/** 一键买属性 */
	public static final String					ADD_ATTR					= "/z/gm_add_attr";
	
	/** 获取公告 */
	public static final String					GET_NOTICE					= "/z/get_systemmsg";

	/** 任务阵营 */
	public static final String					GET_GLOBAL_INFO				= "/z/get_global_info";
	
	/** 好友相关命令 */
	/** 获取好友信息 */
	public static final String					GET_FRIENDS					= "/z/get_friends";

	/** 赠送好友生命 */
	public static final String					SEND_LIFE					= "/z/send_friend_hp";

	/** 领取好友启动礼包 */
	public static final String					GET_FRIENDS_COUNT_REWARD	= "/z/recv_friend_award";

	/** 领取好友金币 */
	public static final String					GET_FRIEND_GOLD				= "/z/recv_friend_gold";

	/** 抽卡相关命令 */
	/** 点券抽卡 */
	public static final String					SLOT_BY_DIAMOND				= "/z/onearm_bandit_by_diamond";

	/** 金币抽卡 */
	public static final String					SLOT_BY_GOLD				= "/z/onearm_bandit_by_gold";

	/** 获取体力礼包 */
	public static final String					GET_GIFT					= "/z/get_gift";

	/** 武将升级更换 */
	/** 解锁武器 */
	public static final String					UNLOCK_HERO_WEAPON			= "/z/unlock_hero_weapon";

	/** 武器升级 */
	public static final String					UPGRADE_HERO_WEAPON			= "/z/upgrade_hero_weapon";

	/** 逛好友商店命令 */
	/** 反逛好友商店 */
	public static final String					HARASS_FRIEND				= "/z/visit_friend_sys";
	
	/** 提交任务 */
	public static final String					QUEST_SUBMIT				= "/z/recv_task_award";

	/** 提交剑神投影任务 */
	public static final String					INVITE_FRIEND_FIGHT			= "/z/invite_friend_fight";
	
	/** 邀请好友双打与否 */
	public static final String					IS_FRIEND					= "/z/is_friend";
	
	/** 设置是否接受好友消息 */
	public static final String					SET_SELF_RECEIVE_SWITCH		= "/z/setting";
	
	/** 竖排更改名字 */
	public static final String					SAVE_USER_INFO				= "/z/save_user_info";
	
	/** 武器出售 */
	public static final String					SELL_ITEM					= "/z/sell_bag_item";
	
	/** 活动武将奖励 */
	public static final String					ACTIVE_GET_AWARD			= "/z/active_get_award";
	
	/** 活动武将等级奖励 */
	public static final String					ACTIVE_LEVEL_AWARD			= "/z/active_level_award";
	
	/** 活动武将登录奖励 */
	public static final String					ACTIVE_LOGIN_AWARD			= "/z/active_login_award";
	
	/**
	 * The value is "/z/share_qq".
	 */
	public static final String 					SHARE_QQ_FRIEND				="/z/share_qq";
}

/*
 * Keeps four static ranking lists of OtherInfo that the whole process shares. Each list is
 * refilled from a query response and sorted in descending order of one field. Every update method
 * clears its list before copying the response's entries, so a list holds only the latest response.
 * Callers read the lists directly or look up a friend by openId in friendRank.
 */
package com.evrario.gnz.tencent;

import com.evrario.gnz.rpc.protocol.GetFriendsQuery;
import com.evrario.gnz.rpc.protocol.GetRankListQuery;
import com.evrario.gnz.rpc.protocol.HarassFriendQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RankInfo {

	/**
	 * Sorted by stars. It is the only list searched by getDetailByOpenId.
	 */
	public static final List<OtherInfo> friendRank = new ArrayList<OtherInfo>();
	public static final List<OtherInfo> globalRank = new ArrayList<OtherInfo>();
	public static final List<OtherInfo> endlessRank = new ArrayList<OtherInfo>();
	public static final List<OtherInfo> lastWeekEndlessRank = new ArrayList<OtherInfo>();
	
	public static final String RANK_ID_FRIEND = "friend_rank";
	public static final String RANK_ID_GLOBAL = "global_rank";
	public static final String RANK_ID_ENDLESS = "friend_endless";
	
	/**
	 * Subtracting the first argument from the second sorts from highest to lowest. With 12 and 30
	 * stars, compare gives 30 - 12 = 18 > 0, so the 12-star entry goes after the 30-star one.
	 */
	private static final Comparator<OtherInfo> otherInfoLevelComparator = new Comparator<OtherInfo>() {
		@Override
		public int compare(OtherInfo arg0, OtherInfo arg1) {
			return arg1.stars - arg0.stars;
		}
	};

	/**
	 * Despite its name, it orders by maxEndless, exactly like otherInfoEndlessComparator.
	 */
	private static final Comparator<OtherInfo> otherInfoSweepCountComparator = new Comparator<OtherInfo>() {
		@Override
		public int compare(OtherInfo arg0, OtherInfo arg1) {
			return arg1.maxEndless - arg0.maxEndless;
		}
	};
	private static final Comparator<OtherInfo> otherInfoEndlessComparator = new Comparator<OtherInfo>() {
		@Override
		public int compare(OtherInfo arg0, OtherInfo arg1) {
			return arg1.maxEndless - arg0.maxEndless;
		}
	};

	/**
	 * Orders from highest to lowest prevWeekMaxEndless, using the same subtraction rule as the
	 * stars comparator.
	 */
	private static final Comparator<OtherInfo> otherInfoLastWeekEndlessComparator = new Comparator<OtherInfo>() {

		@Override
		public int compare(OtherInfo arg0, OtherInfo arg1) {
			return arg1.prevWeekMaxEndless - arg0.prevWeekMaxEndless;
		}
	};
	
	/**
	 * Re-sorts friendRank in place without refetching, so it reflects any stars values changed on
	 * its entries since the last sort.
	 */
	public static void updateOtherInfoLevel() {
		Collections.sort(friendRank, otherInfoLevelComparator);
	}

	/**
	 * The global list ranks by maxEndless, not by stars as the friend list does.
	 */
	public static void updateGlobal(GetRankListQuery.GetRankListResponseBody responseBody) {
		globalRank.clear();
		List<OtherInfo> tFriends = responseBody.getRank();
		globalRank.addAll(tFriends);
		Collections.sort(globalRank, otherInfoSweepCountComparator);
	}
	

	public static void updateFriends(GetFriendsQuery.GetFriendsResponseBody responseBody) {
		friendRank.clear();
		List<OtherInfo> tFriends = responseBody.getFriends();
		friendRank.addAll(tFriends);
		// Collections.sort is stable, so friends with equal stars keep the order the response gave
		// them.
		Collections.sort(friendRank, otherInfoLevelComparator);
	}
	
	public static void updateFriends(HarassFriendQuery.HarassFriendResponseBody responseBody) {
		for (int i = 0; i < friendRank.size(); i++) {
			OtherInfo friend = friendRank.get(i);
			if (friend.openId.compareToIgnoreCase(responseBody.getFOpenId()) == 0) {

			}
		}
	}

	/**
	 * Matches openId ignoring case and returns the first match in the current sorted order. It
	 * returns null when friendRank is empty or holds no match.
	 */
	public static OtherInfo getDetailByOpenId(String openID) {
		for (int i = 0; i < friendRank.size(); i++) {
			OtherInfo other = friendRank.get(i);
			if (other.openId.compareToIgnoreCase(openID) == 0) {
				return other;
			}
		}
		
		return null;
	}

	/**
	 * Takes the same response type as updateFriends, but ranks the entries by maxEndless in a
	 * separate list.
	 */
	public static void updateEndless(GetFriendsQuery.GetFriendsResponseBody responseBody) {
		endlessRank.clear();
		List<OtherInfo> tFriend = responseBody.getFriends();
		endlessRank.addAll(tFriend);
		Collections.sort(endlessRank, otherInfoEndlessComparator);
	}

	/**
	 * Ranks the same kind of response by prevWeekMaxEndless. Ties keep response order.
	 */
	public static void updateLastWeekEndless(GetFriendsQuery.GetFriendsResponseBody responseBody) {
		lastWeekEndlessRank.clear();
		List<OtherInfo> tFriend = responseBody.getFriends();
		lastWeekEndlessRank.addAll(tFriend);
		Collections.sort(lastWeekEndlessRank, otherInfoLastWeekEndlessComparator);
	}
}

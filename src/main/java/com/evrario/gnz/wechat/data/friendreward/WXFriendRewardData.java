/*
 * Defines friend-count reward tiers. Each item pairs a reward type and amount with the number of
 * friends it needs, and tracks in memory whether it has been claimed. One static
 * FriendRewardSetting, friendReward, holds four diamond tiers in ascending order.
 */
package com.evrario.gnz.wechat.data.friendreward;

import com.evrario.gnz.wechat.data.RewardType;

import java.util.ArrayList;
import java.util.List;

public class WXFriendRewardData
{
    public static class FriendRewardItemSetting
    {

        private int _reward;
        private RewardType _rewardType;
        private int _friendCount;
        /**
         * Starts false and is held only in memory; nothing here persists it.
         */
        private boolean _isClaimed = false;

        public FriendRewardItemSetting(RewardType type, int reward, int friendCount)
        {
            _rewardType = type;
            _reward = reward;
            _friendCount = friendCount;
        }
        
        public void setisClaimed(boolean isClaimed)
        {
            _isClaimed = isClaimed;
        }

        public boolean isClaimed()
        {
            return _isClaimed;
        }

        public RewardType getType()
        {
            return _rewardType;
        }

        public int getReward()
        {
            return _reward;
        }

        public int getFriendCount()
        {
            return _friendCount;
        }
        
        
    }

    public static class FriendRewardSetting
    {
        private List<FriendRewardItemSetting> _itemList = new ArrayList<FriendRewardItemSetting>();
        /**
         * Copies the references in order into its own list, so the list grows independently of the
         * array while sharing the same item objects.
         */
        public FriendRewardSetting(FriendRewardItemSetting... items)
        {
            for (int i = 0; i < items.length; i++)
            {
                _itemList.add(items[i]);
            }
        }
        public int getSize()
        {
            return _itemList.size();
        }
        public FriendRewardItemSetting getItem(int index)
        {
            return _itemList.get(index);
        }
    }

    
    /**
     * Tiers give 10, 20, 30 and 40 diamonds for 10, 20, 30 and 40 friends. Because they are
     * static, their claimed flags are shared across all users of friendReward.
     */
    private static final FriendRewardItemSetting[] _items = new FriendRewardItemSetting[]{
        new FriendRewardItemSetting(RewardType.Diamond, 10, 10),
        new FriendRewardItemSetting(RewardType.Diamond, 20, 20),
        new FriendRewardItemSetting(RewardType.Diamond, 30, 30),
        new FriendRewardItemSetting(RewardType.Diamond, 40, 40),
    };

    public static final FriendRewardSetting friendReward = new FriendRewardSetting(_items);
}

package com.evrario.gnz.wechat.ui.common;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.evrario.gnz.wechat.data.quest.WXQuestController;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.resources.WXResourcesManager;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.activity.WXActiviteController;
import com.evrario.gnz.wechat.ui.activity.WXActivityView;
import com.evrario.gnz.wechat.ui.email.WXEmailView;
import com.evrario.gnz.wechat.ui.quest.WXQuestView;

/**
 * A tab button: child 0 is the selected image and child 1 the unselected one, and only one of
 * them shows. Tabs whose type has a badge event (mail counts, quest and activity red points) show
 * a red point while that event reports something to collect.
 */
public class WXCommonTab extends BaseNode2D
{
    private Sprite2D _selected;
    private Sprite2D _unselected;
    private Sprite2D _redPoint;
    private String _eventName;

    public WXCommonTab(String selectedImage, String unselectedImage, Object type)
    {
        _selected = new Sprite2D(WXResourcesManager.get(selectedImage));
        // _selected is added first so that it is child 0.
        addChild(_selected);
        _unselected = new Sprite2D(WXResourcesManager.get(unselectedImage));
        addChild(_unselected);
        // The tab's own size is its touch area.
        setSize(_selected.width(), _selected.height());

        _redPoint = new Sprite2D(WXResourcesManager.get("wx_weapon_redpoint"));
        addChild(_redPoint);
        // The offset is half the tab's size less 10. A 120 x 60 tab puts the point at (50, 20).
        _redPoint.move(_selected.width() / 2 - 10, _selected.height() / 2 - 10);
        // The point stays hidden until the tab's event reports something.
        _redPoint.setVisible(false);

        _eventName = getEventName(type);
        // Both images show until select() or unselect() is first called.
        if (_eventName != null)
        {
            // The tab stays registered until unregisterObserver() is called, so its owner must
            // call it.
            NotificationCenter.getInstance().addObserver(_eventName, _redPointObserver);
        }
    }

    public void select()
    {
        _selected.setVisible(true);
        _unselected.setVisible(false);
    }

    public void unselect()
    {
        _selected.setVisible(false);
        _unselected.setVisible(true);
    }

    public void unregisterObserver()
    {
        if (_eventName != null)
        {
            NotificationCenter.getInstance().removeObserver(_eventName, _redPointObserver);
        }
    }

    /**
     * Mail events carry a count, the quest and activity events a flag.
     */
    private NotificationCenter.IObserver _redPointObserver = new NotificationCenter.IObserver()
    {
        @Override
        public void onTrigger(Object... objs)
        {
            if (objs[0] instanceof Boolean)
            {
                _redPoint.setVisible((Boolean) objs[0]);
            }
            else
            {
                // Any payload that is not a Boolean is cast to Integer. A count of 0 hides the
                // point, 1 or more shows it.
                _redPoint.setVisible((Integer) objs[0] > 0);
            }
        }
    };

    private static String getEventName(Object type)
    {
        // Types are compared with ==, so only these exact constants match.
        if (type == WXEmailView.EmailType.friend) return UserController.EventSetFriendEmailsCount;
        if (type == WXEmailView.EmailType.system) return UserController.EventSetSystemEmailsCount;
        if (type == WXEmailView.EmailType.activity) return UserController.EventSetActivityEmailsCount;
        if (type == WXQuestView.QuestCategory.DAILYQUEST) return WXQuestController.updateQuestTabPoint;
        if (type == WXQuestView.QuestCategory.ACHIEVE) return WXQuestController.updateAchieveTabPoint;
        if (type == WXActivityView.ActivityType.LOGIN) return WXActiviteController.rushLoginAwardRedPoint;
        if (type == WXActivityView.ActivityType.ACTIVITE) return WXActiviteController.rushActiveRedPoint;
        // Inventory, material and the pay tab have no badge.
        return null;
    }
}

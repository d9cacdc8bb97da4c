/*
 * Fetches mail from the server through NetUtil and keeps it in shared static lists, split by
 * emailType into friend mail (type 1) and system mail (any other type). Each of the three entry
 * points sends an asynchronous query and does all of its work in the completion listener.
 * GetEmails chains a notice fetch and then fires its stored callback, getGift redeems a code and
 * refreshes the lists, and updateEmails also refreshes quest and achievement data. Counts go into
 * WXGameData.emailsCount: slot 0 holds the total, 1 friend mail, 2 system mail and 3 notices.
 */
package com.evrario.gnz.wechat.network;

import com.evrario.gnz.game.App;
import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.rpc.protocol.GetEmailQuery;
import com.evrario.gnz.rpc.protocol.GiftQuery;
import com.evrario.gnz.tencent.EmailInfo;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.tencent.NoticeInfo;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.quest.WXQuestController;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;

import java.util.ArrayList;
import java.util.List;

public class WXEmailsControl
{
    /**
     * Both lists are cleared and refilled on every successful reply, so they hold only the latest
     * server snapshot, never an accumulation.
     */
    public static List<EmailInfo> friendsEmails;
    public static List<EmailInfo> systemEmails;

    /**
     * Reset to 0 whenever GetEmails receives a new notice list.
     */
    public static int showNoticeIndex = 0;

    /**
     * Replaced rather than refilled, so it refers to the very list object that the notice callback
     * passes in.
     */
    public static List<NoticeInfo> noticeList;

    /**
     * Starts all three lists empty, so their sizes can be read before any query completes.
     */
    static
    {
        friendsEmails = new ArrayList<EmailInfo>();
        systemEmails = new ArrayList<EmailInfo>();
        noticeList = new ArrayList<NoticeInfo>();
    }

    /**
     * Only the latest caller's callback is kept, and it is invoked from inside the chained notice
     * callback.
     */
    static IGetEmailsCallback _iGetEmailsCallback;

    /**
     * The callback runs only after both the email query and the notice query have finished. An
     * aborted email query never reaches it, because onQueryAbort is empty.
     */
    public static void GetEmails(IGetEmailsCallback iGetEmailsCallback)
    {
        _iGetEmailsCallback = iGetEmailsCallback;

        NetUtil.getEmails(new QueryFinishListener()
        {
            @Override
            public void onQueryFinish(RPCQuery query)
            {
                final ResponseBody responseBody = query.getResponseBody();
                // The cast relies on a getEmails query always replying with a
                // GetEmailsResponseBody.
                final GetEmailQuery.GetEmailsResponseBody trueResponseBody =
                        (GetEmailQuery.GetEmailsResponseBody) responseBody;
                int errorCode = responseBody.getErrorCode();
                if (errorCode == 0)
                {
                    friendsEmails.clear();
                    systemEmails.clear();
                    for (int i = 0; i < trueResponseBody.getEmails().size(); i++)
                    {
                        // emailType 1 goes to friend mail, and every other value goes to system
                        // mail.
                        if (trueResponseBody.getEmails().get(i).emailType == 1)
                        {
                            friendsEmails.add(trueResponseBody.getEmails().get(
                                    i));
                        }
                        else
                        {
                            systemEmails.add(trueResponseBody.getEmails().get(
                                    i));
                        }
                    }
                    WXGameData.emailsCount[1] = friendsEmails.size();
                    WXGameData.emailsCount[2] = systemEmails.size();
                    // The total is the sum of the two buckets, for example 3 friend plus 5 system
                    // gives 8. This equals the reply size because each email lands in exactly one
                    // bucket.
                    WXGameData.emailsCount[0] =
                            WXGameData.emailsCount[1] + WXGameData.emailsCount[2];
                    UserController.setAllEmailsCount(WXGameData.emailsCount[0]);
                }
                else
                {
                    // On a nonzero error code the lists and counts keep their previous values, but
                    // the notice fetch below still runs.
                    WXDialogControl.getInstance().showTextDialog("网络错误", "");
                }
                // Notices are fetched even when the email query failed
                WXNoticesControl
                        .GetNotices(new WXNoticesControl.IGetNoticesCallback()
                        {

                            @Override
                            public void getNoticesEnd(List<NoticeInfo> notices)
                            {
                                // The new list restarts notice display at index 0, and its size is
                                // stored in slot 3.
                                noticeList = notices;
                                showNoticeIndex = 0;
                                WXGameData.emailsCount[3] = noticeList.size();
                                _iGetEmailsCallback.getEmailsEnd();
                            }

                        });
            }

            // An abort does nothing, so neither the notice fetch nor the caller's callback runs.
            @Override
            public void onQueryAbort(int errorCode, RPCQuery query)
            {

            }
        });
    }

    /**
     * Redeems the code in apkey. A successful reply carries the mailbox contents, which replace
     * the cached lists just as a normal fetch does.
     */
    public static void getGift(String apkey)
    {
        NetUtil.getGift(apkey, new QueryFinishListener()
        {
            @Override
            public void onQueryFinish(RPCQuery query)
            {
                final ResponseBody responseBody = query.getResponseBody();
                final GiftQuery.GetGiftResponseBody trueResponseBody =
                        (GiftQuery.GetGiftResponseBody) responseBody;
                int errorCode = responseBody.getErrorCode();
                if (errorCode == 0)
                {
                    friendsEmails.clear();
                    systemEmails.clear();
                    for (int i = 0; i < trueResponseBody.getEmails().size(); i++)
                    {
                        if (trueResponseBody.getEmails().get(i).emailType == 1)
                        {
                            friendsEmails.add(trueResponseBody.getEmails().get(
                                    i));
                        }
                        else
                        {
                            systemEmails.add(trueResponseBody.getEmails().get(
                                    i));
                        }
                    }
                    // Here the total comes from the reply size rather than a sum. Slot 3 and the
                    // notice list are left untouched.
                    WXGameData.emailsCount[0] = trueResponseBody.getEmails().size();
                    WXGameData.emailsCount[1] = friendsEmails.size();
                    WXGameData.emailsCount[2] = systemEmails.size();

                    // The success dialog is queued through App.run with a FrameRunner built with
                    // 5, rather than shown directly from the listener.
                    App.run(new App.FrameRunner(5, new Runnable()
                    {

                        @Override
                        public void run()
                        {
                            WXDialogControl.getInstance().showSmallTextDialog("礼包领取成功,请在邮箱查收");
                        }

                    }));
                    // All three counts reach UserController before its updateEmails is called, so
                    // that refresh sees the new values.
                    UserController
                            .setAllEmailsCount(WXGameData.emailsCount[0]);
                    UserController.setFriendEmailsCount(WXGameData.emailsCount[1]);
                    UserController.setSystemEmailsCount(WXGameData.emailsCount[2]);
                    UserController.updateEmails();
                }
                else
                {
                    // Any nonzero error code is reported as an invalid code, and the lists and
                    // counts stay as they were.
                    App.run(new App.FrameRunner(5, new Runnable()
                    {

                        @Override
                        public void run()
                        {
                            WXDialogControl.getInstance().showSmallTextDialog("兑换码错误");
                        }

                    }));
                }
            }

            @Override
            public void onQueryAbort(int errorCode, RPCQuery query)
            {

            }
        });
    }

    /**
     * Refreshes mail without a callback. The same reply also carries daily task and achievement
     * lists, which replace WXGameData's copies.
     */
    public static void updateEmails()
    {
        NetUtil.getEmails(new QueryFinishListener()
        {
            @Override
            public void onQueryFinish(RPCQuery query)
            {
                final ResponseBody responseBody = query.getResponseBody();
                final GetEmailQuery.GetEmailsResponseBody trueResponseBody =
                        (GetEmailQuery.GetEmailsResponseBody) responseBody;
                int errorCode = responseBody.getErrorCode();
                if (errorCode == 0)
                {
                    friendsEmails.clear();
                    systemEmails.clear();
                    for (int i = 0; i < trueResponseBody.getEmails().size(); i++)
                    {
                        if (trueResponseBody.getEmails().get(i).emailType == 1)
                        {
                            friendsEmails.add(trueResponseBody.getEmails().get(
                                    i));
                        }
                        else
                        {
                            systemEmails.add(trueResponseBody.getEmails().get(
                                    i));
                        }
                    }
                    WXGameData.emailsCount[0] = trueResponseBody.getEmails().size();
                    WXGameData.emailsCount[1] = friendsEmails.size();
                    WXGameData.emailsCount[2] = systemEmails.size();
                    WXGameData.questList = trueResponseBody.getDailyTaskInfo();
                    WXGameData.achieveList =
                            trueResponseBody.getAchieveTaskInfo();
                    // Observers are notified with (0, 0) only after the new quest and achievement
                    // lists are stored, so they read fresh data.
                    WXQuestController.notifyQuestProgressUpdate(0, 0);
                    WXQuestController.notifyAchieveProgressUpdate(0, 0);
                }
                else
                {
                    WXDialogControl.getInstance().showTextDialog("网络错误", "");
                }
            }

            @Override
            public void onQueryAbort(int errorCode, RPCQuery query)
            {

            }
        });
    }

    /**
     * Passed to GetEmails. getEmailsEnd fires once that call's notice list and count have been
     * stored.
     */
    public interface IGetEmailsCallback
    {

        public void getEmailsEnd();
    }
}

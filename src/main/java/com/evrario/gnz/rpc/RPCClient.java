/*
 * Sends game requests to a remote HTTP server on a shared thread pool and reports each outcome
 * back through a QueryFinishListener. Each public request method builds a typed query object,
 * attaches its request body and hands the query to one of two Runnable types. HttpRunnable shows a
 * loading mask, may offer a retry dialog on network failure, and otherwise shows an error dialog
 * or sends the player back to logon. HttpRunnableSilent shows nothing and only notifies the
 * listener. Both build their URL from the static TARGET_URL, which the singleton's constructor
 * sets from a system property, and both treat a JSON reply whose integer "ret" is zero as success.
 * Listener callbacks run on the pool thread that executed the request.
 */
package com.evrario.gnz.rpc;

import com.solbelor.glengine3d.debug.Debug;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.protocol.ActiveGetAwardQuery;
import com.evrario.gnz.rpc.protocol.ActiveLevelAwardQuery;
import com.evrario.gnz.rpc.protocol.ActiveLoginAwardQuery;
import com.evrario.gnz.rpc.protocol.AddResourceQuery;
import com.evrario.gnz.rpc.protocol.BanFriendQuery;
import com.evrario.gnz.rpc.protocol.BuyResourceQuery;
import com.evrario.gnz.rpc.protocol.ChangeHeroQuery;
import com.evrario.gnz.rpc.protocol.ChangeHeroWeaponQuery;
import com.evrario.gnz.rpc.protocol.FinishEndlessQuery;
import com.evrario.gnz.rpc.protocol.FinishFightQuery;
import com.evrario.gnz.rpc.protocol.GetConfigQuery;
import com.evrario.gnz.rpc.protocol.GetEmailQuery;
import com.evrario.gnz.rpc.protocol.GetFriendGoldQuery;
import com.evrario.gnz.rpc.protocol.GetFriendsCountRewardQuery;
import com.evrario.gnz.rpc.protocol.GetFriendsQuery;
import com.evrario.gnz.rpc.protocol.GetNoticeQuery;
import com.evrario.gnz.rpc.protocol.GetRankListQuery;
import com.evrario.gnz.rpc.protocol.GetUserInfoQuery;
import com.evrario.gnz.rpc.protocol.GiftQuery;
import com.evrario.gnz.rpc.protocol.HarassFriendQuery;
import com.evrario.gnz.rpc.protocol.HeartBeatQuery;
import com.evrario.gnz.rpc.protocol.InviteFriendFightQuery;
import com.evrario.gnz.rpc.protocol.LoginQuery;
import com.evrario.gnz.rpc.protocol.LoginRewardQuery;
import com.evrario.gnz.rpc.protocol.MinorFightFinishQuery;
import com.evrario.gnz.rpc.protocol.MinorFightStartQuery;
import com.evrario.gnz.rpc.protocol.MinorLadderResetQuery;
import com.evrario.gnz.rpc.protocol.OpenLevelBoxQuery;
import com.evrario.gnz.rpc.protocol.OpenMailQuery;
import com.evrario.gnz.rpc.protocol.OpenRandomBoxQuery;
import com.evrario.gnz.rpc.protocol.PromoteWeaponQuery;
import com.evrario.gnz.rpc.protocol.QQPayQuery;
import com.evrario.gnz.rpc.protocol.QuestSubmitQuery;
import com.evrario.gnz.rpc.protocol.RegisterQuery;
import com.evrario.gnz.rpc.protocol.ReportGameRecordQuery;
import com.evrario.gnz.rpc.protocol.RetrieveHarassRewardQuery;
import com.evrario.gnz.rpc.protocol.ReviveQuery;
import com.evrario.gnz.rpc.protocol.SaveUserInfoQuery;
import com.evrario.gnz.rpc.protocol.SellItemQuery;
import com.evrario.gnz.rpc.protocol.SendLifeQuery;
import com.evrario.gnz.rpc.protocol.SetSelfReceiveLifeSwitchQuery;
import com.evrario.gnz.rpc.protocol.SetTutorialInfoQuery;
import com.evrario.gnz.rpc.protocol.ShareToQQFriendQuery;
import com.evrario.gnz.rpc.protocol.SlotDiamondQuery;
import com.evrario.gnz.rpc.protocol.SlotGoldQuery;
import com.evrario.gnz.rpc.protocol.StageSweepQuery;
import com.evrario.gnz.rpc.protocol.StartFightingQuery;
import com.evrario.gnz.rpc.protocol.UnlockHeroWeaponQuery;
import com.evrario.gnz.rpc.protocol.UpgradeHeroWeaponQuery;
import com.evrario.gnz.rpc.protocol.UpgradeTechQuery;
import com.evrario.gnz.rpc.protocol.UpgradeWeaponQuery;
import com.evrario.gnz.wechat.network.WXLogonControl;
import com.evrario.gnz.wechat.network.WXShareInfo;
import com.evrario.gnz.wechat.resources.WXSceneController;
import com.evrario.gnz.wechat.ui.WXConstant;
import com.evrario.gnz.wechat.ui.dialog.WXCommonDialog;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;
import com.evrario.gnz.wechat.ui.loading.WXLoadingMaskControl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton holding two HTTP clients and one thread pool that every request method shares; every
 * request is a GET built by the query object itself through genHttpGet.
 */
public class RPCClient
{
	/**
	 * Used only when decoding gzip bodies; plain bodies go through EntityUtils.toString, which
	 * takes the charset from the response's content type or the library default.
	 */
	public static final String						CHARSET				= "UTF-8";

	/**
	 * Server address constants; isDevServerAddr and isTestServerAddr compare TARGET_URL against
	 * these by string equality, so a match needs exactly the same text.
	 */
	public static final String						TARGET_URL_DEV		= "http://dev.example";
	public static final String						TARGET_URL_TEST		= "http://test.example";
	public static final String						TARGET_URL_BETA		= "http://api.example";
	/**
	 * Base URL read by every task at the moment it runs, so changing it affects only requests that
	 * start afterwards. It is public and not final, and the constructor replaces this initial
	 * value with the gnz.server property or TARGET_URL_BETA.
	 */
	public static String							TARGET_URL			= "http://api.example";													// 使用正式服

	private static final RPCClient					_instance			= new RPCClient();
	/**
	 * Shared by every HttpRunnable; its connection and socket timeouts are set to 60 seconds each
	 * time a foreground request runs.
	 */
	private HttpClient								_client				= createThreadSafeClient();
	/**
	 * Separate client for HttpRunnableSilent with its own connection manager, so background calls
	 * such as heartbeats use different connections from foreground requests; this class sets no
	 * timeouts on it.
	 */
	private HttpClient								_clientSlient		= createThreadSafeClient();

	/**
	 * Names pool threads "RPCTask #1", "RPCTask #2" and so on; the counter is atomic because the
	 * pool can create threads while several callers submit tasks at once.
	 */
	private ThreadFactory							_threadFactory		= new ThreadFactory()
	{
																			private final AtomicInteger	mCount	= new AtomicInteger(1);

																			public Thread newThread(
																					final Runnable r)
																			{
																				return new Thread(r,
																						"RPCTask #"
																								+ mCount.getAndIncrement());
																			}
																		};

	/**
	 * Holds at most 10 waiting tasks, which decides when the pool below starts extra threads.
	 */
	private BlockingQueue<Runnable>					_poolWorkQueue		= new LinkedBlockingQueue<Runnable>(10);
	/**
	 * With these settings, 5 core threads take tasks first, then up to 10 tasks wait in the queue,
	 * and only a full queue makes the pool start extra threads up to 128, each ending after 1
	 * second idle. Example: 20 requests submitted at once with none finished gives 5 running on
	 * core threads, 10 queued and 5 running on new threads. No rejection handler is given, so once
	 * 128 run and 10 wait, execute throws RejectedExecutionException into the calling request
	 * method.
	 */
	private Executor								_threadPoolExecutor	= new ThreadPoolExecutor(5, 128, 1, TimeUnit.SECONDS,
																				_poolWorkQueue, _threadFactory);

	/**
	 * Builds a client whose connection manager is thread safe, so several pool threads can execute
	 * requests on one client at the same time. A throwaway default client supplies the parameter
	 * object and scheme registry, and the returned client reuses that same parameter object.
	 */
	private static HttpClient createThreadSafeClient()
	{
		DefaultHttpClient base = new DefaultHttpClient();
		HttpParams params = base.getParams();
		return new DefaultHttpClient(new ThreadSafeClientConnManager(params, base.getConnectionManager().getSchemeRegistry()), params);
	}

	/**
	 * Returns the one instance created during class initialization.
	 */
	public final static RPCClient getInstance()
	{
		return _instance;
	}

	/**
	 * Reads the server address once here; calling detectServURLConfig again later picks up a
	 * changed property for requests started afterwards.
	 */
	private RPCClient()
	{
		detectServURLConfig();
	}

	public void goToHomePage()
	{

	}

	/**
	 * True only when TARGET_URL equals the test constant exactly; an address from gnz.server that
	 * differs in any character, such as a trailing slash, gives false.
	 */
	public static boolean isTestServerAddr()
	{
		return RPCClient.TARGET_URL.equals(RPCClient.TARGET_URL_TEST);
	}

	/**
	 * Same exact-text comparison against the dev constant.
	 */
	public static boolean isDevServerAddr()
	{
		return RPCClient.TARGET_URL.equals(RPCClient.TARGET_URL_DEV);
	}

	/**
	 * Falls back to TARGET_URL_BETA rather than to the current TARGET_URL, so when the property is
	 * absent any value assigned to TARGET_URL earlier is replaced.
	 */
	public void detectServURLConfig()
	{
		// the system property gnz.server points the game at another server
		RPCClient.TARGET_URL = System.getProperty("gnz.server", RPCClient.TARGET_URL_BETA);
	}

	/**
	 * Foreground request task; a retry builds a new instance around the same query and listener
	 * instead of rerunning this one.
	 */
	private class HttpRunnable implements Runnable
	{
		private RPCQuery			_query;
		private QueryFinishListener	_listener;

		/**
		 * Shows the loading mask on the caller's thread as soon as the task is created, before it
		 * is queued or run; run hides it in its finally block on every path, including the retry
		 * path, and each retry's new instance shows it again.
		 */
		public HttpRunnable(final RPCQuery query, final QueryFinishListener listener)
		{
			_query = query;
			_listener = listener;
			WXLoadingMaskControl.getInstance().showLoading();
		}

		/**
		 * Returns true when any Content-Encoding header value equals "gzip" exactly and
		 * case-sensitively; no such header, or values such as "GZIP" or "gzip, deflate", give
		 * false and the body is then read as plain text.
		 */
		private boolean isGzipFormat(HttpResponse response)
		{
			boolean isGzipData = false;
			Header[] headers = response.getHeaders("Content-Encoding");
			if (headers != null)
			{
				for (int i = 0; i < headers.length; i++)
				{
					if (headers[i].getValue().equals("gzip"))
					{
						isGzipData = true;
						break;
					}
				}
				return isGzipData;
			}
			return isGzipData;
		}

		/**
		 * Decompresses the body as UTF-8 line by line, ending each line with "\r\n", which JSON
		 * parsing treats as whitespace. Any failure is swallowed and the text read so far is
		 * returned; an empty result then makes the JSONObject constructor in run throw, so a
		 * broken gzip stream is reported as a JSON error with code 36866.
		 */
		private String decodeGzipData(HttpEntity entity)
		{
			StringBuffer sb = new StringBuffer();
			try
			{
				InputStream input = entity.getContent();
				GZIPInputStream ginz = new GZIPInputStream(input);
				InputStreamReader isr = new InputStreamReader(ginz, RPCClient.CHARSET);
				BufferedReader br = new BufferedReader(isr);
				String tempbf;
				while ((tempbf = br.readLine()) != null)
				{
					sb.append(tempbf);
					sb.append("\r\n");
				}
				isr.close();
				ginz.close();
			}
			catch (Exception ex)
			{
			}
			return sb.toString();
		}

		/**
		 * The try block records its outcome in isFinished, unfinishedErrorCode, needLogon and
		 * text, and the finally block turns them into one of three results: a retry dialog, a
		 * success callback, or an abort callback with an error dialog, the last two only when the
		 * listener is non-null.
		 */
		@Override
		public void run()
		{
			// These defaults stand for a non-200 status, which changes none of them: the listener
			// gets 36868, needLogon stays false and the dialog shows the default message with a
			// plain close button.
			boolean isFinished = false;
			int unfinishedErrorCode = 36868;

			boolean needLogon = false;
			String text = "对不起，连接中断，请重新登录进行尝试";
			try
			{
				HttpGet get = _query.genHttpGet(RPCClient.TARGET_URL);
				Debug.err("RPCClient.Request:" + get.getURI().toString());
				// Asks the server for a gzip body; isGzipFormat later checks whether the reply
				// actually is one.
				get.setHeader("Accept-Encoding", "gzip");

				// Writes 60-second connect and read timeouts into the shared client's parameters
				// before every foreground request; every task writes the same values, so
				// concurrent tasks do not disturb each other's settings.
				_client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 60000);
				_client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 60000);
				// Blocks this pool thread until the reply arrives, a timeout fires or the
				// connection fails; timeouts and connection failures are IOException subclasses
				// and reach the retry path below.
				final HttpResponse response = _client.execute(get);
				if (response != null && response.getStatusLine().getStatusCode() == 200)
				{
					final HttpEntity entity = response.getEntity();
					if (entity != null)
					{
						String jsonString = "";
						// Chooses the decoder by the response header rather than by the request,
						// since a server may ignore Accept-Encoding and answer in plain text.
						if (isGzipFormat(response))
						{
							jsonString = decodeGzipData(entity);
						}
						else
						{
							jsonString = EntityUtils.toString(entity);
						}
						Debug.err("RPCClient.Response:" + jsonString);
						final JSONObject jsonObject = new JSONObject(jsonString);
						// getInt throws JSONException when "ret" is missing or not a number, which
						// the catch block maps to 36866 with needLogon set.
						final int errorCode = jsonObject.getInt("ret");
						if (errorCode == 0)
						{
							// The query keeps the parsed body so the listener can read the result
							// from the query inside onQueryFinish.
							_query.setSuccessResponseBody(jsonObject);
							isFinished = true;
						}
						else
						{
							isFinished = false;
							// The failed body is kept on the query too, so onQueryAbort can read
							// the server's details even though the code it receives is 36868, not
							// the server's "ret".
							_query.setFailResponseBody(jsonObject);
							// The server's "msg" becomes the dialog text, with SERVER_ERROR[2]
							// used when it is absent; a "msg" present but empty stays empty unless
							// "ret" falls in the logon range below.
							text = jsonObject.optString("msg", null);
							if (text == null)
							{
								text = WXConstant.SERVER_ERROR[2];
							}
							// error codes in this range require logging on again
							if (errorCode > 9000
									&& errorCode <= 9999)
							{
								// Example: ret 9500 shows the message and then sends the player to
								// logon; ret 9000 and ret 10000 only show the message and leave
								// the game where it is.
								needLogon = true;
								if (text == null || text.equals(""))
								{
									text = WXConstant.SERVER_ERROR[2];
								}
							}
						}
					}
					else
					{
						// A 200 reply without an entity is not parsed; the code stays 36868 and
						// needLogon stays false, but the dialog shows SERVER_ERROR[0].
						text = WXConstant.SERVER_ERROR[0];
						isFinished = false;
					}
				}
				else
				{
					// Any status other than 200 keeps the default code, text and needLogon.
					isFinished = false;
				}
			}
			catch (final Exception e)
			{
				// Every exception sets needLogon; only the code and message depend on the type.
				// JSONException covers unparsable or empty bodies and a missing "ret", IOException
				// covers connection failures and timeouts and is the only case that can lead to
				// the retry dialog, and anything else gets 36868.
				e.printStackTrace();
				Debug.err("" + e);
				isFinished = false;
				if (e instanceof JSONException)
				{
					needLogon = true;
					unfinishedErrorCode = 36866;
					text = WXConstant.SERVER_ERROR[1];
				}
				else if (e instanceof IOException)
				{
					needLogon = true;
					unfinishedErrorCode = 36867;
					text = WXConstant.SERVER_ERROR[1];
				}
				else
				{
					needLogon = true;
					unfinishedErrorCode = 36868;
					text = WXConstant.SERVER_ERROR[2];
				}
				// Logs whether the query still has network retries left, which decides the branch
				// taken in finally.
				Debug.err(text + " errorCode:" + unfinishedErrorCode + " retryCount:"
						+ _query.hasNetworkRetryCount());
				e.printStackTrace();
			}
			finally
			{
				// network IO failure with retries left: offer to resend the same query
				if (!isFinished && unfinishedErrorCode == 36867
						&& _query.hasNetworkRetryCount())
				{
					// One retry is spent before the dialog appears, so each offered retry costs
					// one. Once hasNetworkRetryCount is false, the next IO failure falls through
					// to the abort branch with 36867 and a logon dialog. The listener hears
					// nothing on this path, only the final outcome.
					_query.decreaseNetworkRetryCount();
					WXLoadingMaskControl.getInstance().hideLoading();
					WXDialogControl.getInstance().showSmallTextDialog("网络故障，点击确定重新连接",
							new WXCommonDialog.IDialogListener()
							{

								@Override
								public void onClickClose()
								{
									WXDialogControl.getInstance().hideSmallTextDialog();
									// Both buttons resubmit the same query object and listener in
									// a new task, so the same request body is sent again and the
									// reduced retry count carries over.
									_threadPoolExecutor.execute(new HttpRunnable(HttpRunnable.this._query,
											HttpRunnable.this._listener));
								}

								@Override
								public void onClickBack()
								{
									WXDialogControl.getInstance().hideSmallTextDialog();
									_threadPoolExecutor.execute(new HttpRunnable(HttpRunnable.this._query,
											HttpRunnable.this._listener));
								}
							});
					Debug.err("show retry dlalog. errorcode:" + unfinishedErrorCode);
				}
				else
				{
					// The mask is hidden on every non-retry path, even when the listener is null.
					WXLoadingMaskControl.getInstance().hideLoading();
					// With no listener there is neither a callback nor an error dialog, so a
					// failed request without a listener is visible only in the log.
					if (_listener != null)
					{
						if (isFinished)
						{
							_listener.onQueryFinish(_query);
						}
						else
						{
							// The listener is told before the dialog is shown; both happen on this
							// pool thread, not on the thread that issued the request.
							_listener.onQueryAbort(unfinishedErrorCode, _query);
							WXCommonDialog.IDialogListener dialogListener = null;
							if (needLogon)
							{
								// The static flag is set when the dialog is built, before the
								// player presses anything.
								WXLogonControl.needRetryLogon = true;
								dialogListener = new WXCommonDialog.IDialogListener()
								{
									@Override
									public void onClickClose()
									{
										WXDialogControl.getInstance().hideSmallTextDialog();
										// Requests the Loading scene with Logon passed under the
										// user data key "scene" and asks not to unload the current
										// scene; the stored logon data is cleared only after
										// loadToScene returns.
										WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
										op.putUserData("scene", WXSceneController.SceneType.Logon);
										op.setUnloadLastScene(false);
										WXSceneController.getInstance().loadToScene(WXSceneController.SceneType.Loading, op);

										WXLogonControl.resetLogonInfoGame();
									}

									@Override
									public void onClickBack()
									{
										// The back button does exactly what the close button does,
										// so the player cannot dismiss this dialog without going
										// to logon.
										WXDialogControl.getInstance().hideSmallTextDialog();
										WXSceneController.LoadingOption op = new WXSceneController.LoadingOption();
										op.putUserData("scene", WXSceneController.SceneType.Logon);
										op.setUnloadLastScene(false);
										WXSceneController.getInstance().loadToScene(WXSceneController.SceneType.Loading, op);

										WXLogonControl.resetLogonInfoGame();
									}
								};
							}
							else
							{
								// Failures that do not need logon only close the dialog and leave
								// the game in its current scene.
								dialogListener = new WXCommonDialog.IDialogListener()
								{
									@Override
									public void onClickClose()
									{
										WXDialogControl.getInstance().hideSmallTextDialog();
									}

									@Override
									public void onClickBack()
									{
										WXDialogControl.getInstance().hideSmallTextDialog();
									}
								};
							}
							// The text is the server's message, a SERVER_ERROR entry or the
							// default set at the top of run, whichever the path above chose last.
							WXDialogControl.getInstance().showSmallTextDialog(text, dialogListener);
						}
					}
				}
			}
		}
	}

	/**
	 * Background variant: no loading mask, no gzip request header, no timeouts set here, no
	 * dialogs and no retry, so only the listener learns the outcome.
	 */
	private class HttpRunnableSilent implements Runnable
	{
		private RPCQuery			_query;
		private QueryFinishListener	_listener;

		/**
		 * Unlike HttpRunnable, creating this task touches no UI.
		 */
		public HttpRunnableSilent(final RPCQuery query, final QueryFinishListener listener)
		{
			_query = query;
			_listener = listener;
		}

		@Override
		public void run()
		{
			boolean isFinished = false;
			// Never changed, so every failure, whether a bad status, a missing body, a non-zero
			// ret, or a JSON or IO error, reaches onQueryAbort as 36868; only a non-zero ret also
			// stores a fail body on the query.
			int unfinishedErrorCode = 36868;
			try
			{
				HttpGet get = _query.genHttpGet(RPCClient.TARGET_URL);
				Debug.err("RPCClient.Request:" + get.getURI().toString());
				final HttpResponse response = _clientSlient.execute(get);
				if (response != null && response.getStatusLine().getStatusCode() == 200)
				{
					final HttpEntity entity = response.getEntity();
					if (entity != null)
					{
						String jsonString = "";
						// Read as plain text only; this task sends no Accept-Encoding header and
						// does not check for gzip.
						jsonString = EntityUtils.toString(entity);
						Debug.err("RPCClient.Response:" + jsonString);
						final JSONObject jsonObject = new JSONObject(jsonString);
						final int errorCode = jsonObject.getInt("ret");
						if (errorCode == 0)
						{
							_query.setSuccessResponseBody(jsonObject);
							isFinished = true;
						}
						else
						{
							isFinished = false;
							_query.setFailResponseBody(jsonObject);
						}
					}
					else
					{
						isFinished = false;
					}
				}
				else
				{
					isFinished = false;
				}
			}
			catch (final Exception e)
			{
				e.printStackTrace();
				Debug.err("" + e);
				isFinished = false;
				e.printStackTrace();
			}
			finally
			{
				// As in HttpRunnable, a null listener means the outcome is only logged.
				if (_listener != null)
				{
					if (isFinished)
					{
						_listener.onQueryFinish(_query);
					}
					else
					{
						_listener.onQueryAbort(unfinishedErrorCode, _query);
					}
				}
			}
		}
	}

	/**
	 * Each request method follows the same pattern: build the query, attach its body, queue a task
	 * and return at once, before the network call runs, so the result must be read from the query
	 * inside a listener callback.
	 */
	public RegisterQuery register(final String account, final String password,
			final QueryFinishListener listener)
	{
		RegisterQuery query = new RegisterQuery();
		RegisterQuery.RegisterRequestBody requestBody = new RegisterQuery.RegisterRequestBody(account, password);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public LoginQuery login(final String account, final String password,
			final QueryFinishListener listener)
	{
		LoginQuery query = new LoginQuery();
		LoginQuery.LoginRequestBody requestBody = new LoginQuery.LoginRequestBody(account, password);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public GetUserInfoQuery getUserInfo(String openId, String openKey, String pf, String sig, String pfKey, String payToken,
			int platform, final QueryFinishListener listener)
	{
		GetUserInfoQuery query = new GetUserInfoQuery();
		GetUserInfoQuery.GetUserInfoRequestBody requestBody = new GetUserInfoQuery.GetUserInfoRequestBody(openId, openKey, pf, sig, pfKey, payToken, platform);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	/**
	 * Takes a prebuilt request body from the caller instead of raw fields, as do the next four
	 * methods.
	 */
	public UnlockHeroWeaponQuery unlockHeroWeaponQuery(UnlockHeroWeaponQuery.UnlockHeroWeaponRequestBody reqBody, final QueryFinishListener listener)
	{
		UnlockHeroWeaponQuery query = new UnlockHeroWeaponQuery();
		query.setRequestBody(reqBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public ChangeHeroQuery changeHeroQuery(ChangeHeroQuery.ChangeHeroRequestBody reqBody, final QueryFinishListener listener)
	{
		ChangeHeroQuery query = new ChangeHeroQuery();
		query.setRequestBody(reqBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public ChangeHeroWeaponQuery changeHeroWeaponQuery(ChangeHeroWeaponQuery.ChangeHeroWeaponRequestBody reqBody, final QueryFinishListener listener)
	{
		ChangeHeroWeaponQuery query = new ChangeHeroWeaponQuery();
		query.setRequestBody(reqBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public UpgradeHeroWeaponQuery upgradeHeroWeaponQuery(UpgradeHeroWeaponQuery.UpgradeHeroWeaponRequestBody reqBody, final QueryFinishListener listener)
	{
		UpgradeHeroWeaponQuery query = new UpgradeHeroWeaponQuery();
		query.setRequestBody(reqBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public UpgradeWeaponQuery upgradeWeaponQuery(UpgradeWeaponQuery.UpgradeWeaponRequestBody reqBody, final QueryFinishListener listener)
	{
		UpgradeWeaponQuery query = new UpgradeWeaponQuery();
		query.setRequestBody(reqBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	/**
	 * Sends the caller's whole save state in one request, with upgrade, weapon, level and task
	 * data passed as strings the caller has already built.
	 */
	public SaveUserInfoQuery saveUserInfo(String openId, String openKey, String pf, String signature, String sessionKey, int gold,
			int diamond, String upgradeData, String weaponData, String levelData, String taskData, final QueryFinishListener listener)
	{
		SaveUserInfoQuery query = new SaveUserInfoQuery();
		SaveUserInfoQuery.SaveUserInfoRequestBody requestBody = new SaveUserInfoQuery.SaveUserInfoRequestBody(openId, openKey, pf, signature, sessionKey, gold, diamond, upgradeData, weaponData,
				levelData, taskData);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public GetRankListQuery getRankList(String openId, String openKey, String pf, String sig, String sessionKey, String rankId,
			final QueryFinishListener listener)
	{
		GetRankListQuery query = new GetRankListQuery();
		GetRankListQuery.GetRankListRequestBody requestBody = new GetRankListQuery.GetRankListRequestBody(openId, openKey, pf, sig, sessionKey, rankId);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	/**
	 * The only method that lets the caller choose the silent path per call; with isSilentConn true
	 * no loading mask, retry or error dialog appears. It returns null rather than the query, so
	 * the caller reaches the query only through the listener.
	 */
	public StartFightingQuery StartFight(String openId, String openKey, String pf, String signature, String sessionKey, int opType,
			int levelId, int diff, boolean isSilentConn, final QueryFinishListener listener)
	{
		StartFightingQuery query = new StartFightingQuery();
		StartFightingQuery.StartFightRequestBody requestBody = new StartFightingQuery.StartFightRequestBody(openId, openKey, pf, signature, sessionKey, opType,
				levelId, diff);
		query.setRequestBody(requestBody);
		if (isSilentConn)
		{
			_threadPoolExecutor.execute(new HttpRunnableSilent(query, listener));
		}
		else
		{
			_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		}
		return null;
	}

	/**
	 * Also returns null instead of the query, as do banFriend, finishFight and finishEndless.
	 */
	public ReviveQuery Revive(String openId, String openKey, String pf, String signature, String sessionKey, int sequenceNo,
			final QueryFinishListener listener)
	{
		ReviveQuery query = new ReviveQuery();
		ReviveQuery.ReviveRequestBody requestBody = new ReviveQuery.ReviveRequestBody(openId, openKey, pf, signature, sessionKey, sequenceNo);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return null;
	}

	public BanFriendQuery banFriend(String openId, String openKey, String pf, String signature, String sessionKey, String friendId,
			final QueryFinishListener listener)
	{
		BanFriendQuery query = new BanFriendQuery();
		BanFriendQuery.BanRequestBody requestBody = new BanFriendQuery.BanRequestBody(openId, openKey, pf, signature, sessionKey, friendId);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return null;
	}

	public BuyResourceQuery buyAttr(String openId, String openKey, String pf, String signature, String sessionKey, int itemId, int amount, int type,
			final QueryFinishListener lis)
	{
		BuyResourceQuery query = new BuyResourceQuery();
		BuyResourceQuery.BuyRequestBody requestBody = new BuyResourceQuery.BuyRequestBody(openId, openKey, pf, signature, sessionKey, itemId, amount, type);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, lis));
		return query;
	}

	/**
	 * Takes only openId, with no key, pf or signature fields, unlike buyAttr above.
	 */
	public AddResourceQuery AddAttr(String openId, int type, int amount, final QueryFinishListener lis)
	{
		AddResourceQuery query = new AddResourceQuery();
		AddResourceQuery.AddRequestBody requestBody = new AddResourceQuery.AddRequestBody(openId, type, amount);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, lis));
		return query;
	}

	/**
	 * Carries the whole fight result in one request; finishEndless below takes its own set of
	 * result fields the same way.
	 */
	public FinishFightQuery finishFight(String openId, String openKey, String pf, String signature, String sessionKey, int levelIndex, int incGold,
			int decGold, int sequenceNo, int status, int grade, int score, int percent, int fightDuration, int killCount, int skillCount, int maxCombo,
			int maxDoubleKill, int diff, final QueryFinishListener listener)
	{
		FinishFightQuery query = new FinishFightQuery();
		FinishFightQuery.FinishFightRequestBody requestBody = new FinishFightQuery.FinishFightRequestBody(openId, openKey, pf, signature, sessionKey,
				levelIndex, incGold, decGold, sequenceNo, status, grade, score, percent, fightDuration, killCount, skillCount, maxCombo, maxDoubleKill, diff);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return null;
	}

	public FinishEndlessQuery finishEndless(String openId, String openKey, String pf, String signature, String sessionKey, int maxScore, int incGold,
			int decGold, int sequenceNo, int time, int difficulty, final QueryFinishListener listener)
	{
		FinishEndlessQuery query = new FinishEndlessQuery();
		FinishEndlessQuery.FinishEndlessRequestBody requestBody = new FinishEndlessQuery.FinishEndlessRequestBody(openId, openKey, pf, signature, sessionKey,
				maxScore, incGold, decGold, sequenceNo, time, difficulty);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return null;
	}

	public GetFriendsQuery getFriends(String openId, String openKey, String pf, String sig, String sessionKey, final QueryFinishListener listener)
	{
		GetFriendsQuery query = new GetFriendsQuery();
		GetFriendsQuery.GetFriendsRequestBody requestBody = new GetFriendsQuery.GetFriendsRequestBody(openId, openKey, pf, sig, sessionKey);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public GetEmailQuery getEmails(String openId, String openKey, String pf, String sig, String sessionKey, final QueryFinishListener listener)
	{
		GetEmailQuery query = new GetEmailQuery();
		GetEmailQuery.GetEmailsRequestBody requestBody = new GetEmailQuery.GetEmailsRequestBody(openId, openKey, pf, sig, sessionKey);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public GiftQuery getGift(String openId, String openKey, String pf, String sig, String sessionKey, String apkay, final QueryFinishListener listener)
	{
		GiftQuery query = new GiftQuery();
		GiftQuery.GetGiftRequestBody requestBody = new GiftQuery.GetGiftRequestBody(openId, openKey, pf, sig, sessionKey, apkay);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public GetConfigQuery getConfigs(String openId, String openKey, String pf, String sig, String sessionKey, final QueryFinishListener listener)
	{
		GetConfigQuery query = new GetConfigQuery();
		GetConfigQuery.GetConfigRequestBody requestBody = new GetConfigQuery.GetConfigRequestBody(openId, openKey, pf, sig, sessionKey);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	/**
	 * Takes no openId or session fields, only the two values given.
	 */
	public QQPayQuery QQPay(int saveNum, int type, final QueryFinishListener listener)
	{
		QQPayQuery query = new QQPayQuery();
		QQPayQuery.QQPayRequestBody requestBody = new QQPayQuery.QQPayRequestBody(saveNum, type);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public ShareToQQFriendQuery shareToFriend(String openId, String openKey, String pf, String sig, String sessionKey, WXShareInfo info,
			final QueryFinishListener listener)
	{
		ShareToQQFriendQuery query = new ShareToQQFriendQuery();
		ShareToQQFriendQuery.ShareToQQFriendRequestBody requestBody = new ShareToQQFriendQuery.ShareToQQFriendRequestBody(openId, openKey, pf, sig, sessionKey,
				info);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public GetNoticeQuery getNotices(String openId, String openKey, String pf, String sig, String sessionKey, final QueryFinishListener listener)
	{
		GetNoticeQuery query = new GetNoticeQuery();
		GetNoticeQuery.GetNoticeRequestBody requestBody = new GetNoticeQuery.GetNoticeRequestBody(openId, openKey, pf, sig, sessionKey);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public OpenMailQuery openMail(String openId, String openKey, String pf, String sig, String sessionKey, int optype, int mailId,
			final QueryFinishListener listener)
	{
		OpenMailQuery query = new OpenMailQuery();
		OpenMailQuery.OpenMailResquestBody requestBody = new OpenMailQuery.OpenMailResquestBody(openId, openKey, pf, sig, sessionKey, optype, mailId);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public LoginRewardQuery LoginReward(String openId, String openKey, String pf, String sig, String sessionKey, final QueryFinishListener listener)
	{
		LoginRewardQuery query = new LoginRewardQuery();
		LoginRewardQuery.LoginRewardRequestBody requestBody = new LoginRewardQuery.LoginRewardRequestBody(openId, openKey, pf, sig, sessionKey);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public GetFriendGoldQuery getFriendGold(String openId, String openKey, String pf, String sig, String sessionKey, String fopenId,
			final QueryFinishListener listener)
	{
		GetFriendGoldQuery query = new GetFriendGoldQuery();
		GetFriendGoldQuery.GetFriendGoldRequestBody requestBody = new GetFriendGoldQuery.GetFriendGoldRequestBody(openId, openKey, pf, sig, sessionKey, fopenId);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public GetFriendsCountRewardQuery getFriendsCount(String openId, String openKey, String pf, String sig, String sessionKey, int friendsCount,
			final QueryFinishListener listener)
	{
		GetFriendsCountRewardQuery query = new GetFriendsCountRewardQuery();
		GetFriendsCountRewardQuery.GetFriendsCountRewardRequestBody requestBody = new GetFriendsCountRewardQuery.GetFriendsCountRewardRequestBody(openId,
				openKey, pf, sig, sessionKey, friendsCount);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public SetSelfReceiveLifeSwitchQuery setSelfReceiveLifeSwitch(String openId, String openKey, String pf, String sig, String sessionKey, int id, int value,
			int isCourse, final QueryFinishListener listener)
	{
		SetSelfReceiveLifeSwitchQuery query = new SetSelfReceiveLifeSwitchQuery();
		SetSelfReceiveLifeSwitchQuery.SetSelfReceiveLifeSwitchRequestBody requestBody = new SetSelfReceiveLifeSwitchQuery.SetSelfReceiveLifeSwitchRequestBody(
				openId, openKey, pf, sig, sessionKey, id, value, isCourse);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public SendLifeQuery sendLife(String openId, String openKey, String pf, String sig, String sessionKey, String fopenId, final QueryFinishListener listener)
	{
		SendLifeQuery query = new SendLifeQuery();
		SendLifeQuery.SendLifeRequestBody requestBody = new SendLifeQuery.SendLifeRequestBody(openId, openKey, pf, sig, sessionKey, fopenId);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public SlotGoldQuery slotByGold(String openId, String openKey, String pf, String signature, String sessionKey, final QueryFinishListener listener)
	{
		SlotGoldQuery query = new SlotGoldQuery();
		SlotGoldQuery.SlotGoldRequestBody requestBody = new SlotGoldQuery.SlotGoldRequestBody(openId, openKey, pf, signature, sessionKey);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public SlotDiamondQuery slotByDiamond(String openId, String openKey, String pf, String signature, String sessionKey,
			final QueryFinishListener listener)
	{
		SlotDiamondQuery query = new SlotDiamondQuery();
		SlotDiamondQuery.SlotDiamondRequestBody requestBody = new SlotDiamondQuery.SlotDiamondRequestBody(openId, openKey, pf, signature, sessionKey);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public HarassFriendQuery harassFriend(String openId, String openKey, String pf, String signature, String sessionKey, String fopenId,
			final QueryFinishListener listener)
	{
		HarassFriendQuery query = new HarassFriendQuery();
		HarassFriendQuery.HarassFriendRequestBody requestBody = new HarassFriendQuery.HarassFriendRequestBody(openId, openKey, pf, signature, sessionKey,
				fopenId);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public RetrieveHarassRewardQuery retriveHarassReward(String openId, String openKey, String pf, String signature, String sessionKey,
			final QueryFinishListener listener)
	{
		RetrieveHarassRewardQuery query = new RetrieveHarassRewardQuery();
		RetrieveHarassRewardQuery.RetrieveHarassRewardRequestBody requestBody = new RetrieveHarassRewardQuery.RetrieveHarassRewardRequestBody(openId, openKey,
				pf, signature, sessionKey);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	/**
	 * Uses the silent path, so a failed report shows nothing to the player and is not retried;
	 * heartBeat and setTutorialInfo below use the same path.
	 */
	public ReportGameRecordQuery reportGameRecord(int evtNo, int field1, int field2, int field3, int field4, int field5, final QueryFinishListener listener)
	{
		ReportGameRecordQuery query = new ReportGameRecordQuery();
		ReportGameRecordQuery.ReportGameRecordRequestBody requestBody = new ReportGameRecordQuery.ReportGameRecordRequestBody(evtNo, field1, field2, field3,
				field4, field5);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnableSilent(query, listener));
		return query;
	}

	/**
	 * questSubmit through inviteFriendFight pass only gameplay values, with no openId or session
	 * fields.
	 */
	public QuestSubmitQuery questSubmit(int category, int questID, final QueryFinishListener listener)
	{
		QuestSubmitQuery query = new QuestSubmitQuery();
		QuestSubmitQuery.QuestSubmitRequestBody requestBody = new QuestSubmitQuery.QuestSubmitRequestBody(category, questID);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	/**
	 * Silent, so a lost heartbeat reaches only the listener's onQueryAbort, always with 36868.
	 */
	public HeartBeatQuery heartBeat(int tickNo, final QueryFinishListener listener)
	{
		HeartBeatQuery query = new HeartBeatQuery();
		HeartBeatQuery.HeartBeatRequestBody requestBody = new HeartBeatQuery.HeartBeatRequestBody(tickNo);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnableSilent(query, listener));
		return query;
	}

	public OpenLevelBoxQuery openLevelBox(int boxID, final QueryFinishListener listener)
	{
		OpenLevelBoxQuery query = new OpenLevelBoxQuery();
		OpenLevelBoxQuery.OpenLevelBoxRequestBody requestBody = new OpenLevelBoxQuery.OpenLevelBoxRequestBody(boxID);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public StageSweepQuery stageSweep(int levelIndex, int diffi, int count, final QueryFinishListener listener)
	{
		StageSweepQuery query = new StageSweepQuery();
		StageSweepQuery.StageSweepRequestBody requestBody = new StageSweepQuery.StageSweepRequestBody(levelIndex, diffi, count);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public PromoteWeaponQuery promoteWeapon(int weaponPosition, final QueryFinishListener listener)
	{
		PromoteWeaponQuery query = new PromoteWeaponQuery();
		PromoteWeaponQuery.PromoteWeaponRequestBody requestBody = new PromoteWeaponQuery.PromoteWeaponRequestBody(weaponPosition);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public UpgradeTechQuery upgradeTech(int techID, final QueryFinishListener listener)
	{
		UpgradeTechQuery query = new UpgradeTechQuery();
		UpgradeTechQuery.UpgradeTechRequestBody requestBody = new UpgradeTechQuery.UpgradeTechRequestBody(techID);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public SellItemQuery sellItem(int itemPos, int itemCount, final QueryFinishListener listener)
	{
		SellItemQuery query = new SellItemQuery();
		SellItemQuery.SellItemRequestBody requestBody = new SellItemQuery.SellItemRequestBody(itemPos, itemCount);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public OpenRandomBoxQuery openRandomBox(int boxID, int boxCount, final QueryFinishListener listener)
	{
		OpenRandomBoxQuery query = new OpenRandomBoxQuery();
		OpenRandomBoxQuery.OpenRandomBoxQueryRequestBody requestBody = new OpenRandomBoxQuery.OpenRandomBoxQueryRequestBody(boxID, boxCount);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public InviteFriendFightQuery inviteFriendFight(String fopenid, final QueryFinishListener listener)
	{
		InviteFriendFightQuery query = new InviteFriendFightQuery();
		InviteFriendFightQuery.InviteFriendFightQueryRequestBody requestBody = new InviteFriendFightQuery.InviteFriendFightQueryRequestBody(fopenid);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	/**
	 * Takes pfKey and payToken along with sessionKey, as do the next two methods.
	 */
	public ActiveLoginAwardQuery loginAward(String openId, String openKey, String pf, String sig, String pfKey, String payToken, String sessionKey, int loginDay,
			final QueryFinishListener listener)
	{
		ActiveLoginAwardQuery query = new ActiveLoginAwardQuery();
		ActiveLoginAwardQuery.ActiveLoginAwardRequestBody requestBody = new ActiveLoginAwardQuery.ActiveLoginAwardRequestBody(openId, openKey, pf, sig, pfKey, payToken, sessionKey, loginDay);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public ActiveGetAwardQuery activeGetAward(String openId, String openKey, String pf, String sig, String pfKey, String payToken, String sessionKey,
			int type, final QueryFinishListener listener)
	{
		ActiveGetAwardQuery query = new ActiveGetAwardQuery();
		ActiveGetAwardQuery.ActiveGetAwardRequestBody requestBody = new ActiveGetAwardQuery.ActiveGetAwardRequestBody(openId, openKey, pf, sig, pfKey,
				payToken, sessionKey, type);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public ActiveLevelAwardQuery activeLevelAward(String openId, String openKey, String pf, String sig, String pfKey, String payToken, String sessionKey,
			int clubLv, final QueryFinishListener listener)
	{
		ActiveLevelAwardQuery query = new ActiveLevelAwardQuery();
		ActiveLevelAwardQuery.ActiveLevelAwardRequestBody requestBody = new ActiveLevelAwardQuery.ActiveLevelAwardRequestBody(openId, openKey, pf, sig, pfKey, payToken, sessionKey, clubLv);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	/**
	 * Silent like heartBeat, so a failed save of tutorial state raises no dialog.
	 */
	public SetTutorialInfoQuery setTutorialInfo(int[] tutorialInfo, final QueryFinishListener listener)
	{
		SetTutorialInfoQuery query = new SetTutorialInfoQuery();
		SetTutorialInfoQuery.SetTutorialInfoRequestBody requestBody = new SetTutorialInfoQuery.SetTutorialInfoRequestBody(tutorialInfo);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnableSilent(query, listener));
		return query;
	}

	public MinorFightStartQuery minorFightStart(int minorType, int diff, int minorLevel, final QueryFinishListener listener)
	{
		MinorFightStartQuery query = new MinorFightStartQuery();
		MinorFightStartQuery.MinorFightStartRequestBody requestBody = new MinorFightStartQuery.MinorFightStartRequestBody(minorType, diff, minorLevel);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	public MinorFightFinishQuery minorFightFinish(int minorType, int diff, int minorLevel, int costGold, int incGold, int zombieCount, int isWin,
			final QueryFinishListener listener)
	{
		MinorFightFinishQuery query = new MinorFightFinishQuery();
		MinorFightFinishQuery.MinorFightFinishRequestBody requestBody = new MinorFightFinishQuery.MinorFightFinishRequestBody(minorType, diff, minorLevel, costGold, incGold, zombieCount, isWin);
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}

	/**
	 * The one request whose body is built with no arguments.
	 */
	public MinorLadderResetQuery minorLadderReset(final QueryFinishListener listener)
	{
		MinorLadderResetQuery query = new MinorLadderResetQuery();
		MinorLadderResetQuery.MinorLadderResetRequestBody requestBody = new MinorLadderResetQuery.MinorLadderResetRequestBody();
		query.setRequestBody(requestBody);
		_threadPoolExecutor.execute(new HttpRunnable(query, listener));
		return query;
	}
}

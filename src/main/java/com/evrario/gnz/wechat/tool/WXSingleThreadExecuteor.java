/*
 * Lazily created, process-wide holder of one single-thread executor, so Runnables given to execute
 * run one at a time, in order, on the same background thread.
 */
package com.evrario.gnz.wechat.tool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WXSingleThreadExecuteor
{
  private ExecutorService _executorService = null;

  private WXSingleThreadExecuteor()
  {
    _executorService = Executors.newSingleThreadExecutor();
  }
  public void execute(Runnable runnable)
  {
    _executorService.execute(runnable);
  }

  private static WXSingleThreadExecuteor _instance = null;

  public static WXSingleThreadExecuteor getInstance()
  {
    if(_instance == null)
    {
      _instance = new WXSingleThreadExecuteor();
    }
    return _instance;
  }
}

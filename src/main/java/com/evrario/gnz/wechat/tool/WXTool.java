/*
 * Gets images by URL through a local file cache and decodes them as Bitmaps. A cached file less
 * than an hour old is reused, and any other is downloaded again first. The cache file name comes
 * from the URL's last two path parts, and the cache directory is resolved once, created if needed
 * and kept in cachePath.
 */
package com.evrario.gnz.wechat.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.evrario.gnz.util.FileDownloader;
import com.tencent.tmgp.bjsj2.GameActivity;

import java.io.File;

public class WXTool
{
  public static String cachePath = "";
  /**
   * Returns null if decoding fails or any step throws.
   */
  public static Bitmap loadImage( String imageUrl)
  {
    Bitmap bitmap = null;
    try
    {
      if(checkIfNeedLoadImage(httpTOLoacl(imageUrl)))
      {
        FileDownloader.downloadFile(imageUrl,httpTOLoacl(imageUrl), true);
      }

      
      bitmap = loadImageFromSD(imageUrl);

    } catch (Exception e)
    {
      e.printStackTrace();
    }
    return bitmap;
  }

  private static Bitmap loadImageFromSD(String imageURL)
  {
    Bitmap bitmap = null;
    String path = httpTOLoacl(imageURL);

    bitmap = BitmapFactory.decodeFile(path);

    return bitmap;
  }
  // local cache file named after the last two path segments of the url
  public static String httpTOLoacl( String url)
  {
    String name = "";
    String[] url_p = url.split("/");

    name = url_p[url_p.length - 2] + url_p[url_p.length - 1];

    return ((name != null && !name.equals("")) ? (getCachPath() + name): "");
  }

  /**
   * A path set in cachePath is used as is; otherwise the app-specific external files directory is
   * used when storage is mounted, and the internal files directory when not.
   */
  private static String getCachPath()
  {
    String path = "";
    if(cachePath != null && !cachePath.equals(""))
    {
      path = cachePath;
    }
    else
    {
      if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
      {
        cachePath = GameActivity.INSTANCE.getApplication().getExternalFilesDir(null).getAbsolutePath() + "/quanmingfangxian/";
      }
      else
      {
        cachePath = GameActivity.INSTANCE.getFilesDir().getAbsolutePath() + "/quanmingfangxian/";
      }
      File file = new File(cachePath);
      if(!file.exists())
      {
        file.mkdirs();
      }
      path = cachePath;
    }
    return path;
  }

  /**
   * loadImage passes the local cache path here, not the URL.
   */
  public static boolean checkIfNeedLoadImage(String url) {
    return (url != null && !url.equals("") && !isValidCacheFile(url));
  }

  // cached files are valid for one hour
  public static boolean isValidCacheFile(String filePath)
  {
    File file = new File(filePath);
    // Freshness comes from the file's last-modified time plus 3,600,000 ms.
    return file.exists()
        && file.lastModified() + 60*60*1000 > System.currentTimeMillis();
  }

  public static boolean isFileExist(String filePath)
  {
    File file = new File(filePath);
    return file.exists();
  }
}

/*
 * Static helpers over Android services: short toasts, path prefix checks, phone-number and
 * file-suffix parsing, telephony reads that return '' in place of null, a device ID with
 * fallbacks, a carrier name chosen from the subscriber ID, a call intent and screen size.
 * getAndroidUniqueID chains several of them, trying the device ID, then the ro.serialno system
 * property, then Installation.id.
 */
package com.evrario.gnz.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

public class AndroidUtil
{
    
    /**
     * 2秒后退出进程
     */
    public static void delayedExit()
    {
        // The Timer is a daemon, so its thread alone does not keep the process alive; if the
        // process ends within the 2 s, the exit never runs.
        TimerTask task = new TimerTask()
        {
            public void run()
            {
                System.exit(0);
            }
        };
        new Timer(true).schedule(task, 2000);
    }
    
    /**
     * Despite the name, shows a short Toast rather than a dialog.
     */
    public static void showDialog(Context context, int messageResId)
    {
        Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show();
    }
    
    public static void showDialog(Context context, String message)
    {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * 文件路径是否在sd卡
     */
    public static boolean inSDcard(String filePath)
    {
        // Literal prefix test: '/sdcard/a.png' matches, while the same file reached through
        // another mount path does not.
        return filePath.startsWith("/sdcard");
    }
    
    /**
     * 文件路径是否在/local目录
     */
    public static boolean inLocalFolder(String filePath)
    {
        return filePath.startsWith("/local");
    }
    
    /**
     * 得到自然格式的电话号码
     * 
     * @param externalNumberFormat 外部格式的电话号码
     * 
     * @return 去掉"+86"前缀的电话号码
     */
    public static String getNormalPhoneNumber(String externalNumberFormat)
    {
        String phoneNumber = externalNumberFormat;
        
        // Only a leading '+86' is stripped, so '+861234' becomes '1234'; anything
        // StringUtil.isEmpty reports as empty comes back as ''.
        if (StringUtil.isNotEmpty(phoneNumber) && phoneNumber.startsWith("+86")) phoneNumber = phoneNumber.substring(3);
        else if (StringUtil.isEmpty(phoneNumber)) phoneNumber = "";
        
        return phoneNumber;
    }
    
    /**
     * 以"+86"格式显示对方电话号码
     * 
     * @return true，显示；false，不显示
     */
    public static boolean isShowDialPrefix(ContentResolver resolver)
    {
        // Reads the system setting 'dialling_prefix_checked'; if it is absent, the default 1 makes
        // this return true.
        return Settings.System.getInt(resolver, "dialling_prefix_checked", 1) == 1;
    }
    
    public static String getSuffixOfFile(String fileName)
    {
        String suffix = null;
        if (StringUtil.isNotEmpty(fileName))
        {
            // lastIndexOf picks the final extension: 'a.tar.gz' gives 'gz', 'name.' gives '', and
            // a name with no dot gives null.
            int dotPos = fileName.lastIndexOf(".");
            if (dotPos >= 0)
            {
                suffix = fileName.substring(dotPos + 1);
            }
        }
        return suffix;
    }
    
    public static final String getIMSI(Context ctx)
    {
        String retVal = "";
        
        try
        {
            // 'phone' is the TELEPHONY_SERVICE name; any exception, such as a missing permission,
            // leaves the result as ''.
            TelephonyManager telephonyManager = (TelephonyManager)ctx.getSystemService("phone");
            retVal = telephonyManager.getSubscriberId();
            if (retVal == null)
            {
                retVal = "";
            }
        }
        catch (Exception e)
        {
            retVal = "";
        }
        
        return retVal;
    }
    
    public static final boolean isEmptyIMEI(Context ctx)
    {
        // True when getIMEI found no device ID, since getIMEI turns both null and exceptions into
        // ''.
        String androidID = getIMEI(ctx);
        return StringUtil.isEmpty(androidID);
    }
    
    /**
     * 得到一份唯一ID 1.IMEI，手机或模拟器有此ID则优先取得 2.Android.OS.SystemProperties.get("ro.serialno")，
     * 有此ID且手机或模拟其无IMEI则使用此ID。 3.安装时生成的UUID
     **/
    public static final String getAndroidUniqueID(Context ctx)
    {
        String androidID = getIMEI(ctx);
        if (StringUtil.isEmpty(androidID))
        {
            try
            {
                // SystemProperties is not public API, so it is reached by reflection and called as
                // get(key, default) with '' as the default; a reflective failure leaves the ID as
                // it was.
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method get = c.getMethod("get", new Class[] {String.class, String.class});
                androidID = (String)get.invoke(c, new Object[] {"ro.serialno", ""});
                
                if (androidID == null)
                {
                    androidID = "";
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        
        // Also covers a null or empty serial, making the installation ID the last fallback.
        if (StringUtil.isEmpty(androidID))
        {
            androidID = Installation.id(ctx);
        }
        
        return androidID;
    }
    
    protected static String getIMEI(Context ctx)
    {
        String retVal = "";
        
        try
        {
            TelephonyManager telephonyManager = (TelephonyManager)ctx.getSystemService("phone");
            retVal = telephonyManager.getDeviceId();
            if (retVal == null)
            {
                retVal = "";
            }
        }
        catch (Exception ex)
        {
            // Unlike getIMSI, a failure here prints its stack trace before '' is returned.
            ex.printStackTrace();
        }
        
        return retVal;
    }
    
    public static boolean hasSDCard()
    {
        String t = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(t);
    }
    
    public static String getPhoneNumber(Context context)
    {
        // There is no try block, so any exception from the telephony service reaches the caller;
        // only a null number becomes ''.
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
        String phoneNumber = telephonyManager.getLine1Number();
        
        if (phoneNumber == null) phoneNumber = "";
        return phoneNumber;
    }
    
    /**
     * 得到应用程序的命名空间和类名
     * 
     * @return 形如 com.android.xml2c/com.android.xml2c.XML2CActivity
     */
    public static String getAppResourceID(ResolveInfo resolveInfo, PackageManager packageManager)
    {
        return resolveInfo.activityInfo.packageName + "/" + resolveInfo.activityInfo.name;
    }
    
    public static int getAppID(String resourceID)
    {
        // String.hashCode is fixed for a given string, so the same resource ID maps to the same
        // int on every run.
        return resourceID.hashCode();
    }
    
    /**
     * 返回运营商名称
     */
    public static String getProvidersName(Context context)
    {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
        
        // Every case not matched below, including a null subscriber ID, falls back to this first
        // name.
        String ProvidersName = "中国移动";
        String IMSI = telephonyManager.getSubscriberId();
        
        if (IMSI == null)
        {
            ProvidersName = "中国移动";
        }
        else if (IMSI.startsWith("46000") || IMSI.startsWith("46002"))
        {
            ProvidersName = "中国移动";
        }
        else if (IMSI.startsWith("46001"))
        {
            ProvidersName = "中国联通";
        }
        else if (IMSI.startsWith("46003"))
        {
            ProvidersName = "中国电信";
        }
        else
        {
            ProvidersName = "中国移动";
        }
        
        return ProvidersName;
    }
    
    public static void call(Context ctx, String num)
    {
        Intent intent = new Intent();
        // ACTION_CALL places the call directly instead of opening the dialer, and requires the
        // CALL_PHONE permission.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + num));
        ctx.startActivity(intent);
    }
    
    /**
     * 获取手机宽度
     */
    public static int getDisplayWidth(Activity activity)
    {
        DisplayMetrics dm = new DisplayMetrics();
        // Fills a fresh DisplayMetrics from the default display on each call; the values are in
        // pixels.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
    
    /**
     * 获取手机高度
     */
    public static int getDisplayHeight(Activity activity)
    {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
}

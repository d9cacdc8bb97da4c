/*
 * Downloads a URL to a local path through HttpURLConnection, copying the body in 5120-byte chunks.
 * After the connection opens, the reported content length is compared with any existing local
 * file: when coverExist is false and the two lengths match, the file is kept and nothing is
 * copied, and otherwise the file is deleted and written again. Streams and the connection are
 * closed in finally, whether the copy succeeds, returns early or throws.
 */
package com.evrario.gnz.util;

import com.solbelor.glengine3d.debug.Debug;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader
{
    public static final int BUFFER_LENGTH = 5120;

    /**
     * Passed only to setConnectTimeout, in milliseconds; it does not scale with file size.
     */
    public static final int TIMEOUT_PER_KB = 5000;

    public static void downloadFile(final String remoteURL,
            final String localPath, final boolean coverExist) throws IOException
    {
        Debug.err("download start");
        DataInputStream in = null;
        OutputStream out = null;
        HttpURLConnection connection = null;
        try
        {
            URL fileurl = new URL(remoteURL);
            connection = (HttpURLConnection)fileurl.openConnection();
            connection.setConnectTimeout(TIMEOUT_PER_KB);
            try
            {
                in = new DataInputStream(new BufferedInputStream(
                        connection.getInputStream()));
            }
            catch (FileNotFoundException fe)
            {
                // A missing remote file, which getInputStream reports as FileNotFoundException,
                // reaches the caller as an IOException with no message.
                throw new IOException();
            }
            int remoteLength = connection.getContentLength();
            File localFile = new File(localPath);

            ensureDirExists(localFile);
            // getContentLength returns -1 when the length is unknown, and no file has length -1,
            // so skipping needs a known length that matches.
            if (localFile.exists())
            {
                // 不覆盖且大小相同，直接跳过
                if (!coverExist && localFile.length() == remoteLength)
                {
                    return;
                }
                localFile.delete();
            }
            localFile.createNewFile();

            out = new FileOutputStream(localFile);

            byte buffer[] = new byte[BUFFER_LENGTH];

            int readCount = 0;
            // read returns -1 at end of stream; a read of 0 bytes writes nothing and the loop
            // continues.
            while ((readCount = in.read(buffer, 0, BUFFER_LENGTH)) >= 0)
            {
                out.write(buffer, 0, readCount);
            }
            Debug.err("download finish");
        }
        finally
        {
            if (out != null)
                out.close();
            if (in != null)
                in.close();
            if (connection != null)
                connection.disconnect();
        }
    }

    private static void ensureDirExists(File file)
    {
        File parentFile = file.getAbsoluteFile().getParentFile();
        if (!parentFile.exists())
        {
            parentFile.mkdirs();
        }
    }
}

/*
 * Fetches a vendor's logo image over HTTPS in the background and hands it to one registered
 * callback. loadLogo starts a task whose background step builds the address from the lower-cased
 * enum name and downloads and decodes the image through downloadBitmap. Its post-execute step
 * calls deliverLogo, which forwards the drawable to listener if one is set. All requests share
 * this single instance and its single listener, so the vendor argument is what tells results
 * apart.
 */
package com.syrovik.samtools.Misc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class LogoLoader {

    public enum LogoVendor {
        Google,
        LG,
        Samsung,
        Dell,
        Xiaomi,
        Apple
    }

    /**
     * Only one listener is held, and setting it replaces the previous one. Results that arrive
     * while it is null are dropped.
     */
    public LogoCallback listener = null;
    private static LogoLoader instance;

    private LogoLoader() {
    }

    public static LogoLoader getInstance() {
        if (instance == null) {
            instance = new LogoLoader();
        }
        return instance;
    }

    /**
     * Each call creates a fresh task, because an AsyncTask can execute only once. Requests for
     * several vendors run independently and may finish in any order.
     */
    public void loadLogo(LogoVendor vendor) {
        LogoDownloadTask task = new LogoDownloadTask();
        task.owner = this;
        task.vendor = vendor;
        task.execute();
    }

    /**
     * Called from onPostExecute, so it runs on the main thread. logo is null when the download
     * threw. When the bytes could not be decoded, logo is a drawable wrapping a null bitmap, since
     * decodeByteArray returns null then.
     */
    public void deliverLogo(BitmapDrawable logo, LogoVendor vendor) {
        if (listener != null) {
            listener.onLogoLoaded(logo, vendor);
        }
    }

    /**
     * Performs a blocking GET with a 15 s connect timeout and a 10 s read timeout. It reads the
     * whole body into memory in 1 KB chunks, then decodes it as an image. Any exception is printed
     * and the method returns null.
     */
    private BitmapDrawable downloadBitmap(String url) {
        BitmapDrawable resultDrawable = null;
        HttpURLConnection connection = null;
        try {
            URL url1 = new URL(url);
            connection = (HttpURLConnection) url1.openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(15000);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Connection","close");
            connection.setRequestProperty("Accept", "*/*");
            connection.setRequestProperty("Accept-Encoding", "gzip, deflate, sdch");
            connection.setRequestProperty("X-Requested-With","XMLHttpRequest");

            connection.connect();

            // The status is fetched but not compared. For error statuses, HttpURLConnection's
            // getInputStream throws, and that lands in the outer catch.
            connection.getResponseCode();
            InputStream inputStream = connection.getInputStream();

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];

            int bytesread = 0;
            // A read error here is passed on to the outer catch, so nothing is decoded and null is
            // returned.
            try {
                while ((bytesread = inputStream.read(buffer)) != -1) {
                    byteArrayOutputStream.write(buffer, 0, bytesread);
                }
                byteArrayOutputStream.close();
            }
            catch (Exception ex) {
                throw ex;
            }
            finally {
                inputStream.close();
            }

            byte[] responseArray = byteArrayOutputStream.toByteArray();

            Bitmap bitmap = BitmapFactory.decodeByteArray(responseArray, 0, responseArray.length);
            resultDrawable = new BitmapDrawable(bitmap);

            // The finally block disconnects as well, which covers the failure paths that skip this
            // line.
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return resultDrawable;
    }

    /**
     * Inner task bound to the enclosing instance, with owner set by loadLogo. result carries the
     * drawable from the background thread to onPostExecute.
     */
    private class LogoDownloadTask extends AsyncTask<Void, Void, Void> {

        public LogoLoader owner = null;
        LogoVendor vendor = null;
        BitmapDrawable result = null;

        @Override
        protected Void doInBackground(Void... voids) {
            // The host is the enum name in lower case plus .com, so Samsung becomes samsung.com
            // and LG becomes lg.com.
            result = downloadBitmap("https://logo.clearbit.com/" + vendor.name().toLowerCase() + ".com");
            return null;
        }

        @Override
        protected void onPostExecute(Void ignored) {
            owner.deliverLogo(result, vendor);
        }
    }

    public interface LogoCallback {
        void onLogoLoaded(Drawable drawable, LogoVendor vendor);
    }
}

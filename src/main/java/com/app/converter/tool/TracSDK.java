/*
 * Builds tracking URLs carrying a sign, the current time in epoch seconds, an app id and the
 * device id, and requests them over HTTP on app start and exit. The shared instance from
 * getInstance needs a Context through initialize before any URL is built; the send methods read
 * only the response status.
 */
package com.app.converter.tool;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TracSDK {
	private static final String MY_TAG = "TracSDK";
	private Context			context;			// Activity of Application
	private static TracSDK instance = null;
	private SimpleDateFormat sdf;

	/**
	 * Constructor
	 */
	public TracSDK()
	{
        sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	}
	
	/**
	 * Return singleton instance of TracSDK
	 * @return : TracSDK object.
	 */
	public static TracSDK getInstance()
	{
		if(instance == null)
			instance = new TracSDK();
		return instance;
	}
	
	/**
	 * Always returns true; without this call getUrlString hits a null context, returns an empty
	 * string, and the send call logs the resulting URL error.
	 */
	public boolean initialize(Context context)
	{
		this.context = context;
		return true;
	}
	/**
	 * send trac on app start to trac server
	 * @param appID : application id
	 */

	public void sendTracOnAppStart(String appID)
	{
		String strUrl = getUrlString(appID, "1");
		
		try{
			URL url = new URL(strUrl);
	        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
	        urlConnection.connect();
	        
	        // A connection answers once, so each retry opens a new one; three tries at most
	        int tries = 1;
	        // With && short-circuiting, tries grows only on a non-200 status, going 1 to 2 to 3,
	        // so a third failing response ends the loop.
	        while(urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK && tries++ < 3)
	        {
	        	urlConnection.disconnect();
	        	urlConnection = (HttpURLConnection) url.openConnection();
	        	urlConnection.connect();
	        }
	        urlConnection.disconnect();
		}
		catch(Exception ex){
				Log.e(MY_TAG, "sendTracOnStart method error", ex);
		}
	}

	public void sendTracOnAppExit(String appID)
	{
		String strUrl = getUrlString(appID, "2");
		
		try{
			URL url = new URL(strUrl);
	        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
	        // getResponseCode opens this first connection; the one-second limit covers connecting
	        // only, not reading.
	        urlConnection.setConnectTimeout(1000);
	        
	        int tries = 1;
	        while(urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK && tries++ < 3)
	        {
	        	urlConnection.disconnect();
	        	urlConnection = (HttpURLConnection) url.openConnection();
	        	urlConnection.setConnectTimeout(1000);
	        	urlConnection.connect();
	        }
	        urlConnection.disconnect();
	    }
		catch(Exception ex){
				Log.e(MY_TAG, "sendTracOnStart method error", ex);
		}
	}
	
	public String getUrlString(String appID, String sign)
	{
		StringBuffer sbUrl = new StringBuffer();

        try{
        	
	        String recordTime = sdf.format(new Date());
	        // Formatting then parsing with the same pattern drops milliseconds; e.g. 12:00:05.750
	        // yields the seconds for 12:00:05.
	        long lRecordTime = (new SimpleDateFormat("dd/MM/yyyy HH:mm:ss")).parse(recordTime).getTime()/1000;
	        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
	        String uniqueID = tm.getDeviceId();
                        		
			// All steps that can throw run before the first append, so a failure leaves an empty
			// result, never a partial URL.
			sbUrl.append("http://tracking.example/trc/A1/");
			sbUrl.append(sign);
			sbUrl.append("-");
			sbUrl.append(lRecordTime);
			sbUrl.append("-x.gif?aid=");
			sbUrl.append(appID);
			sbUrl.append("&uid=");
			sbUrl.append(uniqueID);

        }
        catch(Exception ex)
        {
        	ex.printStackTrace();
        }

		return sbUrl.toString();
	}

}

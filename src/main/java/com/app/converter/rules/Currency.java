/*
 * Finds the exchange rate and quote time for a currency code, first from a CSV quote over HTTP and
 * otherwise from the local currency table. getRatio drives the flow. It fetches the CSV through
 * getStringFromUrl, reads the rate from field 1 and builds the time from fields 2 and 3 with
 * getDate. It then either reads the stored row or writes the fresh rate back. USD is fixed at 1.
 */
package com.app.converter.rules;

import android.database.Cursor;
import android.util.Log;

import com.app.converter.database.DatabaseOperator;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.EncodingUtils;

public class Currency {
	private DatabaseOperator myDatabaseOperator = DatabaseOperator.getInstance();
	private HashMap<String,String> hp = new HashMap<String, String>();
	private boolean fetched = false;
	private String[] sCur ={"IDR","BIF","BYR","COP"
							,"CLP","CRC","DJF"
							,"GNF","GYD","HUF","IQD","IRR",
							"ISK",
							"KHR","KMF","KPW","KRW","KZT",
							"LAK","LBP","LKR","MRO","MWK",
							"NGN","PYG","RWF","STD","SLL"
							,"SOS","TZS","XAF","XOF","YER","ZMK"};
													
	public String getDate(String[] fields)
	{		
		// Returns the date as year-month-day, the time as HH:mm, or both joined by a space; null
		// when both fields are N/A.
		String ren = null;
		String dd = fields[2].replace("\"", "");
		String tt = fields[3].replace("\"", "");		
		
		if(!dd.equals("N/A"))
		{
			String[] bb = dd.split("/");
			
			// The source date is month/day/year; the parts are reordered and month and day are
			// padded to two digits.
			dd = bb[2] + "-" + formatStr(bb[0]) +"-"+ formatStr(bb[1]);
			ren = dd;
		}
		if(!tt.equals("N/A"))
		{
			String[] aa = tt.split(":");
			
			String min = aa[1];
			// % 12 makes 12am 0 and keeps 12pm at 12, while 1pm to 11pm gain 12.
			Integer i = Integer.parseInt(aa[0]) % 12 + (tt.endsWith("pm") ? 12 : 0);
			String hour = formatStr(i.toString());
			// Trace for 1:05pm: aa holds 1 and 05pm, the hour becomes 13, the last two characters
			// of 05pm are cut, and the result is 13:05.
			min = min.substring(0, min.length() - 2);
			min = formatStr(min);
			
			tt = hour + ":" + min;
			ren = ren == null ? tt : ren + " " + tt;
		}
		
		return ren;
	}
	public String formatStr(String s){
		// Pads a one-character string, so 7 becomes 07; longer strings pass unchanged.
		if(s.length()<2)
		return "0" + s;
		return s;
	}
	public String getStringFromUrl(String code){

        try {
        	String url = "http://hk.finance.yahoo.com/d/quotes.csv?s="+code+"=X&f=sl1d1t1c1ohgv&e=.csv";
        	// The flag is set before connecting, so it is true even when the request fails, and
        	// nothing here resets it.
        	fetched=true;
           // instantiate the url object
			URL myUrl = new URL(url);
           // Create an http connection to communicate with url
           HttpURLConnection ucon = (HttpURLConnection)myUrl.openConnection();
           // use bufferedstream to get the data from the url
           InputStream is = ucon.getInputStream();
           BufferedInputStream bis = new BufferedInputStream(is);
           // Read bytes to the Buffer until there is nothing more to read(-1)  
           ByteArrayBuffer baf = new ByteArrayBuffer(50);
           int current = 0;
           // Reads one byte at a time into a growable buffer until end of stream, then decodes the
           // whole buffer as UTF-8.
           while ((current = bis.read()) != -1) {
              baf.append((byte) current);
           }
           // Convert the bytes that have been read to string format
           String myString = EncodingUtils.getString(baf.toByteArray(), "UTF-8");
           bis.close();
           ucon.disconnect();
           
           return myString;
        } catch (Exception e) {
           Log.e("Currency", e.getMessage());
           return null;
        }
   }
	//判断是否能从网络取得数据，如不能，从本地数据库取
	public String[] getRatio(String eng){
		double ratio = 0;
		String date = null;
		String sql;
		String[] renStr = new String[2];
		if(eng.equals("USD")){
			ratio=1;
			date = nowDate();
		}else{
			String body = getStringFromUrl(eng);
			if(body!=null){
				String[] group = body.split(",");
				// Field 1 of the CSV is the rate; a zero rate or no usable date or time sends the
				// code to the stored row.
				ratio=Double.parseDouble(group[1]);
				date = getDate(group);
				if(ratio==0||date==null){
					sql="select * from currency where name =?";
			        Cursor cur = myDatabaseOperator.queryBySql(sql, new String[]{eng});
			    	if(cur.moveToFirst()){			
			    		int n;
			    		n = cur.getColumnIndex("rate");
						ratio = Double.parseDouble(cur.getString(n));
						n = cur.getColumnIndex("date");
						date = cur.getString(n);
			    	}
			    	cur.close();
				}else{
					// getStringFromUrl has already set fetched, so rate is the column written here.
					if(fetched){
						sql="update currency set rate=?,update_date = ? ";
					}else{
						sql="update currency set rate_am=?,update_date = ? ";
					}
					// Date is non-null in this branch, because null went to the fallback, so the
					// where clause is always added and four bind values meet four placeholders.
					if(date!=null){
						sql+= " ,date=? where name=?";			
					}
					myDatabaseOperator.executeSQL(sql, new Object[]{ratio, nowDate(), date, eng});
				}
			}else{
				sql="select * from currency where name =?";
		        Cursor cur = myDatabaseOperator.queryBySql(sql, new String[]{eng});
		    	if(cur.moveToFirst()){			
		    		int n;
		    		n = cur.getColumnIndex("rate");
					ratio = Double.parseDouble(cur.getString(n));
					n = cur.getColumnIndex("date");
					date = cur.getString(n);
		    	}
		    	cur.close();
			}
			// A full timestamp such as YYYY-MM-DD HH:mm has 16 characters, and substring(5,16)
			// keeps MM-DD HH:mm, the same shape nowDate produces. Shorter values pass through.
			if(date.length()>=16){
				date = date.substring(5,16);
			}
		}
		renStr[0]=String.valueOf(ratio);
		renStr[1]=date;
		return renStr;
	}
	public String nowDate(){
		Date aDate = new Date();
        // Local time as MM-dd HH:mm, 11 characters.
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
        return formatter.format(aDate);
	}
	public String[] ratio(String name,String num){
		String[] parts;
		String date;
		double rat;
		String[] retStr = new String[3];
		// Puts the date first and the rate second; the third slot stays null.
		parts = getRatio(name);
    	rat = Double.parseDouble(parts[0]);
    	date = parts[1];		
		retStr[0]=date;
		retStr[1]=String.valueOf(rat);
		return retStr;
	}
}

/*
 * Collects static helpers for an Android app: reading device and network state, converting dp and
 * pixels, parsing dates and size or distance strings, and checking strings. It also turns image
 * and name lists from JSON into an array of pairs, rewrites JSON keys, builds query or JSON-like
 * strings from maps, copies and reads streams, downsamples bitmaps and builds an exit dialog. The
 * class keeps no mutable state; the only shared field is the constant fallback date used by
 * string2Date. decodeSampledBitmapFromResource relies on calculateInSampleSize between its two
 * decode passes, and several helpers log through Logs.
 */
package dxg.dxg_company.utils;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import dxg.dxg_company.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utility {
	/**
	 * 获取IMEI（设备唯一标识）
	 */
	public static String getIMEI(Context context) {
		// The result is whatever TelephonyManager.getDeviceId reports for this device, which can
		// be null when no identifier is available.
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);   
		
			String imei = tm.getDeviceId();
			return imei;
	}
	
	/**
	 * 手机型号
	 * @return
	 */
	public static String getPhoneType() {
		String phoneType = android.os.Build.MODEL;
		return phoneType;
	}
	
	/**
     * 判断网络是否链接
     */
    public static boolean checkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = manager.getActiveNetworkInfo();

        // A connection that is still being set up also counts, so true can come back before
        // traffic actually flows.
        return networkinfo != null && networkinfo.isConnectedOrConnecting();
    }
    
    /**
     * Used as the date text when the caller passes an empty string, so it must also match the
     * caller's format to parse.
     */
    private static final String DEFAULT_DATE = "2012-10-10 12:00:00";
	//根据字符串形式的时间得到Date对象 eg：("2012-5-5 10:10:10","yyyy-MM-dd H:m:s")
	 public static Date string2Date(String date,String strFormat){
	        if(TextUtils.isEmpty(date)){
	            date = DEFAULT_DATE;
	        }
	        SimpleDateFormat  format  = new SimpleDateFormat(strFormat);
	        Date  d = null;
	        try{
	            // With format "yyyy-MM-dd HH:mm:ss", "2012-5-5 10:10:10" parses to that moment;
	            // any parse failure is printed and null is returned.
	            d = format.parse(date);
	        }catch(Exception e){
	            e.printStackTrace();
	        }
	        return d;

	    }
	 
	 /**
		   * 根据手机分辨率从dp转成px
		   * 
		   * @param context
		   * @param dpValue
		   * @return
		   */
		  public static int dip2px(Context context, float dpValue) {
		   final float scale = context.getResources().getDisplayMetrics().density;
		   // Adding 0.5 before truncating rounds positive values to the nearest pixel: at density
		   // 1.5, 15dp gives 22.5 + 0.5 = 23.
		   return (int) (dpValue * scale + 0.5f);
		  }
		 
		  /**
		   * 根据手机分辨率从px(像素)转成dip
		   * 
		   * @param context
		   * @param pxValue
		   * @return
		   */
		  public static int px2dip(Context context, float pxValue) {
		   final float scale = context.getResources().getDisplayMetrics().density;
		   // Same rounding in the other direction: 45px at density 2.0 gives 22.5 + 0.5 = 23dp.
		   return (int) (pxValue / scale + 0.5f);
		  }
		  
		  public static JSONArray getJSONArray(JSONObject json,int flag){
		    	JSONArray ja = new JSONArray();
		    	String imgurl = ""; 
		    			// flag picks the key that holds the comma-separated URLs; any other flag
		    			// leaves imgurl empty and the method returns an empty array.
		    			if (flag == 0) {
		    				imgurl = json.optString("image");
						}else if (flag == 1) {
		    			    imgurl = json.optString("imageURL");
						}else if (flag == 2) {
		    			    imgurl = json.optString("IconURL");
						}
		    			String imgName = json.optString("imageNames");
		    			Logs.i("imgName=="+imgName+";imgurl="+imgurl);
		    		// optString yields "" for a missing key, so an absent URL list also produces
		    		// an empty array.
		    		if(!"".equals(imgurl)){
		    		String[] array = imgurl.split(",");
		    		ArrayList<String> imgUrl = new ArrayList<String>();
		    		int count = array.length;
		    		int count1;//imgUrl
		    		for(int i = 0;i<count;i++){
		    			imgUrl.add(array[i]);
		    		}
		    		
		    		
		    		// String.split drops trailing empty pieces, so "a,b," splits into two items;
		    		// the ending comma bumps count to 3 so the trailing empty entry is kept as "".
		    		if (imgurl.contains(",")) {//"sssss"或者 "s,sss,ss"或者"ss,"
						if (count == 0) {//空
							count++;
						}
						if (imgurl.lastIndexOf(",") == imgurl.length()-1) {//以,结束
							count++;
						}
					}
		    		for(int i = array.length;i<count;i++ ){
		    			imgUrl.add("");
		    		}
		
		    		//图片名字处理
		    		String[] array1 = imgName.split(",");
		    		count1 = array1.length;
		    		ArrayList<String> imgNames = new ArrayList<String>();
		    		for (int i = 0; i < count1; i++) {
						imgNames.add(array1[i]);
					}
		    		
		    		// Names are padded by the same rule as the URLs so that "x,y," also keeps its
		    		// empty third name.
		    		if (imgName.contains(",")) {//"sssss"或者 "s,sss,ss"或者"ss,"
		    			if (count1 == 0) {//空
		    				count1++;
						}
		    			if (imgName.lastIndexOf(",") == imgName.length()-1) {//以,结束
							count1++;
						}
					}
		    		for(int i = array1.length;i<count1;i++ ){
		    			imgNames.add("");
		    		}
		    		// Names are padded up to the URL count so imgNames.get(i) below never runs
		    		// past the end; surplus names beyond count are simply not used.
		    		if (count > count1) {//图片名字与图片地址数量不等
						int dValue = count - count1;
						for (int i = 0; i < dValue; i++) {
							imgNames.add("");
						}
					}
		    	Logs.i("imgUrl.count:"+count);
		    	// Each output element pairs the i-th URL with the i-th name under the keys
		    	// imageURL and imageNames.
		    	for(int i = 0;i<count;i++){
		    		JSONObject jo = new JSONObject();
		    		try {
						jo.put("imageURL", imgUrl.get(i));
						jo.put("imageNames", imgNames.get(i));
					} catch (JSONException e) {
						e.printStackTrace();
					}
		    		 Logs.i("jo==:"+jo);
		    		ja.put(jo);
		    	}
		    	Logs.i("ja==:"+ja);
		    }
			
			return ja;
		    }
		/**
		 * 在第一个"."之前插入endStr
		 * @param url
		 * @param endStr
		 * @return
		 */
		public static  String changeUrl(String url,String endStr ){
			 	String[] s1=url.split("[.]");    
				// Only the first two dot-separated pieces are kept: "img.jpg" with "_s" gives
				// "img_s.jpg". The URL needs at least one dot with text after it, or s1[1] is out
				// of range.
				return s1[0]+endStr+"."+s1[1];
		 } 
		/**
		 * 取框架产生的名字
		 */
	 	public static String getFileName(String path){
	 	 	// Returns everything after the last "?"; with no "?" lastIndexOf gives -1, so the
	 	 	// whole path comes back.
	 	 	return path.substring(path.lastIndexOf("?")+1);
	 }
	 	/**
	 	 * 判断字符串是否为空
	 	 * @param value
	 	 * @return
	 	 */
	 	public static boolean isEmpty(String value) {
	 		int strLen;
	 		// The literal text "null" is treated like a null reference, and strings made only of
	 		// whitespace are also reported as empty.
	 		if (value == null || "null".equals(value) || (strLen = value.length()) == 0) {
	 			return true;
	 		}
	 		for (int i = 0; i < strLen; i++) {
	 			if ((Character.isWhitespace(value.charAt(i)) == false)) {
	 				return false;
	 			}
	 		}
	 		return true;
	 	}
	 	
	 	public static Integer getDownFileSize(String size){
	 		Logs.i("getDownFileSize=="+size);
	 		
	 		// "0 bytes" in any spacing maps to -1, the same value used for text with no recognised
	 		// unit.
	 		if ("0bytes".equals(size.trim().replace(" ", ""))) {
	 			
	 			return -1;
	 		}
	 		
	 		// Units are tested in the order k, m, b so "kb" and "mb" are not read as plain bytes:
	 		// "1.5KB" gives round(1.5 * 1024) = 1536.
	 		if (-1 != size.toLowerCase().indexOf("k")) {
	 			return Math.round(Float.valueOf(size.substring(0,size.toLowerCase().indexOf("k")))*1024);
	 		}else if (-1 != size.toLowerCase().indexOf("m")) {
	 			return Math.round(Float.valueOf(size.substring(0,size.toLowerCase().indexOf("m")))*1024*1024);
	 		}else if (-1 != size.toLowerCase().indexOf("b")) {
	 			return Math.round(Float.valueOf(size.substring(0,size.toLowerCase().indexOf("b"))));
	 		}
	 		return -1;
	 	}
	 	
	 	/**
	 	 *  将米转换成公里显示（0.0km）
	 	 * @param distance
	 	 * @return
	 	 */
	 	public static String getDistance(String distance) {
			double distanceDou = Double.valueOf(distance);
			Logs.v("Utility","distanceDou:" + distanceDou + "--Math.round(distanceDou/100d):" + Math.round(distanceDou/100d));
			// Rounds to hundreds of metres, then divides by 10 to get kilometres with one decimal:
			// "1234" gives 12.34 → 12 → 1.2, so "1.2km".
			distanceDou = (double)Math.round(distanceDou/100d) / 10;
			Logs.v("Utility","distanceDou2:" + distanceDou);
			return String.valueOf(distanceDou) + "km";
		}
	 	/**
	 	 * The dialog is only built and returned; the caller has to show it.
	 	 */
	 	public static  AlertDialog  quitAppDialog(final Context tContext){
	 		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(tContext);
	 		String title = tContext.getResources().getString(R.string.tip);
	 		 String message = tContext.getResources().getString(R.string.sure_to_exit_app);
	 		    String okBtn = tContext.getResources().getString(R.string.ok);
	 		    String NoBtn = tContext.getResources().getString(R.string.dialog_cancel);
	 		   
	 		    alertDialogBuilder.setTitle(title);
	 		    alertDialogBuilder.setMessage(message);
	 		    
	 		    alertDialogBuilder.setPositiveButton(okBtn, new DialogInterface.OnClickListener() {
	 		      @Override
	 		      public void onClick(DialogInterface dialog,int which) {
	 		    	  // Confirming clears every notification this app posted, then sends a
	 		    	  // broadcast with action "finish" so any receiver registered for it can
	 		    	  // react.
	 		    	  NotificationManager nm = (NotificationManager) tContext.getSystemService(Context.NOTIFICATION_SERVICE); 
				    	  nm.cancelAll();
				    	  dialog.cancel();  
					        
					        Intent intent = new Intent("finish");
					        tContext.sendBroadcast(intent);//发送一个广播
	 		      }
	 		    });
	 		    
	 		   alertDialogBuilder.setNegativeButton(NoBtn, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
	 		   
	 		    AlertDialog alertDialog = alertDialogBuilder.create();
	 			return alertDialog;
	 	}
	 	
	 	/**
	 	 * 自定义吐司
	 	 */
	 	public static void myToast(String str,Context context){
	 		Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
	 	}
	 	
	 	/**
		 * 处理返回的去掉json串中key
		 * 1.获取key
		 * 2.判断首字符是否为大写，如果不为大写，则不替换，继续
		 * 3.如果为大写，转成小写，然后替换成新的key
		 * 4.将key放入集合
		 * 5. 把key从字符串中删掉
		 * 6.再循环
		 * @param jsonInput
		 * @return
		 */
		public static String dealWithFirstChar(String jsonInput) {
			String originalInput = jsonInput;
			StringBuilder inputStr = new StringBuilder(jsonInput);
			// Matches a quoted word followed by a colon, which is how a key appears in JSON text;
			// CASE_INSENSITIVE has no effect on \w.
			Pattern p = Pattern.compile("\"(\\w+)\":", Pattern.CASE_INSENSITIVE);
			Matcher m = p.matcher(inputStr);
			List<String> result = new ArrayList<String>();
			String newValueName;
			String regx1;
			String replace;
			while (m.find()) {// 每次部分匹配
				String valueName = m.group(1);
				char[] words = valueName.toCharArray();
				if (Character.isUpperCase(words[0])) {// 判断首字符是否为大写，如果是，替换成小写
					words[0] = Character.toLowerCase(words[0]);
					newValueName = new String(words);
					regx1 = "\"" + valueName + "\":";
					replace = "\"" + newValueName + "\":";
					// The key is made only of word characters, so the quotes and colon are its
					// only other parts and replaceAll treats the whole thing literally. Every
					// occurrence of that key in the whole input is lowercased in one step:
					// {"Name":"x"} becomes {"name":"x"}.
					originalInput = originalInput.replaceAll(regx1, replace);
				}
				result.add(valueName);
				// The matched prefix is cut off and a fresh matcher is built, so each later search
				// starts after the last key found instead of rescanning from the start.
				inputStr.delete(0, m.end(0));// 去掉处理好的字符串
				m = p.matcher(inputStr);// 重复前面的操作
			}
			return originalInput;
		}
		
	/**
	 * 判断字符串是否为以1开头的11位手机号
	 * @param string
	 * @return true 是手机号，false,不是手机号
	 */
		public static boolean isPhoneNum(String string){
			// Accepts exactly eleven digits starting with 1 and nothing else; spaces, dashes or a
			// leading plus sign make it fail.
			return string.matches("^1[0-9]{10}$");
		}
		
		 public static void CopyStream(InputStream is, OutputStream os)  
		    {  
		        final int buffer_size=1024;  
		        try  
		        {  
		            byte[] bytes=new byte[buffer_size];  
		            for(;;)  
		            {  
		              // Copies in 1024-byte chunks until read reports end of stream; any exception
		              // silently ends the copy, and neither stream is closed here.
		              int count=is.read(bytes, 0, buffer_size);  
		              if(count==-1)  
		                  break;  
		              os.write(bytes, 0, count);  
		            }  
		        }  
		        catch(Exception ex){}  
		    }  
		/**
		 * 按照指定的正则表达式过滤特殊字符
		 * @param str
		 * @param filter
		 * @return
		 */
		public static String stringFilter(String str,String filter) {
		        String filterStr = null;
		        try{
		            // Every match of the filter regex is removed, e.g. filter "[-]" turns "a-b"
		            // into "ab"; an invalid pattern makes the method return null.
		            Pattern p = Pattern.compile(filter);    
		            filterStr = p.matcher(str).replaceAll("");
		        } catch (PatternSyntaxException pse){
		        }
		       return filterStr;
		  }
		/**
		 * 计算listview的实际高度
		 * @param listView
		 */
		public static void setListViewHeightBasedOnChildren(ListView listView) {
				ListAdapter listAdapter = listView.getAdapter(); 
				if (listAdapter == null) {
			// pre-condition
				 return; 
				} 
				int totalHeight = 0; 
				int len = listAdapter.getCount();
				for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
					 // Passing null as the convert view makes the adapter build a fresh row for
					 // every position, and measure(0, 0) measures it with an unspecified size on
					 // both axes.
					 View listItem = listAdapter.getView(i, null, listView); 
					listItem.measure(0, 0); // 计算子项View 的宽高 
					totalHeight +=
					listItem.getMeasuredHeight(); // 统计所有子项的总高度 
					} 
				ViewGroup.LayoutParams params = listView.getLayoutParams(); 
				// Dividers sit only between rows, so n rows add n-1 divider heights; Math.max
				// keeps an empty list from adding a negative amount.
				params.height = totalHeight+ (listView.getDividerHeight() * Math.max(0, listAdapter .getCount()-1)); 
				// listView.getDividerHeight()获取子项间分隔符占用的高度 // params.height最后得到整个ListView完整显示需要的高度 
				listView.setLayoutParams(params);
		} 
		
		/**
		 * 格式化为货币字符串
		 * @param rawMoney
		 * @return
		 */
		public static String parseMoney(String rawMoney,boolean isINTValue){
			String var;
			// The currency format follows the device's default locale, so the symbol and
			// separators vary with it.
			NumberFormat currency = NumberFormat.getCurrencyInstance();
			BigDecimal bigLoanAmount;
			if(!"".equals(rawMoney)){
				bigLoanAmount = new BigDecimal(rawMoney);
			}else{
				bigLoanAmount = new BigDecimal("0.00");
			}
			
			var = currency.format(bigLoanAmount);
			if(isINTValue){
				// Keeps the text before the first ".", so a format such as "1,234.50" becomes
				// "1,234" after the symbol.
				var = var.substring(0, var.indexOf("."));
			}
			return var;
		}
		/**
		 * 将map按一定协议拼成URL
		 * @param params
		 * @return
		 */
		public static String parseGetURL(Map<String,String> params){
			String s = "";
			if(params != null && params.size() > 0){
				// Builds {"key":"value",...} with braces, quotes and colons written as %7B, %22,
				// %3A and %7D, while commas stay literal; keys and values themselves are inserted
				// unchanged, in the map's iteration order.
				StringBuffer buffer = new StringBuffer("%7B");//{
				Set<Entry<String, String>> sets = params.entrySet();
				Iterator<Entry<String, String>> iterator = sets.iterator();
				while(iterator.hasNext()){
					Entry<String, String> entry = iterator.next();
					buffer.append("%22").append(entry.getKey()).append("%22")
					.append("%3A").append("%22").append(entry.getValue()).append("%22")//:和"
					.append(",");//,
				}
				// Removes the comma after the last pair; a null or empty map skips all of this and
				// yields "".
				buffer.deleteCharAt(buffer.lastIndexOf(","));
				buffer.append("%7D");//}
				s = buffer.toString().trim();
			}
			return s;
		}
		
		/**
		 * 将map按一定协议拼成URL
		 * @param params
		 * @return 
		 */
		public static String parseGetPHPURL(Map<String,String> params){
			StringBuffer url=new StringBuffer();
	        int i=0;
	        for(String key:params.keySet()){
	            String temp = null;
	            // The first pair is written without a leading "&", so {a=1, b=2} becomes "a=1&b=2"
	            // in the map's iteration order.
	            if(++i==1){
	                temp=key+"="+params.get(key);
	                url.append(temp);
	            }else{
	                temp="&"+key+"="+params.get(key);
	                url.append(temp);
	            }
	        }
			return url.toString();
		}
		
		/**
		 * 将map按一定协议拼成Socket url
		 * @param params
		 * @return
		 */
		public static String parseSocketGetURL(Map<String,String> params){
			String s = "";
			if(params != null && params.size() > 0){
				// Same layout as parseGetURL but with plain characters instead of percent escapes,
				// e.g. {"a":"1","b":"2"}.
				StringBuffer buffer = new StringBuffer("{");//{
				Set<Entry<String, String>> sets = params.entrySet();
				Iterator<Entry<String, String>> iterator = sets.iterator();
				while(iterator.hasNext()){
					Entry<String, String> entry = iterator.next();
					buffer.append("\"").append(entry.getKey()).append("\"")
					.append(":").append("\"").append(entry.getValue()).append("\"")//:和"
					.append(",");//,
				}
				buffer.deleteCharAt(buffer.lastIndexOf(","));
				buffer.append("}");//}
				s = buffer.toString();
			}
			return s;
		}

		/**
		 * 将数据流转化为string
		 * @param is
		 * @return
		 * @throws IOException
		 */
		public static String convertStreamToString(InputStream is)
	            throws IOException {
	        if (is != null){
	            StringBuilder sb = new StringBuilder();
	            String line;
	            try 
	            {
	                BufferedReader reader = new BufferedReader(new InputStreamReader(is,"UTF-8"));
	                while ((line = reader.readLine()) != null) 
	                {
	                    // readLine strips line endings, so every line, including the last, ends
	                    // with a single "\n" in the result.
	                    sb.append(line).append("\n");
	                }
	            } 
	            finally 
	            {
	                // The stream is closed even when reading fails, so the caller must not read it
	                // again afterwards.
	                is.close();
	            }
	            return sb.toString();
	        }  
	        else 
	        {        
	            return "";
	        }
	    }
		
		 public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
		        final BitmapFactory.Options options = new BitmapFactory.Options();
		        // The first pass only fills outWidth and outHeight without allocating pixels; the
		        // second pass decodes for real at the chosen sample size.
		        options.inJustDecodeBounds = true;
		        BitmapFactory.decodeResource(res, resId, options);
		        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		        options.inJustDecodeBounds = false;
		        return BitmapFactory.decodeResource(res, resId, options);
		    }
		 
		 public static int calculateInSampleSize(BitmapFactory.Options options,int reqWidth, int reqHeight) 
			{
				final int height = options.outHeight;
				final int width = options.outWidth;
				int inSampleSize = 1;

				// The factor stays a power of two and both halved sides must stay above the
				// request: a 2000x1000 image with request 300x300 gives halves 1000 and 500, so 1
				// becomes 2, then 250 is not above 300 and 2 is returned.
				if(height > reqHeight || width > reqWidth)
				{
					// Half of the image height and width
					final int heightRatio = height / 2;
					final int widthRatio = width / 2;
					// Keep doubling inSampleSize while both halves divided by it stay
					// larger than the requested height and width.

					while((heightRatio / inSampleSize) > reqHeight
							&& (widthRatio / inSampleSize) > reqWidth)
					{
						inSampleSize *= 2;

					}
				}
				return inSampleSize;

			}
		 
		 /**
		  * 把Map<String, String> 转换成String
		  * @param map
		  * @return
		  */
		 public static String MaptoURL(Map<String,String> map){
			 	StringBuffer url=new StringBuffer();
		        for(String key:map.keySet()){
		            // Every pair, the first one included, gets a leading "&", so the result starts
		            // with "&" unless the map is empty.
		            String temp = "&"+key+"="+map.get(key);
		            url.append(temp);
		        }
			return url.toString();
		 }
		 
		 public static boolean checkLogin(Context con){
			 boolean flag=false;
			 // Logged in means a non-empty value is stored under "user_id", read with "" as the
			 // default.
			 if(!AndroidUtils.getStringByKey(con, "user_id", "").equals("")){
				 flag=true;
			 }
			return flag;
		}
}

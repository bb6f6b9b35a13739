/*
 * Builds and holds one shared loopj AsyncHttpClient that the static doPost and doGet send through,
 * passing results to the caller's JSON handler. getNewHttpClient also makes extra clients for
 * callers that need their own. HttpFinishListener is the callback contract that CustomHttpClient
 * reports request outcomes through.
 */
package dxg.dxg_company.http;

import android.graphics.drawable.Drawable;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.security.KeyStore;
import java.util.Map;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.json.JSONObject;

public class BaseHttpClient 
{
	/**
	 * Created once when the class loads; every static doPost and doGet call shares this instance.
	 */
	public static AsyncHttpClient client = getNewHttpClient();
	
	public static AsyncHttpClient getNewHttpClient() 
	{ 
		AsyncHttpClient client;
		
		try 
		{ 
			KeyStore trustStore = KeyStore.getInstance(KeyStore .getDefaultType()); 
	        // An empty store of the default type must be loaded before use; passing null for both
	        // the stream and the password creates it empty.
	        trustStore.load(null, null);  
	        SSLSocketFactory sf = new SSLSocketFactoryEx(trustStore); 
	        sf.setHostnameVerifier(SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER);  
	        SchemeRegistry registry = new SchemeRegistry(); 
	        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));  
	        registry.register(new Scheme("https", sf, 443));  
	        client = new AsyncHttpClient();
	        // Allows one retry and sets 30000 ms timeouts; at most 20 connections.
	        client.setMaxRetriesAndTimeout(1, 30000);  
	        client.setTimeout(30000);  
	        client.setMaxConnections(20);
	        client.setURLEncodingEnabled(true);
		} 
		catch (Exception e) 
		{ 
			// On any exception during setup, a plain client without the retry, timeout or
			// connection settings is returned instead.
			client = new AsyncHttpClient();
		} 
		
		return client;
	} 
	
	
	/**
	 * 网络请求
	 * */
	public static void doPost(String url, Map<String, String> map, JsonHttpResponseHandler httpResponseHandler)
	{
		// The map's entries become form parameters in the POST body.
		RequestParams requestParams = new RequestParams(map);
		client.post(url, requestParams, httpResponseHandler);
	}
	
	public static void doGet(String url, JsonHttpResponseHandler httpResponseHandler)
	{ 
		client.get(url, httpResponseHandler); 
	} 
	

	/**
	 * Callers receive the requestFlag they supplied, so one listener can handle several requests.
	 */
	public interface HttpFinishListener
	{
		public void onHttpFinishSuccess(int requestFlag, JSONObject jsonObject);
		public void onHttpFinishFailure(int requestFlag, String errorMsg);
		public void onDrawableSucess(int requestFlag, Drawable drawable);
	}
}

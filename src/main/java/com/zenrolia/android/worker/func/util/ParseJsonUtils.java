/*
 * Parses a JSON array of objects into a MyMessage with one MyBean whose urls hold each element's
 * "LIANJIEDIZHI" string in array order.
 */
package com.zenrolia.android.worker.func.util;

import com.zenrolia.android.worker.zhengjianzhao.MyBean;
import com.zenrolia.android.worker.zhengjianzhao.MyMessage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParseJsonUtils {
	
	//证件照
	public static MyMessage getMessage(String json){
		System.out.println("json====getMessage????====="+">"+json);
		// Returned even when parsing fails; in that case this method does not assign its list.
		MyMessage myMessage = new MyMessage();
		try {
			System.out.println("try===========>");
			JSONArray array = new JSONArray(json);
			System.out.println("array===???======>"+array.toString());
			
		    int n=array.length();
		    System.out.println("n=======次数====="+">"+n);
		    MyBean myBean = new MyBean();
		    // The array is sized to the JSON array's length; for example, three objects fill
		    // urls[0] to urls[2].
		    myBean.urls = new String[n]; 
		    
			for(int i=0;i<n;i++){
				JSONObject object=array.getJSONObject(i);
				// getString throws JSONException if the key is missing, which skips the list
				// assignment below.
				String url = object.getString("LIANJIEDIZHI");
				System.out.println("url=========>>>>>>>=======????============>"+url);
				myBean.urls[i]=url;
		
			}
			myMessage.list = new ArrayList<MyBean>();	
			myMessage.list.add(myBean);
			
		} catch (JSONException e) {
			e.printStackTrace();
			System.out.println("catch=============????======>");
		}
		return myMessage;
		
	}
	
}

package com.simple.best.app.games.hoarding.photo.frames;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

/**
 * Posts the AppUtils feedback fields as a URL-encoded form. Returns false if an exception occurs
 * before or while the response is opened, as for an error status.
 */
public class FeedbackTask  extends AsyncTask<String, String, Boolean>
{

	public FeedbackTask()
	{
		
	}

	@Override
	protected Boolean doInBackground(String... params) 
	{
		
		try
	    {
			// Construct data
	        String data = URLEncoder.encode("appname", "UTF-8") + "=" + URLEncoder.encode(AppUtils.appName, "UTF-8");
	        data += "&" + URLEncoder.encode("device", "UTF-8") + "=" + URLEncoder.encode(AppUtils.deviceName, "UTF-8");
	        data += "&" + URLEncoder.encode("email", "UTF-8") + "=" + URLEncoder.encode(AppUtils.userEmail, "UTF-8");
	        data += "&" + URLEncoder.encode("feedback", "UTF-8") + "=" + URLEncoder.encode(AppUtils.feedbackText, "UTF-8");
	        data += "&" + URLEncoder.encode("name", "UTF-8") + "=" + URLEncoder.encode(AppUtils.userName, "UTF-8");

	        // Send data
	        URL url = new URL("https://devpub.example/rkr/feedback.php");
	        URLConnection conn = url.openConnection();
	        // Enabling output makes the connection send a request body, which for HTTP means POST.
	        conn.setDoOutput(true);
	        OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
	        wr.write(data);
	        wr.flush();
	        wr.close();

	        // Get the response
	        BufferedReader rd = null;
	        try
	        {
		        // Opening the response completes the request. Its body is never read.
		        rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
	        }
	        catch(Exception e)
	        {
	        	return false;
	        }
	        finally
	        {
	        	try
	        	{
	        		// If opening the response failed, rd is null. The exception from close is
	        		// ignored, so the task still returns false.
	        		rd.close();
	        	}
	        	catch(Exception e)
	        	{
	        	}
	        }
	    } 
		catch (Exception e)
		{
			return false;
		}
		
		return true;
	}
	
	
	/**
	 * Only forwards to the base onPostExecute, so no result reaches the user.
	 */
	protected void finishFeedback(Boolean result)
	{
		super.onPostExecute(result);
	}

	
	@Override
	protected void onPostExecute(Boolean success) 
	{
		finishFeedback(success);
	}

}

/*
 * Background task that posts the app name given as params[0] as a URL-encoded form, and reports
 * true once the response stream opens. The result goes from onPostExecute to finishRequest, which
 * forwards it to the base AsyncTask handler.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class ViewTrackingTask extends AsyncTask<String, String, Boolean>
{

	public ViewTrackingTask()
	{
		
	}

	@Override
	protected Boolean doInBackground(String... params) 
	{
		
		// Any exception here, including a missing params[0], makes the task return false.
		try
	    {
			// Construct data
	        String theAppName = params[0];
			String data = URLEncoder.encode("appname", "UTF-8") + "=" + URLEncoder.encode(theAppName, "UTF-8");

	        // Send data
	        URL url = new URL("http://devpub.example/rkr/view.php");
	        URLConnection conn = url.openConnection();
	        // Allowing output gives the connection a request body, which an HTTP URLConnection
	        // sends as a POST.
	        conn.setDoOutput(true);
	        OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
	        wr.write(data);
	        wr.flush();
	        // Closing the writer completes the body before the response is requested.
	        wr.close();

	        // Get the response
	        BufferedReader rd = null;
	        try
	        {
		        // Opening the response completes the request. The body is never read, and a
		        // failure here, as for an error status, yields false.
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
	        		// If opening the response failed, rd is null. The exception this raises is
	        		// ignored, so the false from the catch still stands.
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
	
	
	protected void finishRequest(Boolean result)
	{
		super.onPostExecute(result);
	}

	
	@Override
	protected void onPostExecute(Boolean success) 
	{
		// Kept as a separate step, so a subclass can override finishRequest to handle the result.
		finishRequest(success);
	}
}

/*
 * Downloads each URL in the dbFiles array resource and stores each file's lines in private
 * preferences as a named string array. Then it reports the outcome and closes with RESULT_OK.
 * doInBackground reads the files in order. onPostExecute shows a toast unless the intent carried a
 * showToast extra. syncOk starts true, and a missing network or any failed file makes it false for
 * the whole run. fileName and inputStream are fields that are reused on every pass of the loop.
 */
package com.meldaren.pornnamegen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class SyncPornNameDatabase extends Activity {	
	private int duration = Toast.LENGTH_SHORT;
	private Context context;
	private InputStream inputStream;
	private String[] files;
	private String fileName;
	private int fileTotal;
	/**
	 * One flag for the whole run, so a single failed file marks the sync as failed even if the
	 * other files were stored.
	 */
	private Boolean syncOk = true;
	private Boolean showToast = true;
	SharedPreferences sharedPrefs;
	SharedPreferences.Editor editor;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_syncdatabase);
		
		// Any non-null showToast extra, whatever its value, turns the toast off and leaves
		// prefSyncStartup unchanged.
		if(getIntent().getStringExtra("showToast")!=null){
			showToast = false;	
		}
		
		files = getResources().getStringArray(R.array.dbFiles);
		fileTotal = files.length;
		context = this;
		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
	    editor = sharedPrefs.edit();
	}

	@SuppressLint("CommitPrefEdits")
	@Override
	protected void onStart() {
		super.onStart();
        AsyncTask<Void, Void, Void> syncTask = new AsyncTask<Void, Void, Void>() {
	        @Override
	        protected void onPreExecute() {
	        }

	        @Override
	        protected Void doInBackground(Void... none) {
	        	if(isNetworkConnected()){
	        		for(int fileCount=0;fileCount<fileTotal;fileCount++){
	        			// Each file gets a fresh list, so items never carry over from one URL to
	        			// the next.
	        			List<String> stringItems = new ArrayList<String>();
	        			Boolean firstItem=true;
   	        			
   	        			try {
	        				URL myURL = new URL(files[fileCount]);
	        				URLConnection ucon = myURL.openConnection();
	        				inputStream = ucon.getInputStream();
	        	        	BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
	        				String tempString;
	        				
	        				// The first line names the array, the rest are its items
	        				while ((tempString = reader.readLine()) != null)
	        				{
	        					if(firstItem){
	        						firstItem=false;
	        						fileName=tempString;
	        					}
	        					else
	        						stringItems.add(tempString);
	        				}
	        			} 
	        			catch (MalformedURLException e) {
	        				syncOk=false;
	        				Log.i("Error", e.toString());
						}
	        			catch (Exception e) {
	        				syncOk=false;
	        				// Clearing the list keeps a partly read file from being saved. A
	        				// MalformedURLException is thrown before any line is read, so that
	        				// list is already empty.
	        				stringItems.clear();
	        				Log.i("Error", e.toString());
						}
	        			
	        			// A file needs a name line and at least one item, read in full. Otherwise
	        			// nothing is written and any stored array keeps its old items.
	        			if(fileName != null && !fileName.equals("") && stringItems.size()>0)
	        				saveArray(stringItems,fileName);
	        			
	        			// Resetting the name to empty blocks a save for the next file if it yields
	        			// no name line.
	        			fileName="";
	        			
	        			try {
	        				// The field is not cleared after closing, so it is null only until the
	        				// first connection opens.
	        				if (inputStream != null)
	    						inputStream.close();
	    				} catch (IOException e) {
	    					Log.i("Error", e.toString());
	    				}
	        		}	
	        		// The loaded flag is written only once every file has been stored, so a failed
	        		// first sync leaves the bundled names to be loaded by the app.
	        		if(syncOk)
	        			context.getSharedPreferences(getString(R.string.databasePrefsName), Context.MODE_PRIVATE).edit()
	        				.putString(getString(R.string.dbLoadedState), getString(R.string.dbLoaded)).commit();
	        	}
	        	else{
	        		// With no active network nothing is fetched, and the failure toast is shown if
	        		// toasts are on.
	        		syncOk = false;
	        	}
	            return null;
	        }
	        
	        @Override
	        protected void onPostExecute(Void result) {
	        	
	        	//Toast
	        	if(showToast){
	        		CharSequence toastText;
	        		
	        		if(syncOk){
	        			// Only a successful sync with the toast on turns off sync at startup.
	        			toastText = getString(R.string.syncSuccess);
	        			
	        			//Update shared preference
	        			editor.putBoolean("prefSyncStartup", false);
	        			editor.commit(); 
	        		}	
	        		else{
	        			toastText = getString(R.string.syncFail);
	        		}		   			
	        			
					Toast toast = Toast.makeText(context, toastText, duration);
					toast.show();
						
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
	        	}
				
	            //Return to previous	
	        	Intent intent = new Intent();
	        	// The caller always gets RESULT_OK, even after a failure. The outcome shows only
	        	// in the toast and the stored flags.
	        	setResult(RESULT_OK, intent);
	            finish();
	        }
	    };

	    syncTask.execute((Void[])null);
	}
	
	private boolean isNetworkConnected() {
		// Counts as connected when any active network exists. It does not check that the file URLs
		// can be reached.
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {
		 // There are no active networks.
		 return false;
		} else
			return true;
	}
	
	/**
	 * Stores the list as arrayName_size plus one key per item, so 'names' with 3 items writes
	 * names_size=3 and names_0 to names_2. Keys beyond a new, shorter size are kept from older
	 * saves, so readers must stop at _size. Returns the commit result, which the sync loop
	 * ignores.
	 */
	public boolean saveArray(List<String> stringItems, String arrayName) {	    
		String[] buffer = new String[stringItems.size()];
		String[] itemArray = stringItems.toArray(buffer);
		SharedPreferences prefs = context.getSharedPreferences(getString(R.string.databasePrefsName), Context.MODE_PRIVATE); 
	    SharedPreferences.Editor editor = prefs.edit(); 
		editor.putInt(arrayName +"_size", itemArray.length);
	    
	    for(int i=0;i<itemArray.length;i++)
	        editor.putString(arrayName + "_" + i, itemArray[i]);
	    
	    return editor.commit();
	}
	
	@Override
	public void onBackPressed() {
	     //this code should do nothing
	}
}

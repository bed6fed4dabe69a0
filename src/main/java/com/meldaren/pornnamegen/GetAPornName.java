/*
 * Picks one random first-name and one random last-name position for the chosen gender and returns
 * them to the caller. onCreate reads the gender flag and the four list sizes from the extras and
 * seeds Random with the current time. onStart draws positions below the matching sizes, sets them
 * as MESSAGEFIRST and MESSAGELAST on a RESULT_OK intent and finishes at once.
 */
package com.meldaren.pornnamegen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Random;

public class GetAPornName extends Activity {
    
    private static final String USER_EXTRA = "usersName";
    /**
     * Must equal the constants of the same names in Generate, which writes these extras.
     */
    private static final String MORF_EXTRA = "MorF";
    private static final String MFSIZE_EXTRA = "MFsize";
    private static final String MLSIZE_EXTRA = "MLsize";
    private static final String FFSIZE_EXTRA = "FFsize";
    private static final String FLSIZE_EXTRA = "FLsize";
    private Boolean MorF = false;
    private Random r;
    private int mFLen, mLLen, fFLen, fLLen;
     
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        MorF = intent.getExtras().getBoolean(MORF_EXTRA);
        mFLen = intent.getExtras().getInt(MFSIZE_EXTRA);
        mLLen = intent.getExtras().getInt(MLSIZE_EXTRA);
        fFLen = intent.getExtras().getInt(FFSIZE_EXTRA);
        fLLen = intent.getExtras().getInt(FLSIZE_EXTRA);
        System.out.println(mFLen  + " " + mLLen + " " + fFLen + " " + fLLen + " " + MorF);
        r = new Random(System.currentTimeMillis());
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
    	// Pick random first and last name indices
        Intent intentMessage = new Intent();
        int mFirstItem;
        int mLastItem;
        int fFirstItem;
        int fLastItem;    
        if (MorF){
	        // nextInt(n) gives 0 to n-1, so a size of 4 yields 0 to 3; a size of 0 throws, so the
	        // sizes passed in must be positive.
	        mFirstItem = r.nextInt(mFLen);
	        mLastItem = r.nextInt(mLLen);	 
	        intentMessage.putExtra("MESSAGEFIRST", mFirstItem);
	        intentMessage.putExtra("MESSAGELAST", mLastItem);
        } else {
        	fFirstItem = r.nextInt(fFLen);
	        fLastItem = r.nextInt(fLLen);	        
	        intentMessage.putExtra("MESSAGEFIRST", fFirstItem);
	        intentMessage.putExtra("MESSAGELAST", fLastItem);
        }
        setResult(RESULT_OK, intentMessage);
        finish();
    }
}

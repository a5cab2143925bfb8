/*
 * Reads a text asset of texture regions into a list of Map records, each holding X, Y, Width and
 * Height. ReadFile takes the text after the first '=' on each line, and ScanValues splits it on
 * spaces and fills one Map per four integers. GetSize and GetValue expose the records in file
 * order. The value counter is a field, so a record can span lines, and repeated ReadFile calls
 * append to the same list.
 */
package com.brimero.pandadumplinglite;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class TextureMapFile {
    public class Map
    {
        int X, Y, Width, Height;
        
        public Map(){
        	X = 0; Y = 0; Width = 0; Height = 0;
            
        }
        
        /**
         * Indexes 0 to 3 select the field; any other index is ignored.
         */
        public void AddValue(int pIndex, int pValue){
        	if(pIndex == 0) X = pValue; 
        	if(pIndex == 1) Y = pValue;
        	if(pIndex == 2) Width = pValue;
        	if(pIndex == 3) Height = pValue;        	
        }
    }

    private ArrayList<Map> mMapList = new ArrayList<Map>();
    private int NextValue = 0;
    private int mValueIndex = 0;
    private int mTextureIndex = 0;


    public TextureMapFile(){


    }
    public void ReadFile(Context pContext, String pFileName){
    	BufferedReader in=null;
    	try
        {
    		
            
        	AssetManager assetManager = pContext.getAssets();
	    	in = new BufferedReader(new InputStreamReader(assetManager.open(pFileName), "UTF-8"));
	
	    	String line;
	    	
	    	// iterating through the file line by line
	    	while((line = in.readLine()) != null) {
	        
	    		// The trailing space ends the last number, because ScanValues stores a value only
	    		// when it reaches a space.
	    		line = line + " ";
	    		for(int i = 0; i < line.length(); i++)
	    		{
	    			if(line.charAt(i) == '=')
	    			{
	    				// Scanning starts two characters past '=', skipping the character right
	    				// after it. For "a = 10 20 30 40" it reads from "10" and yields X=10,
	    				// Y=20, Width=30, Height=40.
	    				ScanValues(i + 2, line.length(), line);
	    				break;
	    			}
	            }
	    			
	        }
    	}
    	catch(UnsupportedEncodingException e) 
    	{            
    	    // Read errors are only logged, and the records parsed before the error are kept.
    	    e.printStackTrace();
    	} 
    	catch(IOException e)
    	{
    	    e.printStackTrace();
    	}
    	finally
    	{
    	    //CLOSING THE STREAM
    	    if(in != null)
    	    {
    	        try
    	        {
    	            in.close();
    	        } catch (IOException e)
    	        {
    	            e.printStackTrace();
    	        }
    	    }
    	}

    }
    private void ScanValues(int pCharStartValue, int pEndValue, String pString){
    	int StartPos = pCharStartValue;
    	for(int i = pCharStartValue; i < pEndValue; i++)
		{
			if(pString.charAt(i) == ' ')
			{
				// A new record starts each time the counter is back at 0, so every four values
				// fill one Map. Two spaces in a row give an empty token, which Integer.parseInt
				// rejects with a NumberFormatException that ReadFile does not catch.
				if(mValueIndex == 0) mMapList.add(new Map());
				
				Map map = mMapList.get(mMapList.size()-1);
				
				map.AddValue(mValueIndex, Integer.parseInt((String) pString.subSequence(StartPos, i)));
				
				mValueIndex++;
				if(mValueIndex > 3) mValueIndex = 0;
				StartPos = i + 1;
			}
        }
    	
    	
    }
    public int GetSize(){
    	return mMapList.size();
    	
    }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to GetSize()-1.
     */
    public Map GetValue(int pIndex){
    	return mMapList.get(pIndex);
    	
    }
}

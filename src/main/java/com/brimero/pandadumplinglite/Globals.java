/*
 * getInst lazily creates the single instance; synchronization keeps concurrent first calls from
 * making two.
 */
package com.brimero.pandadumplinglite;

/**
 * Singleton holder for global state.
 */
public class Globals{

	private static Globals instance;
	
	private Globals(){
	}
	
	public static synchronized Globals getInst(){
		   
		if(null == instance){
		    instance = new Globals();
		}
		
		return instance;
	  }
	
}

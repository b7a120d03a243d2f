/*
 * A process-wide registry of named worker threads and countdown timers. Each one starts when it is
 * added and is stopped by clearing its run flag, which also removes its entry. Lookups by key
 * return the registered object, or null if the key is absent.
 */
package com.lordetia.clinet.threads;

import java.util.Enumeration;
import java.util.Hashtable;

public class ThreadMonitors {
	
	private static ThreadMonitors instance = null;
	
	private Hashtable<String, BaseThread > threads = new Hashtable<String, BaseThread>();
	
	private Hashtable<String, BaseTimerThread> timers  = new Hashtable<String, BaseTimerThread>();
	
	
	/**
	 * 
	 * @return ThreadMonitors instance
	 */
	public static ThreadMonitors getInstance(){
		
			if( instance == null){
				
				synchronized(Object.class){
					instance = (instance == null) ? new ThreadMonitors(): instance;
				}
				
			}
			return instance;
	}
	
	public void addThread( String key, BaseThread value){
		// put returns the replaced thread so it can be stopped. Re-adding the same instance skips
		// the stop, and calling start() again on it throws IllegalThreadStateException after the
		// table has been updated.
		BaseThread previous = threads.put(key, value);
		if (previous != null && previous != value){
			previous.setRun(false);
		}
		// The thread starts as soon as it is registered. Adding the same key again replaces the
		// entry and stops the old thread.
		value.start();
	}
	
	public void addTimer( String key, BaseTimerThread value){
		// Unlike addThread, a timer already registered under this key keeps running after it is
		// replaced.
		timers.put(key, value);
		value.start();
	}
	
	public BaseThread getThread(String key){
		return threads.get(key);
	}
	
	public BaseTimerThread getTimer(String key){
		return timers.get(key);
	}
	public void stopThread(String key){
		BaseThread thread = threads.remove(key);
		if (thread!=null){
			thread.setRun(false);
		}
	}
	public void stopTimer(String key){
		BaseTimerThread thread = timers.remove(key);
		if ( thread != null )
			thread.setRun(false);
	}
	
	/**
	 * Matches keys by substring, so "table5" matches both "table5_turn" and "table50_turn". Timers
	 * marked notRemoved stay running and registered, and exceptions are swallowed so one bad entry
	 * does not stop the rest.
	 */
	public void stopTimersContaining(String key){
		try{
		Enumeration<String> enu = timers.keys();
		while( enu.hasMoreElements()){
			String thKey = enu.nextElement();
				if ( thKey.contains(key) )
					try{
						BaseTimerThread thread = timers.get(thKey);
						if ( !thread.isNotRemoved() ){
							thread.setRun(false);
							timers.remove(thKey);
						}
						
					}catch(Exception e){
					}
		}
		}catch(Exception e){
		}
	}
	/**
	 * Stops every thread and then every timer, ignoring notRemoved, and removes each from its
	 * table.
	 */
	public void stopAll(){
		
		try{
		Enumeration<String> enu = threads.keys();
		while( enu.hasMoreElements()){
			try{
				String key = enu.nextElement();
				BaseThread t = threads.get(key);
				t.setRun(false);
				threads.remove(key);
			}catch(Exception e){
			}
		}
		}catch(Exception e){
		}
		
		try{
		Enumeration<String> enu = timers.keys();
		while( enu.hasMoreElements()){
				try{
					String key = enu.nextElement();
					BaseTimerThread t = timers.get(key);
					t.setRun(false);
					timers.remove(key);
				}catch(Exception e){
				}
		}
		}catch(Exception e){
		}
	}
}

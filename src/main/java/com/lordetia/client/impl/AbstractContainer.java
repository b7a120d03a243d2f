/*
 * Builds a table of handlers by creating each class named in a key-to-class-name map through
 * reflection, then returns handlers by key without regard to case.
 */
package com.lordetia.client.impl;

import com.lordetia.client.Handler.HandlerInt;

import java.util.HashMap;
import java.util.Set;

public abstract class AbstractContainer {
	
	private HashMap<String, HandlerInt> handlersMap =
			new HashMap<String, HandlerInt>();
	
	public AbstractContainer(HashMap<String, String> map) throws Exception{
		Set<String> keys = map.keySet();
		
		for ( String key: keys ){
			
			String value = map.get(key);
			
			HandlerInt hi = (HandlerInt) Class.forName(value).newInstance();
			
			// Keys are lowercased, so "Login" and "login" collide, and whichever is iterated later
			// wins.
			handlersMap.put(key.toLowerCase(), hi);
		}
		
	}
	
	/**
	 * 
	 * @param key
	 * @return HandlerInt
	 */
	public final HandlerInt getHandler(String key ){
		return handlersMap.get(key.toLowerCase());
	}
}

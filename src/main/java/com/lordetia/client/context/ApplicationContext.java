package com.lordetia.client.context;

import com.lordetia.client.impl.AbstractContainer;

/**
 * Scaffold holding the context related to the stand alone application
 * 
 * Singleton class
 *
 */
public class ApplicationContext {
	
	private static ApplicationContext instance;
	
	private AbstractContainer abstractContainer = null;
	
	private ApplicationContext(){
		
	}
	
	public static ApplicationContext getInstance(){
		if( instance == null){
			// Locks on Object.class, a lock shared with every other class that does the same, so
			// unrelated singletons can block each other.
			synchronized(Object.class){
				instance = (instance == null) ? new ApplicationContext(): instance;
			} 
		}
		return instance;
	}

	/**
	 * returns the abstract container
	 */
	public AbstractContainer getAbstractContainer() {
		// Null until setAbstractContainer is called.
		return abstractContainer;
	}

	public void setAbstractContainer(AbstractContainer abstractContainer) {
		this.abstractContainer = abstractContainer;
	}

}

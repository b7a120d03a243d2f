/*
 * A countdown thread. In tick mode each pass reports the remaining count through onTick, sleeps
 * one time unit, decrements the count, fires onActionReached when the count equals the action
 * counter, and fires onFinish at zero. In watcher mode each pass sleeps for time units and then
 * fires onActionReached, repeating until run is cleared. restartWithTime resets the count and
 * interval from another thread under the object lock.
 */
package com.lordetia.clinet.threads;

public abstract class BaseTimerThread extends Thread{
	
	private int actioncounter = 0;
	
	
	private boolean run = true;
	
	private volatile int counter ;
	
	private boolean watcher = false;
	
	private int timeUnitMilliSeconds;
	
	public abstract void onTick(int time);
	
	public abstract void onFinish();
	
	public abstract void onActionReached();

	private volatile int time;
	
	private boolean notRemoved = false;

	/* (non-Javadoc)
	 * @see java.lang.Thread#run()
	 */
	public void run(){
		while(run){
			if ( watcher ){
				 // Watcher mode never clears run by itself, so it keeps firing until
				 // setRun(false).
				 watchOnce();
			}else{
				tick();
			}
		}
		
	}
	
	public final void tick(){
		
		if ( isRun() ){
			onTick(counter);
		}
		try{
			Thread.sleep(timeUnitMilliSeconds);
		}catch(Exception e){
		}
		
		synchronized(this){
			counter--;
		}
		// Example with counter 10 and actioncounter 3: onTick sees 10 down to 1, onActionReached
		// fires after the seventh decrement, and onFinish fires after the tenth. With the default
		// actioncounter of 0, both fire in the final tick.
		if ( counter == actioncounter ){
			try{
				onActionReached();
			}catch(Exception e){
				
			}
		}
		if ( counter <= 0 ){
			// If setRun(false) came earlier, onFinish is skipped and the loop ends.
			if ( run ){ onFinish();}
			run = false;
		}
	}
	
	
	public final void watchOnce(){
		
		try{
			Thread.sleep(timeUnitMilliSeconds*time);
		}catch(Exception e){
		}
		if ( isRun() ){
			try{
				onActionReached();
			}catch(Exception e){
				
			}
		}

	}

	/**
	 * @param run the run to set
	 */
	public void setRun(boolean run) {
		this.run = run;
	}
	
	
	/**
	 * @return the run
	 */
	public boolean isRun() {
		return run;
	}

	public BaseTimerThread(int counter, int timeUnitMilliSeconds){
		this.watcher = false;
		this.notRemoved = false;
		this.time = counter;
		this.counter = counter;
		this.timeUnitMilliSeconds = timeUnitMilliSeconds;
	}
	
	public BaseTimerThread(int counter, int timeUnitMilliSeconds, boolean watcher){
		this.notRemoved = false;
		this.time = counter;
		this.counter = counter;
		this.timeUnitMilliSeconds = timeUnitMilliSeconds;
		this.watcher = watcher;
	}

	public void restartWithTime(int time){
		synchronized(this){
			this.time = time;
			counter = time;
		}
		// Runs on the caller's thread right away, so the new value shows before the next tick.
		onTick(time);
	}
	
	/**
	 * @return the timeUnitMilliSeconds
	 */
	public int getTimeUnitMilliSeconds() {
		return timeUnitMilliSeconds;
	}

	/**
	 * @return the time
	 */
	public int getTime() {
		return time;
	}

	/**
	 * @return the counter
	 */
	public int getCounter() {
		return counter;
	}

	/**
	 * @return the notRemoved
	 */
	public boolean isNotRemoved() {
		return notRemoved;
	}

	/**
	 * @param notRemoved the notRemoved to set
	 */
	public void setNotRemoved(boolean notRemoved) {
		this.notRemoved = notRemoved;
	}

	/**
	 * @return the actioncounter
	 */
	public int getActionCounter() {
		return actioncounter;
	}

	/**
	 * @param actioncounter the actioncounter to set
	 */
	public void setActionCounter(int actioncounter) {
		this.actioncounter = actioncounter;
	}
}

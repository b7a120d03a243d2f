package com.lordetia.clinet.threads;

public abstract class BaseThread extends Thread {
	
	/**
	 * Volatile, so a setRun(false) from another thread is seen by the running loop.
	 */
	private volatile boolean run = true;
	
	private int intervalTime = 0;
	
	public BaseThread(){
		this.intervalTime = 0;
	}
	
	public BaseThread(int intervalTime){
		this.intervalTime = intervalTime;
		// Maximum priority is set only when an interval is given.
		super.setPriority(Thread.MAX_PRIORITY);
	}
	
	public abstract void doWork();
	
	public void setRun(boolean run){
		this.run = run;
	}
	
	public void run(){
		while(run){
			try{
				doWork();
			}catch(Exception e){
			}
			
			try{
				// The interval is in seconds; for example 5 gives a 5000 ms pause between runs.
				Thread.sleep(intervalTime*1000);
			}catch(Exception e){
			}
			// an interval of zero means the work runs only once
			if ( intervalTime == 0 )run= false;
		}
	}

}

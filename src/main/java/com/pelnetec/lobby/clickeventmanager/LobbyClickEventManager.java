/*
 * A lazily created, process-wide flag that admits one process at a time. tryBegin returns true
 * only if it claimed the free flag. endProcess(true) releases the flag.
 */
package com.pelnetec.lobby.clickeventmanager;

public class LobbyClickEventManager implements EventManagerInt {
    private static LobbyClickEventManager instance;
    private boolean inProcess = false;

    public static LobbyClickEventManager getInstance(){
        if(instance == null){
            synchronized (LobbyClickEventManager.class){
                if(instance == null){
                    instance = new LobbyClickEventManager();
                }
            }
        }
        //return a non-null instance
        return instance;
    }

    @Override
    public synchronized boolean tryBegin() {

        if(!inProcess){
            inProcess = true;
            return true;
        }
        return false;
    }

    @Override
    public synchronized boolean endProcess(boolean finishTask) {
        if(finishTask){
            inProcess = false;
        }
        return inProcess;
    }
}

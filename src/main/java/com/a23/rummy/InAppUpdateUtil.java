package com.a23.rummy;

public class InAppUpdateUtil {
    /**
     * Public and not volatile, so callers can replace the instance without passing through
     * getInstance().
     */
    public static InAppUpdateUtil instance = null;

    public static InAppUpdateUtil getInstance() {
        if (instance == null) {
            synchronized (InAppUpdateUtil.class) {
                if (instance == null) {
                    instance = new InAppUpdateUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Empty; calling it has no effect.
     */
    public void checkForUpdate() {
    }


    /**
     * Empty; calling it has no effect.
     */
    public void resume() {
    }

    /**
     * Empty like the rest of this class: it shows no update prompt, so there is none to dismiss.
     */
    public void dismissAll() {
    }


}

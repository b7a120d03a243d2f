/*
 * Wraps a GameDefDao and turns a boxed Integer id list into a primitive int array before asking
 * the DAO for the matching game definitions.
 */
package com.pelnetec.repository;

import com.pelnetec.db.GameDef;
import com.pelnetec.db.GameDefDao;

import java.util.List;

public class AppRoomDBRepository {
    /**
     * Unboxes the elements in order. An empty list gives a zero-length array, and a null element
     * throws a NullPointerException.
     */
    public static int[] toIntArray(List<Integer> list)  {
        int[] ret = new int[list.size()];
        for(int i = 0;i < ret.length;i++)
            ret[i] = list.get(i);
        return ret;
    }

    private final GameDefDao gameDefDao;
    public AppRoomDBRepository(GameDefDao gameDefDao) {
        this.gameDefDao = gameDefDao;
    }

    public List<GameDef> getGameDefsByIds(List<Integer> gameIds) {
        return gameDefDao.getGamesByIds(toIntArray(gameIds));
    }
}

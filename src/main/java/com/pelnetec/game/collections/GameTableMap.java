package com.pelnetec.game.collections;

import com.pelnetec.common.CommonMethods;
import com.pelnetec.game.domain.Table;

import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;

/**
 * Map of tables kept in insertion order; put and remove assume every value is a Table and every
 * key a String.
 */
public class GameTableMap<K, V> extends LinkedHashMap<K,V> {
    @Override
    public V put(K s, V o) {
        // Index is set after insertion, so a new table gets size minus one, the last position.
        // Re-putting an existing key keeps its position and takes the index of that position.
        V put = super.put(s, o);
        int index = 0;
        for (K k : keySet()) {
            if (Objects.equals(k, s)) {
                break;
            }
            index++;
        }
        ((Table)o).setTableIndex(index);
        CommonMethods.logMessage("CardHall adding table to LinkedHashMap "+((Table)o).getTableKey()+" and size is "+size());
        return put;
    }

    @Override
    public V remove(Object key) {
        V remove = super.remove(key);
        String keyString = (String) key;
        // After removal every remaining table is renumbered by its position in insertion order.
        // Example: removing one of three tables leaves the others at indices 0 and 1.
        int index = 0;
        for (String k : (Set<String>) (Set) keySet()) {
            if (!k.equalsIgnoreCase(keyString)) {
                Table table= (Table) get(k);
                table.setTableIndex(index);
                CommonMethods.logMessage("CardHall removing table from LinkedHashMap "+table.getTableKey()+" and size is "+size());
            }
            index++;
        }
        return remove;
    }
}

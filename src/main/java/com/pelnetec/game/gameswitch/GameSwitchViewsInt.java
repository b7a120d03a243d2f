/*
 * Declares callbacks that show or hide the view for a given Table.
 */
package com.pelnetec.game.gameswitch;

import com.pelnetec.game.domain.Table;

public interface GameSwitchViewsInt {

	public void showTable(Table table);

	public void hideTable(Table table);

}

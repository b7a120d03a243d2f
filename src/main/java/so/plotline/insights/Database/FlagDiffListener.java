/*
 * Callback interface that receives two lists of Campaign objects together.
 */
package so.plotline.insights.Database;

import java.util.List;

import so.plotline.insights.Models.Campaign;

public interface FlagDiffListener {
    public void onListsChanged(List<Campaign> first, List<Campaign> second);
}

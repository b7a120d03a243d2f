/*
 * Handles spin-format pool games: a drop can trigger an immediate move to a new table
 * (drop-and-go), a result can start a countdown to the next game, and a prize event is shown on
 * the table. Each handler reads positional fields from the ':'-separated command text.
 * Affordability is checked against the player's live real balance, and a configured exit message
 * (from PlayerRepository) stops the move to a new game. Cases these handlers do not take on fall
 * through to the parent PoolGameService's result handling.
 */
package com.pelnetec.game.service;

import android.text.TextUtils;

import com.lordetia.client.context.ApplicationContext;
import com.lordetia.clinet.threads.ThreadMonitors;
import com.google.gson.Gson;
import com.pelnetec.ClientApplication;
import com.pelnetec.clevertaputils.CTEncoder;
import com.pelnetec.clevertaputils.CTEventSender;
import com.pelnetec.commands.GameCommand;
import com.pelnetec.common.ApplicationContainer;
import com.pelnetec.common.CommonMethods;
import com.pelnetec.common.IOChannelUtilsKt;
import com.pelnetec.constants.GameConstants;
import com.pelnetec.db.PlayerRepository;
import com.pelnetec.game.domain.GamePlayer;
import com.pelnetec.game.domain.Table;
import com.pelnetec.game.fragments.BaseGameFragment;
import com.pelnetec.game.gameswitch.GameSwitchSource;
import com.pelnetec.game.gameswitch.GameSwitchUtil;
import com.pelnetec.game.pojo.SpinRummyPrizeModel;
import com.pelnetec.game.timers.DropTimer;
import com.pelnetec.game.timers.StatusTimer;
import com.pelnetec.game.utils.TableUtil;
import com.pelnetec.lobby.domain.Player;
import com.pelnetec.lobby.uiutils.DisplayUtils;
import com.pelnetec.lobby.utils.LobbyUtils;

public class SpinGameService extends PoolGameService {

	/**
	 * Resolves the table's fragment through the activity hosting that table. Returns null when no
	 * activity is found or the lookup throws, after showing the error.
	 */
	public final BaseGameFragment getGameFragment(Table table) {
		try {
			 ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer(); 
			 if(applicationContainer.getGameActivityForTable(table) != null) {
				 return applicationContainer.getGameActivityForTable(table).getFragmentForTable(table);
			 }
		}
		catch(Exception ex){
			DisplayUtils.getInstance().showError(ClientApplication.getContext(), ex);
		}
		return null;
	}

	/**
	 * Compares the bet (parsed from its string) with the live real balance. For example, bet "10"
	 * against a balance of 5 returns false, and against 10 or more returns true. Any exception,
	 * such as an unparsable bet, returns false.
	 */
	public boolean canAfford(Table table) {
		try {
			int compareValue = Float.compare(Float.parseFloat(table.getGameDefStatus().getBet()), PlayerRepository.INSTANCE.getRealBalanceLiveData().getValue());
			if (compareValue > 0) {
				return false;
			}
			else if(compareValue <= 0) {
				return true;
			}
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	/**
	 * Cancels the dropped player's pending quick action only when that player is the logged-in
	 * user. A null player or null action does nothing, and a failing cancel is only printed.
	 */
	public final void cancelPlayerTimer(GamePlayer droppedPlayer, String loggedInName) {
		try {
			if (droppedPlayer != null) {
				  if (droppedPlayer.getPlayerName().equalsIgnoreCase(loggedInName)) {
						if(droppedPlayer.getDroppedQuickAction() != null) {
							  try {
								   droppedPlayer.getDroppedQuickAction().cancel();
 						      } catch(Exception ex) {
								   ex.printStackTrace();
					          }
	 					}
				  }
			}
	     } catch(Exception ex) {
			ex.printStackTrace();
         }
	}

			
	/**
	 * Drop message "x#name:status:chips[:fastDrop]". The fourth field, when present, sets the
	 * table's drop-allowed flag to fastDrop && canAfford. When it is absent, the flag is left as
	 * it was.
	 */
	@Override
    public void handleDropTimer(GameCommand command) {
		try {
			ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer(); 
		    Table table = applicationContainer.getGameTablesMap().get(command.getTableId());
		    Player loggedInPlayer = applicationContainer.getPlayer();
			String commandArgs[] = command.getMessage().split("#");
			if(commandArgs.length > 1) {
				String dropInfo = commandArgs[1];
				String currentPlayerStatusInfo[] = dropInfo.split(":");
				boolean isFastDrop = false;
				boolean isDropAllowed = true;
			 	String playerName = currentPlayerStatusInfo[0];
	        	boolean canAfford = canAfford(table);
	        	if(currentPlayerStatusInfo.length > 3) {
					isFastDrop = "true".equalsIgnoreCase(currentPlayerStatusInfo[3]);
	        		isDropAllowed = isFastDrop && canAfford;
	        		table.setDropAllowed(isDropAllowed);
				}
	        	
			
	        	CommonMethods.logMessage("DropTimer executing " + playerName + " and logged in player name " + loggedInPlayer.getPlayerName());
				// At most one drop timer is registered per table id for the logged-in player's own
				// drop. An existing timer is left running.
				if(playerName.equalsIgnoreCase(loggedInPlayer.getPlayerName())) {
		        	if(ThreadMonitors.getInstance().getTimer(table.getTableId() + "-dropTimer") == null) { 	   
		        		DropTimer dropTimer = new DropTimer(6, 100);
		        		dropTimer.setTable(table);
		        		ThreadMonitors.getInstance().addTimer(table.getTableId() + "-dropTimer", dropTimer);
		        	}	
                }

				String chips = currentPlayerStatusInfo[2];
		        GamePlayer droppedPlayer = findPlayerByName(table, playerName);
				droppedPlayer.setStatus(102);
				droppedPlayer.setChips(chips);
		    	applicationContainer.getGameViewUpdateService().notifyPlayerDropped(table, playerName);
		    	cancelPlayerTimer(droppedPlayer, applicationContainer.getPlayer().getPlayerName());
			 	int currentPlayerCount = TableUtil.getInstance().getActivePlayerCount(table);
			    // Drop-and-go only runs while the game has not ended and can continue, for the
			    // logged-in player's own fast drop, with at least two active players and enough
			    // balance.
			    if(!(table.isGameEnded() || (!TableUtil.getInstance().canContinue(table)))) {
					if (playerName.equalsIgnoreCase(applicationContainer.getPlayer().getPlayerName())) {
						if((currentPlayerCount >= 2) && canAfford  && isFastDrop) {
							  String message = PlayerRepository.INSTANCE.getGameExitMessage(Integer.parseInt(table.getGameDefStatus().getGameDefID()), table.getGameDefStatus());
							  // A non-empty exit message for this game definition closes the table
							  // channel and shows the message as a toast, without moving to a new
							  // table. The lost switch source is recorded only when a fragment
							  // exists to show the toast.
							  if(!TextUtils.isEmpty(message)) { 
				   		          IOChannelUtilsKt.closeChannel(table); //disconnect right away
								  if(getGameFragment(table) != null)  {
	                                  GameSwitchUtil.INSTANCE.setGameSwitchSource(table, new GameSwitchSource.GSSEndLost());  
									  getGameFragment(table).showToast(message);
								  }
							   } else {
								  // Otherwise the drop amount is recomputed and stored, a
								  // confirmation tap event is sent (type 23 for an auto-drop, 22
								  // for a manual one), and the connection is switched with the
								  // DropNgo type.
								  double entryValue = TableUtil.getInstance().getDropAmount(table);
								  TableUtil.getInstance().setDropAmount(table, entryValue);
								  int type = table.isFromAutoDrop ? 23:22;
								  CTEventSender.getInstance().sendEvent("Rummy_PlayNowConfirmation",
						   	                CTEncoder.getInstance().buildGameTapEvent("yes", type, table.getGameDefStatus(), table.getTableName(), null ,"NA",null,null,null));
								  IOChannelUtilsKt.switchTableConnection(table, 0, GameConstants.ConnectionType.DropNgo,
										  false, true, true, true);
							  }
						}
				   }
				}
			}
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Strips the first "SpinRummyPrize#" prefix and parses the rest as SpinRummyPrizeModel JSON,
	 * which is passed to the view for display.
	 */
	@Override
	public void spinRummyPrize(GameCommand commandData) {
		ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer(); 
	    Table table = applicationContainer.getGameTablesMap().get(commandData.getTableId());
	    String message = commandData.getMessage();
	    String oData = message.replaceFirst("SpinRummyPrize#", "");
	    SpinRummyPrizeModel spinRummyPrizeModel = new Gson().fromJson(oData, SpinRummyPrizeModel.class);
	    applicationContainer.getGameViewUpdateService().showSpinPrize(table, spinRummyPrizeModel);
		
	}   
	
	
	/**
	 * Pseudo players always get the parent's result handling. Others read "name:status:..."
	 * fields, and the game result is stored only when the name is the logged-in player's.
	 */
	@Override
	public void ignoreEvent29(GameCommand commandData) {
		try {
			ApplicationContainer applicationContainer = (ApplicationContainer) ApplicationContext.getInstance().getAbstractContainer(); 
			Player player = applicationContainer.getPlayer();
			if(player.ispPseudo()) {
				super.ignoreEvent29(commandData);
			}
			else {
				String tableId = commandData.getTableId();
				Table table = applicationContainer.getGameTablesMap().get(tableId);
				table.setResultWaiting(false);
				String resultData = commandData.getMessage();
				String resultDataComp[] = resultData.split(":");
				String playerName = resultDataComp[0];
				String status = resultDataComp[1];
				if(playerName.equalsIgnoreCase(applicationContainer.getPlayer().getPlayerName())) {
					table.setGameResult(status);
				}		
				else {
					table.setGameResult("");
				}
				GamePlayer gamePlayer = TableUtil.getInstance().getGamePlayer(applicationContainer.getPlayer().getPlayerName(), table);
    		    if(gamePlayer != null) {
    			    gamePlayer.setWaitingForNextGame(true);
    		    }
				
				// The default countdown for the status timer is 10. An optional numeric field
				// replaces it, and an unparsable value keeps 10.
				int messageType = 10;
				// For "won", field 4 is the winner flag and field 5 the countdown. A non-winner
				// result goes to the parent handler.
				if(status.equalsIgnoreCase("won")) {
					boolean winner = false;
		    		if(resultDataComp.length > 4) {
						winner = resultDataComp[4].equalsIgnoreCase("true");
						table.setWinner(winner);
					}
		    		if(resultDataComp.length > 5) {
						try {
							messageType = Integer.parseInt(resultDataComp[5]);
						}
						catch(Exception ex) {
							ex.printStackTrace();
						}
					}
					if (!winner) {
						super.ignoreEvent29(commandData);
						return;
					}
					applicationContainer.getPlayer().setUserWonLastGame(true);
					table.setWinner(true);
				}
				 else if(resultDataComp[1].equalsIgnoreCase("eliminated")) {
					    boolean winner = false; 
						if(resultDataComp.length > 2) {
							winner = resultDataComp[2].equalsIgnoreCase("true");
							table.setWinner(winner);
						}
						if(resultDataComp.length > 3) {
							try {
								messageType = Integer.parseInt(resultDataComp[3]);
							}
							catch(Exception ex) {
								ex.printStackTrace();
							}
						}
						if(! winner) {
							super.ignoreEvent29(commandData);
							return;
						}
    		            table.setWinner(false);
				        applicationContainer.getPlayer().setUserWonLastGame(false);
				}
				
				// Any other status reaches this point with the default countdown. Without enough
				// balance the game is marked not running and the parent handles the result.
				if (LobbyUtils.getInstance().hasSufficientBalance(table)) {
					String message = PlayerRepository.INSTANCE.getGameExitMessage(Integer.parseInt(table.getGameDefStatus().getGameDefID()), table.getGameDefStatus());
					// A configured exit message closes the channel, shows a toast and records the
					// won or lost switch source, and no countdown is started.
					if(! TextUtils.isEmpty(message)) { 
		   		          IOChannelUtilsKt.closeChannel(table); //disconnect right away
						  if(getGameFragment(table) != null)  {
                              GameSwitchUtil.INSTANCE.setGameSwitchSource(table, status.equalsIgnoreCase("won") ? new GameSwitchSource.GSSEndWon() : new GameSwitchSource.GSSEndLost());  
					          getGameFragment(table).showToast(message);
						  }
						  return;
					}
                	
					table.setGameRunning(true);
					try {
				    	table.resetTableState();
			    	   	// The status timer is reused per table key: an existing one is restarted
			    	   	// with the new countdown, otherwise one is created and the view is told to
			    	   	// start it. The table's other timers are stopped afterwards.
			    	   	StatusTimer statusTimer = (StatusTimer) ThreadMonitors.getInstance().getTimer(table.getTableKey() + "-statusTimer");
			    	   	if(statusTimer == null) {     	
	        				statusTimer = new StatusTimer(messageType, 1000);
	        				statusTimer.setTable(table);
	        				ThreadMonitors.getInstance().addTimer(table.getTableKey() + "-statusTimer", statusTimer);
	        				applicationContainer.getGameViewUpdateService().startStatusTimer(null, table);
    				   }
				    	else  {
					   			statusTimer.setTable(table);	
			    		   		statusTimer.restartWithTime(messageType);
		            	}		
		        	   	table.stopTimers();
					}
					catch(Exception ex) {
						DisplayUtils.getInstance().showError(ClientApplication.getContext(), ex);
					}
				}
				else {
					table.setGameRunning(false);
					super.ignoreEvent29(commandData);
				}
	       }
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
}
